// Stand-in for Novate's RxStringCallback (string-response callback of the Novate HTTP client): receives the raw body on the main thread.
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

/** tag is the url the request was made with. */
public abstract class RxStringCallback {
    public abstract void onNext(Object tag, String response);

    public abstract void onError(Object tag, Throwable e);

    /** Called instead of onError when the request was cancelled. */
    public void onCancel(Object tag, Throwable e) {
    }
}
