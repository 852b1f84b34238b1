/*
 * Wraps the app's default SharedPreferences in static get and put helpers for ints, longs,
 * booleans and strings, and also stores the update-info object as JSON. The preferences object and
 * a single Editor are created lazily on first use and reused by every later call. Overloads
 * without a Context use BasicApplication.getContext(). Each write calls apply(), which updates the
 * in-memory values at once and writes to disk in the background.
 */
package com.albetix.migrate.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.ResponseUpdateInfo;

import java.lang.reflect.Type;

public class AgSP {
    private static SharedPreferences mSPInstance;
    private static SharedPreferences.Editor mSPEditor;

    private AgSP() {
    }

    /**
     * Stamps the record with the given time, then stores it as JSON under update_info. A null
     * record is stored as Gson's text "null", which getUpdateInfo reads back as null.
     */
    public static void setUpdateInfo(ResponseUpdateInfo responseUpdateInfo, long now) {
        if (responseUpdateInfo != null) {
            responseUpdateInfo.setUpdateDialogShowTIme(now);
        }
        String rawJson = Callback.gson.toJson(responseUpdateInfo);
        putStringToSP("update_info", rawJson);
    }

    /**
     * Returns null when nothing is stored, since the default is the empty string. Otherwise it
     * parses the JSON with the shared Callback.gson.
     */
    public static ResponseUpdateInfo getUpdateInfo() {
        String rawJson = getStringFromSP("update_info", "");
        if (TextUtils.isEmpty(rawJson)) {
            return null;
        }
        Type type = new TypeToken<ResponseUpdateInfo>() {
        }.getType();
        return Callback.gson.fromJson(rawJson, type);
    }


    /**
     * Created once; on later calls the context argument is not used.
     */
    private static SharedPreferences getSPInstance(Context context) {
        if (mSPInstance == null)
            mSPInstance = PreferenceManager.getDefaultSharedPreferences(context);
        return mSPInstance;
    }

    /**
     * One Editor is shared by every put and remove, and each caller applies its own change
     * straight away.
     */
    private static SharedPreferences.Editor getSPEditorInstance(Context context) {
        if (mSPEditor == null)
            mSPEditor = getSPInstance(context).edit();
        return mSPEditor;
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, and
     * the same holds for the other typed getters.
     */
    public static int getIntFromSP(Context context, String key, int defaultValue) {
        return getSPInstance(context).getInt(key, defaultValue);
    }

    public static int getIntFromSP(String key, int defaultValue) {
        return getSPInstance(BasicApplication.getContext()).getInt(key, defaultValue);
    }

    public static long getLongFromSP(Context context, String key, long defaultValue) {
        return getSPInstance(context).getLong(key, defaultValue);
    }

    public static boolean getBooleanFromSP(Context context, String key, boolean defaultValue) {
        return getSPInstance(context).getBoolean(key, defaultValue);
    }

    public static boolean getBooleanFromSP(String key, boolean defaultValue) {
        return getSPInstance(BasicApplication.getContext()).getBoolean(key, defaultValue);
    }

    public static String getStringFromSP(Context context, String key, String defaultValue) {
        return getSPInstance(context).getString(key, defaultValue);
    }

    /**
     * A missing key returns defaultValue, which may itself be null.
     */
    public static String getStringFromSP(String key, String defaultValue) {
        return getSPInstance(BasicApplication.getContext()).getString(key, defaultValue);
    }

    public static void putIntToSP(Context context, String key, int value) {
        getSPEditorInstance(context).putInt(key, value).apply();
    }

    public static void putIntToSP(String key, int value) {
        getSPEditorInstance(BasicApplication.getContext()).putInt(key, value).apply();
    }

    public static void putLongToSP(Context context, String key, long value) {
        getSPEditorInstance(context).putLong(key, value).apply();
    }

    public static void putBooleanToSP(Context context, String key, boolean value) {
        getSPEditorInstance(context).putBoolean(key, value).apply();
    }

    public static void putBooleanToSP(String key, boolean value) {
        getSPEditorInstance(BasicApplication.getContext()).putBoolean(key, value).apply();
    }

    public static void putStringToSP(Context context, String key, String value) {
        getSPEditorInstance(context).putString(key, value).apply();
    }

    public static void putStringToSP(String key, String value) {
        getSPEditorInstance(BasicApplication.getContext()).putString(key, value).apply();
    }

    /**
     * Removing a key that is not stored changes nothing.
     */
    public static void clearValueFromSP(Application context, String key) {
        getSPEditorInstance(context).remove(key).apply();
    }

    public static void clearValueFromSP(String key) {
        getSPEditorInstance(BasicApplication.getContext()).remove(key).apply();
    }

}
