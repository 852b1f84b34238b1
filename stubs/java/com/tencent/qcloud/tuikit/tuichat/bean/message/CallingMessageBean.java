// Stand-in for TUIKit chat's CallingMessageBean (IM UI kit, not served here): a call record (never produced without the IM server).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CallingMessageBean extends TUIMessageBean {
    private int callType;

    CallingMessageBean(V2TIMMessage message) {
        super(message);
    }

    /** 1 audio, 2 video. */
    public int getCallType() {
        return callType;
    }
}
