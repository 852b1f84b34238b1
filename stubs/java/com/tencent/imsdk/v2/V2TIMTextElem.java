// Stand-in for Tencent IM's V2TIMTextElem (IM SDK, not served here): the text part of a message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    private String text;

    public String getText() {
        return text;
    }
}
