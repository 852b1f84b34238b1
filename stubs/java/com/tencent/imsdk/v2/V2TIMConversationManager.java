// Stand-in for Tencent IM's V2TIMConversationManager (IM SDK, not served here): no IM server, so the local conversation list is empty.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class V2TIMConversationManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    V2TIMConversationManager() {
    }

    /** Answers (on the main thread) an empty page: no conversations exist locally. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new V2TIMConversationResult(Collections.<V2TIMConversation>emptyList()));
            }
        });
    }
}
