// Stand-in for TUIKit chat's C2CChatPresenter (IM UI kit, not served here): keeps the chat state and each conversation's sent texts in memory; forwarding needs the IM server and answers an error.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2CChatPresenter {
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** Sent texts per conversation id, for this process. */
    private static final Map<String, List<String>> CONVERSATIONS = new HashMap<>();
    private ChatInfo chatInfo;
    private boolean chatFragmentShow;

    /** No IM events arrive here, so there is nothing to listen to. */
    public void initListener() {
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Adds a text to the open conversation. */
    public void sendMessage(String text) {
        messages().add(text);
    }

    /** The texts of the open conversation, oldest first. */
    public List<String> messages() {
        String id = chatInfo == null ? "" : chatInfo.getId();
        synchronized (CONVERSATIONS) {
            return CONVERSATIONS.computeIfAbsent(id, k -> new ArrayList<>());
        }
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
