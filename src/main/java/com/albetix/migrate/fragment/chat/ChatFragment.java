/*
 * Hosts a chat screen built from the chat UI kit's ChatView. The ChatInfo comes from the
 * "chatInfo" argument and the C2CChatPresenter from setPresenter, which must be called before the
 * view is created; initView wires both into the view and registers title bar, message, forwarding
 * and group-member listeners. Forwarding and member selection open other kit activities through
 * TUICore, and their results come back in onActivityResult, which uses the messages and mode kept
 * from the forward request. onResume, onPause and onDestroy tell the presenter whether the chat is
 * shown, save the draft, stop audio playback and leave the chat.
 */
package com.albetix.migrate.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.chat.ReportActivity;
import com.albetix.migrate.base.BaseFragment;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面
 * <p>
 * 通过 arguments 传入聊天信息，加载{@link #mChatLayout}布局
 */
public class ChatFragment extends BaseFragment{
    private static final String TAG = ChatFragment.class.getSimpleName();

    private ChatView mChatLayout;//聊天界面
    private TitleBarLayout mTitleBar;//标题栏

    private ChatInfo mChatInfo;
    /**
     * Messages chosen for forwarding, kept from onStartForwardSelectActivity until the request-101
     * result arrives; null until then.
     */
    private List<TUIMessageBean> mForwardSelectMsgInfos = null;
    /**
     * Forward mode from the same request, passed unchanged to forwardMessage.
     */
    private int mForwardMode;

    /**
     * Must be set through setPresenter before onCreateView, because initView calls setChatInfo on
     * it without a null check.
     */
    private C2CChatPresenter c2CChatPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment, null);
        initView(view);
        return view;
    }

    public void setPresenter(C2CChatPresenter c2CChatPresenter) {
        this.c2CChatPresenter = c2CChatPresenter;
    }

    /**
     * Returns early when arguments or chatInfo are missing, leaving mChatLayout null; onPause and
     * onDestroy check for that.
     */
    private void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mChatInfo = (ChatInfo) arguments.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();//初始化
        // The presenter and the view both receive the same ChatInfo, so they refer to the same
        // conversation.
        mChatLayout.setPresenter(c2CChatPresenter);
        c2CChatPresenter.setChatInfo(mChatInfo);
        mChatLayout.setChatInfo(mChatInfo);//设置基础信息
        mTitleBar = mChatLayout.getTitleBar();
        // getColor with a Theme argument needs API level 23 or higher.
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F9, null));
        // The right icon is hidden and replaced by a text title on the right side.
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setTitle("投诉", ITitleBarLayout.Position.RIGHT);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // 单聊时才可投诉
        if (mChatInfo.getType() == 1){
            // For any other chat type the right title is still shown but has no click listener.
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ReportActivity.class));
                }
            });
        }

        // The iterator's remove drops calling messages from the caller's list in place without a
        // ConcurrentModificationException; the trimmed list is kept and the select screen opens
        // with request code 101.
        mChatLayout.setForwardSelectActivityListener(new ChatView.ForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<TUIMessageBean> msgInfos) {
                mForwardMode = forwardMode;
                if (msgInfos != null && msgInfos.size() > 0) {
                    Iterator<TUIMessageBean> iterator = msgInfos.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof CallingMessageBean) {
                            iterator.remove();
                        }
                    }
                }
                mForwardSelectMsgInfos = msgInfos;
                Bundle bundle = new Bundle();
                bundle.putInt("forward_mode", forwardMode);
                TUICore.startActivity(ChatFragment.this, "TUIForwardSelectActivity", bundle, 101);
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                // The pop menu gets the position minus one, the same offset used in
                // onTextSelected.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                int type = messageInfo.getMsgType();
                // Only message type 1 is re-edited, its text element appended to the input; any
                // other type is just logged as an error.
                if (type == 1) {
                    mChatLayout.getInputLayout().appendText(messageInfo.getV2TIMMessage().getTextElem().getText());
                } else {
                    TUIChatLog.e(TAG, "error type: " + type);
                }
            }

            @Override
            public void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // Assumes a recall click only comes from a CallingMessageBean. Example: call type
                // 2 gives "video", 1 gives "audio", anything else an empty string.
                int type = ((CallingMessageBean) messageInfo).getCallType();
                String mediaType = type == 2 ? "video" : (type == 1 ? "audio" : "");
                Map<String, Object> params = new HashMap<>();
                // The call goes to the message sender's ID as a single-element array.
                params.put("userIDs", new String[]{messageInfo.getUserId()});
                params.put("type", mediaType);
                TUICore.callService("TUICallingService", "call", params);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {

            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                // The selected text is logged only for text messages; every message then gets its
                // position marked and the pop menu shown.
                if (messageInfo instanceof TextMessageBean) {
                    String text = ((TextMessageBean) messageInfo).getSelectText();
                    TUIChatLog.d(TAG, "chatfragment onTextSelected selectedText = " + text);
                }
                mChatLayout.getMessageLayout().setSelectedPosition(position);
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        mChatLayout.getInputLayout().setStartActivityListener(new InputView.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Bundle bundle = new Bundle();
                // The current chat ID is sent as the group ID, and the result comes back under
                // request code 1.
                bundle.putString("group_id", mChatInfo.getId());
                TUICore.startActivity(ChatFragment.this, "StartGroupMemberSelectActivity", bundle, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 3 carries the chosen members' name cards and IDs, handed together
        // to the input view.
        if (requestCode == 1 && resultCode == 3) {
            // 群成员选择结果
            ArrayList<String> result = data.getStringArrayListExtra("user_namecard_select");
            ArrayList<String> userIDs = data.getStringArrayListExtra("user_id_select");

            mChatLayout.getInputLayout().updateInputText(result, userIDs);
        }  else if (requestCode == 101 && resultCode == 101) {
            //转发
            if (data == null) {
                return;
            }
            if (mForwardSelectMsgInfos == null || mForwardSelectMsgInfos.isEmpty()) {
                return;
            }
            HashMap<String, Boolean> conversationKeyList = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
            if (conversationKeyList == null || conversationKeyList.isEmpty()) {
                return;
            }
            // Each chosen conversation key gets one forwardMessage call, with its Boolean value as
            // the forward flag.
            for(Map.Entry<String, Boolean> entry : conversationKeyList.entrySet()){
                boolean forward = entry.getValue();
                String conversationKey = entry.getKey();
                if (mChatInfo == null) {
                    return;
                }
                String detailInfo;
                // Example for a non-group chat: if the own nickname is empty, the login user ID is
                // used, so detailInfo reads login ID, and-text, chat name (or chat ID when that is
                // empty), then the c2c suffix.
                if (TUIChatUtils.isGroupChat(mChatInfo.getType())) {
                    detailInfo = getString(R.string.forward_chats);
                } else {
                    String userName = TUIConfig.getSelfNickName();
                    if (TextUtils.isEmpty(userName)) {
                        userName = TUILogin.getLoginUser();
                    }
                    String nickName = (!TextUtils.isEmpty(mChatInfo.getChatName()) ? mChatInfo.getChatName() : mChatInfo.getId());
                    detailInfo = userName + getString(R.string.and_text) + nickName + getString(R.string.forward_chats_c2c);
                }
                // isSelf is true only when the target key equals the current chat ID; a null key
                // leaves it false.
                boolean isSelf = false;
                if (conversationKey != null) {
                    isSelf = conversationKey.equals(mChatInfo.getId());
                }
                // Success and failure are only logged; no message is shown to the user.
                c2CChatPresenter.forwardMessage(mForwardSelectMsgInfos, forward, conversationKey, detailInfo, mForwardMode,
                        isSelf, new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                TUIChatLog.v(TAG, "sendMessage onSuccess:");
                            }

                            @Override
                            public void onError(String module, final int errCode, final String errMsg) {
                                TUIChatLog.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
                            }
                        });
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (c2CChatPresenter != null) {
            // Tells the presenter the chat is visible again; onPause sets it back to false.
            c2CChatPresenter.setChatFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mChatLayout != null) {
            if (mChatLayout.getInputLayout() != null) {
                // The draft is saved before the fragment leaves the screen.
                mChatLayout.getInputLayout().setDraft();//保存草稿
            }
            if (c2CChatPresenter != null) {
                c2CChatPresenter.setChatFragmentShow(false);
            }
        }
        // Playback stops on every pause, even when the view was never built.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // Leaves the chat only if initView built the view.
            mChatLayout.exitChat();
        }
    }
}
