// Stand-in for Novate's Throwable (the error type its callbacks receive): wraps the failure of one request with a code.
package com.tamic.novate;

/** Error handed to {@link com.tamic.novate.callback.RxStringCallback}; code is the HTTP status, or -1 when no response arrived. */
public class Throwable extends Exception {
    private final int code;

    public Throwable(java.lang.Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
