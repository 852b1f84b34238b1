// Stand-in for Tencent IM's V2TIMConversationResult (IM SDK, not served here): one page of the conversation list.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversations;

    V2TIMConversationResult(List<V2TIMConversation> conversations) {
        this.conversations = conversations;
    }

    public List<V2TIMConversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
