// Stand-in for TUIKit chat's TUIMessageBean (IM UI kit, not served here): a displayed message wrapping the IM message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/** Message type 1 is text; 0 is any other kind. */
public class TUIMessageBean implements Serializable {
    private final V2TIMMessage message;

    public TUIMessageBean(V2TIMMessage message) {
        this.message = message;
    }

    public int getMsgType() {
        return message != null && message.getTextElem() != null ? 1 : 0;
    }

    /** The sender is only known to the IM server; null here. */
    public String getUserId() {
        return null;
    }

    public V2TIMMessage getV2TIMMessage() {
        return message;
    }
}
