/*
 * Builds analytics events for clicks, page views and timings as JSON objects and posts them to
 * report endpoints. Every public method first returns without doing anything unless
 * PrivacyConsent.isAgreed() is true. It then fills a fresh JSONObject with the device id (inside a
 * serialized FeatrueDCEntity under "feature"), the caller's page, click, detail and mark values,
 * the app version name, the client tag "app_android", business_type 1 and a report time in
 * seconds. The finished object goes to reportData, which checks consent again and queues a Volley
 * POST whose outcome is only logged. No method returns a result or retries a failed send.
 */
package com.albetix.migrate.statistics;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.FeatrueDCEntity;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DeviceUtils;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.volley.Request4DataReport;
import com.albetix.migrate.volley.RequestManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据收集
 */
public class HnbDCAgent {
    private static StringBuilder sb = new StringBuilder();
    private static Map<String, String> netMap = new HashMap<String, String>();
    private static Map<String, String> ceMap = new HashMap<String, String>();
    private static int mNetCount = 0;

    /**
     * Click event with a free-form mark, sent to AppConfig.URL_REPORT_CLICK. A JSONException while
     * building stops the report, and its stack trace is only printed.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId, String detailId, String mark) {
        // Consent gate: without agreement nothing is built, nothing is read from the device and
        // nothing is sent.
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            // The feature entity is stored as a JSON string, not a nested object, so the body
            // carries it escaped, as in "feature":"{...}".
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            // org.json drops a key when put is given a null value, so a null pageId, clickId,
            // detailId or mark is left out of the body rather than sent as null.
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("detail_id", detailId);
            jo.put("mark", mark);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            // Seconds, by integer division of the millisecond clock: 12,345,678 ms becomes 12345.
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the four-argument click event, but without the mark key.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId, String detailId) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("detail_id", detailId);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Click event with only page and click ids. detail_id is sent as an empty string, so that key
     * is present in every request from this method.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            // A later put with the same key replaces this one, so the body ends up with the
            // integer 1 under business_type, not the string "1".
            jo.put("business_type", "1");
            jo.put("detail_id", "");
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page-view event that marks either entering a page (page_start true) or leaving it, sent to
     * AppConfig.URL_REPORT_PV.
     */
    @Deprecated
    public static void onPvEvent(String pageId, String clickId, boolean page_start) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("business_type", "1");
            jo.put("detail_id", "");
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            // Only one of page_start and page_end holds a time, and the other is an empty string.
            // Unlike rp_time, that time is in milliseconds: at 12,345,678 ms a start sends
            // page_start 12345678, page_end "" and rp_time 12345.
            if (page_start) {
                jo.put("page_start", System.currentTimeMillis());
                jo.put("page_end", "");
            } else {
                jo.put("page_start", "");
                jo.put("page_end", System.currentTimeMillis());
            }
            reportData(jo, AppConfig.URL_REPORT_PV);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click event carrying extra attributes, with detail_id left empty.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId,
                                       ReportDCEntity reportDCEntity) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("business_type", "1");
            jo.put("detail_id", "");
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            // The attributes go in as a Gson string. A null reportDCEntity serializes to the text
            // "null", so attr is still present.
            jo.put("attr", new Gson().toJson(reportDCEntity));
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click event with a caller-supplied detail id and attributes, but no mark.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId, String detailId,
                                       ReportDCEntity reportDCEntity) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("detail_id", detailId);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            jo.put("attr", new Gson().toJson(reportDCEntity));
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Click event with every field: detail id, mark and attributes.
     */
    @Deprecated
    public static void onNewClickEvent(String pageId, String clickId, String detailId, String mark,
                                       ReportDCEntity reportDCEntity) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("detail_id", detailId);
            jo.put("mark", mark);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            jo.put("attr", new Gson().toJson(reportDCEntity));
            reportData(jo, AppConfig.URL_REPORT_CLICK);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page-view variant with no click_id key, sending a mark and attributes to
     * AppConfig.URL_REPORT_PV.
     */
    @Deprecated
    public static void onNewPVEvent(String pageId, String detailId, String mark,
                                    ReportDCEntity pvDCEntity) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("detail_id", detailId);
            jo.put("mark", mark);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            jo.put("attr", new Gson().toJson(pvDCEntity));
            reportData(jo, AppConfig.URL_REPORT_PV);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Timing event with the same fields as the full click event, but sent to
     * AppConfig.URL_REPORT_TIME.
     */
    @Deprecated
    public static void onNewTimeEvent(String pageId, String clickId, String detailId, String mark,
                                      ReportDCEntity pvDCEntity) {
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            FeatrueDCEntity featrueDCEntity = new FeatrueDCEntity();
            featrueDCEntity.setIdfa(DeviceUtils.getUniqueDevId(BasicApplication.getContext()));
            jo.put("feature", new Gson().toJson(featrueDCEntity));
            jo.put("page_id", pageId);
            jo.put("click_id", clickId);
            jo.put("detail_id", detailId);
            jo.put("mark", mark);
            String version_name = UtilFile.getVersionName(BasicApplication.getContext());
            jo.put("ver", version_name);
            jo.put("client", "app_android");
            String uid = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
            jo.put("business_type", 1);
            jo.put("rp_time", System.currentTimeMillis() / 1000);
            jo.put("attr", new Gson().toJson(pvDCEntity));
            reportData(jo, AppConfig.URL_REPORT_TIME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 数据上报
     */
    @Deprecated
    private static void reportData(JSONObject jo, String url) {
        // Checked again here so that no request is queued without consent, whichever builder
        // called in.
        if (!PrivacyConsent.isAgreed()) {
            return;
        }
        // Builds a POST to the given url carrying jo. The listeners below run later, when Volley
        // delivers the outcome, not during this call.
        Request4DataReport request = new Request4DataReport(Request.Method.POST,
                url,
                jo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Success is only logged, and nothing else is done with the response.
                LogUtil.d("HnbAgentPV", "response:" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged. The event is not stored or resent, so it is lost.
                LogUtil.e("HnbAgentPV", "error:" + error.getMessage());
            }
        });
        RequestManager.addRequest(request, "report");
    }
}
