/*
 * Wraps app analytics behind static calls. Click events from every onClickEvent overload go
 * through report and toMap into DataReport with a fixed page id. Timing and error reports go to
 * DataReport directly. Only activationReport builds its own JSON body and posts it through Volley,
 * writing a preference flag when the server answers with state 0.
 */
package com.albetix.migrate.statistics;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.SystemUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.volley.Request4DataReport;
import com.albetix.migrate.volley.RequestManager;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计：点击事件、接口耗时、异常信息、激活/活跃上报。
 * 点击事件的 clickId 是埋点编号，mark 是按钮名，其余成对的参数放进 attr。
 * 所有上报都要在用户同意隐私协议之后。
 */
public class HnbAgent {
    private static final String TAG = "HnbAgent";

    /**
     * 激活/活跃上报，成功后记到SP，之后不再上报
     *
     * @param type 0:激活(首次启动) 1:活跃(首页停留一分钟)
     */
    public static void activationReport(final int type) {
        // Until consent is given, this returns without reporting or setting any flag.
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        Context context = BasicApplication.getContext();
        try {
            JSONObject jo = new JSONObject();
            // click_id and page_id are sent empty, so the activation is identified by mark alone.
            jo.put("click_id", "");
            jo.put("detail_id", "0");
            jo.put("page_id", "");
            jo.put("business_type", "1");
            // Type 0 reports app_activation; every other value reports app_active and sets the
            // active flag on success.
            jo.put("mark", type == 0 ? "app_activation" : "app_active");
            jo.put("client", "app_android");
            jo.put("ver", UtilFile.getVersionName(context));
            // Unix time in whole seconds.
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            JSONObject feature = new JSONObject();
            feature.put("fidfa", DeviceUtils.getUniqueDevId(context));
            // getDeviceIMEI returns the same per-install id as getUniqueDevId, so idfa is just the
            // MD5 of fidfa.
            feature.put("idfa", UtilStr.md5(DeviceUtils.getDeviceIMEI(context)));
            feature.put("cid", WalleChannelReader.getChannel(context));
            jo.put("feature", feature);

            Request4DataReport request = new Request4DataReport(Request.Method.POST,
                    AppConfig.URL_REPORT_CLICK, jo, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtil.d(TAG, "activation response:" + response.toString());
                    // Only state 0 counts as success. A missing state reads as -1 and leaves the
                    // flag unset.
                    if (response.optInt("state", -1) == 0) {
                        AgSP.putBooleanToSP(type == 0 ? AppConfig.PREF_KEY_HAS_JIHUO
                                : AppConfig.PREF_KEY_IS_ACTIVE, true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 失败不记，下次启动再报
                    LogUtil.e(TAG, "activation error:" + error.getMessage());
                }
            });
            RequestManager.addRequest(request, "report");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All overloads funnel into report: a null clickId or mark becomes "", and key/value pairs
     * pass through toMap.
     */
    public static void onClickEvent(String clickId) {
        report(clickId, null, null);
    }

    public static void onClickEvent(String clickId, String mark) {
        report(clickId, mark, null);
    }

    public static void onClickEvent(String clickId, Map<String, String> params) {
        report(clickId, null, params);
    }

    public static void onClickEvent(String clickId, String key, String value) {
        report(clickId, null, toMap(key, value));
    }

    public static void onClickEvent(String clickId, String key1, String value1,
                                    String key2, String value2) {
        report(clickId, null, toMap(key1, value1, key2, value2));
    }

    public static void onClickEvent(String clickId, String mark, String key1, String value1,
                                    String key2, String value2) {
        report(clickId, mark, toMap(key1, value1, key2, value2));
    }

    public static void onClickEvent(String clickId, String mark, String key1, String value1,
                                    String key2, String value2, String key3, String value3) {
        report(clickId, mark, toMap(key1, value1, key2, value2, key3, value3));
    }

    /**
     * 接口耗时统计
     *
     * @param time 耗时，单位秒
     */
    public static void onRecordNet(Activity activity, String url, double time, boolean success) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("state", success ? "1" : "0");
        if (activity != null) {
            params.put("activity", activity.getClass().getSimpleName());
        }
        // Seconds become whole milliseconds, truncated, so 1.2345 s is sent as 1234.
        DataReport.INSTANCE.onPvTimeEvent("net_record", false, (long) (time * 1000), params,
                "0", "", "");
    }

    /**
     * 异常信息上报，附带设备信息
     */
    public static void recordErrorInfo(String activity, String method, String extra) {
        // The consent check comes first, so nothing happens before the user agrees, not even the
        // local log.
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        LogUtil.e(TAG, activity + " " + method + " " + extra);
        // The device hardware map built from the three strings is the payload, reported under the
        // error_info mark.
        HashMap<String, String> info = SystemUtil.getDeviceHardwareInfo(activity, method, extra);
        DataReport.INSTANCE.onClickEvent("error_info", info, "0", "", "");
    }

    private static void report(String clickId, String mark, Map<String, String> params) {
        // The page id is always FuntionReport.PAGEID_102, whatever screen the click came from.
        DataReport.INSTANCE.onClickEvent(mark == null ? "" : mark, params, "0",
                FuntionReport.PAGEID_102, clickId == null ? "" : clickId);
    }

    /**
     * 成对的 key、value 转成 Map，key 为空的一对跳过
     */
    private static Map<String, String> toMap(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Walks the arguments in pairs, and an odd trailing key is dropped. For example,
        // toMap("a", "1", "", "2", "b", null, "c") gives {a=1, b=}: the empty key is skipped and
        // the null value becomes "". A repeated key keeps the later value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i] != null && pairs[i].length() > 0) {
                map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
            }
        }
        return map;
    }
}
