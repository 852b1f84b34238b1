// Stand-in for TUIKit chat's C2CChatPresenter (IM UI kit, not served here): keeps the chat state; sending needs the IM server and answers an error.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.List;

public class C2CChatPresenter {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private ChatInfo chatInfo;
    private boolean chatFragmentShow;

    /** No IM events arrive here, so there is nothing to listen to. */
    public void initListener() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setChatFragmentShow(boolean show) {
        this.chatFragmentShow = show;
    }

    public void forwardMessage(List<TUIMessageBean> messages, boolean isForwardMerge, String forwardId,
                               String title, int forwardMode, boolean selfConversation, IUIKitCallback callback) {
        if (callback != null) {
            callback.onError("TUIChat", ERR_SDK_NOT_LOGGED_IN, "IM service not available");
        }
    }
}
