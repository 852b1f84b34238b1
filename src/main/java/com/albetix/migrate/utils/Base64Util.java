/*
 * Converts between byte arrays and Base64 text using Android's Base64 in DEFAULT mode, returning
 * null instead of throwing when conversion fails.
 */
package com.albetix.migrate.utils;

import android.util.Base64;
import android.util.Log;

// base64 encoder/decoder
public class Base64Util {

    /**
     * 二进制数据编码为BASE64字符串
     */
    public static final String encodeBASE64(byte[] binaryData) {
        String s = null;
        try {
            // DEFAULT mode breaks long output into lines and ends it with a newline.
            s = Base64.encodeToString(binaryData, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * BASE64字符串解码为二进制数据
     */
    public static final byte[] decodeBASE64(String base64) {
        byte[] bytes = null;
        try {
            // Malformed input raises IllegalArgumentException, which is logged and becomes a null
            // result.
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("info", "BASE64解码异常:");
        }
        return bytes;
    }

}
