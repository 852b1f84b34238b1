// Stand-in for TUIKit chat's TextMessageBean (IM UI kit, not served here): a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TextMessageBean extends TUIMessageBean {
    public TextMessageBean(V2TIMMessage message) {
        super(message);
    }

    /** No partial selection exists here, so the whole text counts as selected. */
    public String getSelectText() {
        V2TIMMessage m = getV2TIMMessage();
        return m != null && m.getTextElem() != null ? m.getTextElem().getText() : null;
    }
}
