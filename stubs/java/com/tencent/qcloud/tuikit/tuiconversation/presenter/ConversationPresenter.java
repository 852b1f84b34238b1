// Stand-in for TUIKit conversation's ConversationPresenter (IM UI kit, not served here): no IM server, so no conversation events arrive.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

public class ConversationPresenter {
    public void setConversationListener() {
    }
}
