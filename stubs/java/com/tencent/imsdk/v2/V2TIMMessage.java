// Stand-in for Tencent IM's V2TIMMessage (IM SDK, not served here): a message as passed between screens.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Text messages carry a text element; other kinds have none. */
public class V2TIMMessage implements Serializable {
    private V2TIMTextElem textElem;

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
