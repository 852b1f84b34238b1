/*
 * Gives every caller the same per-install random id, kept in SharedPreferences under one key. Both
 * IMEI-named methods simply return it.
 */
package com.albetix.migrate.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识。不读取真实 IMEI：首次使用时生成一个随机 id 存进 SharedPreferences，
 * 之后同一次安装里一直返回这个值，卸载重装后会变。
 */
public class DeviceUtils {

    private static final String KEY_UNIQUE_DEV_ID = "key_unique_dev_id";

    private DeviceUtils() {
    }

    /**
     * 本次安装的设备 id，32 位小写十六进制，没有则生成并保存。
     */
    public static synchronized String getUniqueDevId(Context context) {
        String devId = AgSP.getStringFromSP(context, KEY_UNIQUE_DEV_ID, "");
        if (TextUtils.isEmpty(devId)) {
            // A UUID string without its four dashes is exactly 32 hexadecimal characters.
            devId = UUID.randomUUID().toString().replace("-", "");
            AgSP.putStringToSP(context, KEY_UNIQUE_DEV_ID, devId);
        }
        return devId;
    }

    // 上报用的设备号，取本次安装的设备 id
    public static String getDeviceIMEIFormReport(Context context) {
        return getUniqueDevId(context);
    }

    // 设备号，取本次安装的设备 id
    public static String getDeviceIMEI(Context context) {
        return getUniqueDevId(context);
    }
}
