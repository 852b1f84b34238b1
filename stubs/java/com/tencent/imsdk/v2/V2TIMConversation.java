// Stand-in for Tencent IM's V2TIMConversation (IM SDK, not served here): one conversation and the conversation types.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String userID;

    public String getUserID() {
        return userID;
    }
}
