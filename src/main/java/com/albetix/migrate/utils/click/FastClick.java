/*
 * Replaces the view's click listener with one that ignores taps while its ClickEvent is locked,
 * and otherwise locks the event and passes it to the callback.
 */
package com.albetix.migrate.utils.click;

import android.view.View;

/**
 * 防重复点击：上一次点击的处理还没调用 ClickEvent.restoreState 之前，再点无效。
 * 适合提交、点赞这类要等请求返回的按钮。
 */
public class FastClick {

    private FastClick() {
    }

    public static void onClick(View view, OnFastClickListener listener) {
        // Each call creates its own event, captured by the listener, so every view gets its own
        // lock; if restoreState is never called, the view ignores all further taps.
        final ClickEvent event = new ClickEvent();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event.isHandling()) {
                    return;
                }
                event.lock();
                listener.onClick(v, event);
            }
        });
    }

    /**
     * 点击回调，处理完后必须调用 event.restoreState()
     */
    public interface OnFastClickListener {
        void onClick(View view, ClickEvent event);
    }
}
