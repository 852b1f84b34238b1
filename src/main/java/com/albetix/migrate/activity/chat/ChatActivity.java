/*
 * Opens one IM conversation from intent extras. getChatInfo builds a ChatInfo, or a GroupInfo for
 * group chats, from the keys that ContactActivity.startChatActivity puts in. chat() then hosts a
 * ChatFragment paired with a fresh C2CChatPresenter in R.id.empty_view. onCreate and onNewIntent
 * both go through chat(), so a new intent reaching a live instance replaces the fragment with one
 * for the new conversation. Extras that do not describe a valid chat end in a toast and finish().
 */
package com.albetix.migrate.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.fragment.chat.ChatFragment;
import com.albetix.migrate.utils.statusUtils.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

public class ChatActivity extends BaseActivity {
    private ChatFragment mChatFragment;
    private C2CChatPresenter presenter;
    private ChatInfo mChatInfo;

    /**
     * Nothing is started when bundle is null. The bundle's keys must match the ones getChatInfo
     * reads.
     */
    public static void openAct(Activity act, Bundle bundle) {
        if (bundle != null) {
            Intent intent = new Intent(act, ChatActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat(getIntent());
    }

    private void chat(Intent intent) {
        // Status bar styling is re-applied on every chat() call, including calls from onNewIntent.
        StatusBarUtil.setStatusBarColor(this, R.color.color_F2F4F9);
        StatusBarUtil.setMStateBarFontColor(this, true);
        mChatInfo = getChatInfo(intent);
        if (mChatInfo != null) {
            // Each call creates a new fragment and presenter, and the conversation reaches the
            // fragment only through its arguments under "chatInfo".
            mChatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", mChatInfo);
            mChatFragment.setArguments(bundle);
            presenter = new C2CChatPresenter();
            // Listeners are registered and the presenter is attached before the transaction
            // commits, so the fragment has a presenter from its first lifecycle callback.
            presenter.initListener();
            mChatFragment.setPresenter(presenter);
            // replace removes any fragment from an earlier intent. commitAllowingStateLoss lets
            // the commit go through even after state has been saved, for instance when onNewIntent
            // arrives while stopped; the cost is that the transaction may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
            // After this the activity holds no reference; the object lives on in the fragment's
            // arguments.
            mChatInfo = null;
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    /**
     * chatType chooses the bean class. Any value other than the C2C or GROUP constant, including
     * the default 0 if it matches neither, returns null.
     */
    private ChatInfo getChatInfo(Intent intent) {
        ChatInfo chatInfo;
        int type = intent.getIntExtra("chatType", 0);
        if (type == V2TIMConversation.V2TIM_C2C) {
            chatInfo = new ChatInfo();
        } else if (type == V2TIMConversation.V2TIM_GROUP) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(type);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0L));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        // The raw V2TIMMessage extra is converted into the chat kit's message bean, which is used
        // as the message to locate.
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        // This is an unchecked raw cast, so the element type of the list is not verified here.
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));

        // The cast is valid because a GroupInfo was created above for exactly this type.
        if (type == V2TIMConversation.V2TIM_GROUP) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        // A missing or empty chatId discards the filled-in object, which makes chat() toast and
        // finish.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        } else {
            return chatInfo;
        }
    }


    /**
     * These are BaseActivity hooks: a white status bar background, no action bar title, the
     * activity_chat layout and no toolbar.
     */
    @Override
    protected int getStatusbarBackground() {
        return Color.WHITE;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }
}
