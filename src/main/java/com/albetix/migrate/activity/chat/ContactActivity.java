/*
 * Shows the user's IM conversation list and opens ChatActivity when an item is tapped. initView
 * wires a ConversationPresenter into the ConversationLayout. It also shows a banner when
 * notifications are disabled, and starts a background fetch of the first 100 conversations and
 * their peers' profiles. The banner field and its two buttons are bound by
 * ContactActivity_ViewBinding. The buttons route to onClick, which either hides the banner or
 * opens the system notification settings. startChatActivity converts a tapped ConversationInfo
 * into the bundle keys that ChatActivity.getChatInfo reads back.
 */
package com.albetix.migrate.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    private ConversationLayout mConversationLayout;
    private ConversationPresenter presenter;
    /**
     * initView uses this field right after super.onCreate, so it must already be bound by then.
     */
    @BindView(R.id.rl_open_permission_setting)
    RelativeLayout mRlOpenPromissionSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mConversationLayout = findViewById(R.id.conversation_layout);
        // The presenter registers its conversation listener and is attached before initDefault, so
        // the layout starts with a working presenter.
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();
        // Taps go to startChatActivity; a null item is ignored there.
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });

        // Visibility reflects the permission state at the time initView runs.
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (isOpened) {
            mRlOpenPromissionSetting.setVisibility(View.GONE);
        } else {
            mRlOpenPromissionSetting.setVisibility(View.VISIBLE);
        }
        refreshConversationListUserInfo();
    }

    private void refreshConversationListUserInfo() {
        // This reads the list from the start (nextSeq 0) and takes at most 100 conversations;
        // later pages are not requested.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // A null or empty list skips the profile request entirely.
                if (conversationList != null && conversationList.size() > 0) {
                    List<String> userIDList = new ArrayList<>();
                    for (V2TIMConversation conversation : conversationList) {
                        // One ID is added per conversation, in list order.
                        userIDList.add(conversation.getUserID());
                    }
                    V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * On API 26 and above this opens the app's own notification settings page, using the package
     * name extra. On API 15 to 25 it opens the app details page through a "package:" URI, with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void openNotificationSetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 15) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * Both banner buttons share this handler and are told apart by view id. Closing only hides the
     * banner for this instance.
     */
    @OnClick({R.id.iv_close_permission_setting, R.id.tv_open_permission_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_permission_setting:
                mRlOpenPromissionSetting.setVisibility(View.GONE);
                break;
            case R.id.tv_open_permission_setting:
                openNotificationSetting();
                break;
            default:
                break;
        }
    }

    /**
     * isGroup picks the GROUP or C2C constant, which decides whether ChatActivity builds a
     * GroupInfo. Draft keys are added only when a draft exists; otherwise ChatActivity falls back
     * to null text and time 0. No group detail keys are sent, so a GroupInfo keeps its defaults.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        if (conversationInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId", conversationInfo.getId());
            bundle.putString("chatName", conversationInfo.getTitle());
            if (conversationInfo.getDraft() != null) {
                bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
                bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
            }
            bundle.putBoolean("isTopChat", conversationInfo.isTop());
            ChatActivity.openAct(ContactActivity.this, bundle);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_contact;
    }

    @Override
    public String getActionBarTitle() {
        return "消息";
    }


}
