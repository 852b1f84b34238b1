// Stand-in for TUIKit chat's ChatMessageBuilder (IM UI kit, not served here): wraps an IM message for display.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageBuilder {
    /** null for null; a TextMessageBean for a text message; a plain TUIMessageBean otherwise. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        if (message.getTextElem() != null) {
            return new TextMessageBean(message);
        }
        return new TUIMessageBean(message);
    }
}
