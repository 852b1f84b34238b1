/*
 * Loads the hello-jni native library once, when the class is initialised. It exposes three native
 * string getters through wrappers that return null whenever loading failed, so callers never reach
 * the native methods without the library and never see UnsatisfiedLinkError.
 */
package com.albetix.migrate.utils;

/**
 * JNI桥：密钥和盐值由native库提供。
 * 库不存在时各方法返回null，调用方走各自的无密钥分支。
 */
public class HelloJni {

    private static final String TAG = "HelloJni";
    /**
     * Written only by the static initializer, and stays false if loading failed.
     */
    private static boolean sLoaded = false;

    static {
        try {
            System.loadLibrary("hello-jni");
            sLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            LogUtil.e(TAG, "load hello-jni failed: " + e.getMessage());
        }
    }

    // 加签盐值1
    public static String stringFromJNI() {
        return sLoaded ? nativeStringFromJNI() : null;
    }

    // 加签盐值2
    public static String mathFromJNI() {
        return sLoaded ? nativeMathFromJNI() : null;
    }

    // RSA公钥
    public static String sciFromJNI() {
        return sLoaded ? nativeSciFromJNI() : null;
    }

    private static native String nativeStringFromJNI();

    private static native String nativeMathFromJNI();

    private static native String nativeSciFromJNI();
}
