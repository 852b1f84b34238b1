/*
 * Builds analytics events as JSON and sends them to the report endpoint on a background coroutine.
 * onClickEvent and onPvTimeEvent put together the same envelope: event mark, ids, client tag, app
 * version, a seconds-with-fraction report time and a device feature block. They then hand the
 * string to post, which writes it over an HTTP POST. Each step, post included, first checks
 * privacy consent. Nothing is collected or sent until the user has agreed.
 */
package com.albetix.migrate.statistics

import android.text.TextUtils
import com.albetix.migrate.AppConfig
import com.albetix.migrate.http.HttpManager
import com.albetix.migrate.base.BasicApplication
import com.albetix.migrate.utils.AgSP
import com.albetix.migrate.utils.DeviceUtils
import com.albetix.migrate.utils.PrivacyConsent
import com.albetix.migrate.utils.UtilFile
import com.albetix.migrate.utils.UtilStr
import com.meituan.android.walle.WalleChannelReader
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 数据上报
 *
 */
object DataReport {
    /**
     * 上报点击事件
     *
     * @param mark    事件类型 btn_name
     * @param params  追加属性 key和value
     */
    fun onClickEvent(
        mark: String,
        params: Map<String, String>? = null,
        detailID: String = "0",
        pageID: String = "",
        clickID: String = ""
    ) {
        // Returning here means no device identifiers are read and no coroutine is started.
        if (!PrivacyConsent.isAgreed()) {
            return
        }

        // The idfa field carries a hash of the device IMEI rather than the raw value, while fidfa
        // carries the unique device id as returned.
        val idfa = UtilStr.md5(DeviceUtils.getDeviceIMEI(BasicApplication.getContext()))
        val fidfa = DeviceUtils.getUniqueDevId(BasicApplication.getContext())
        val jsonObject = JSONObject()
        jsonObject.put("click_id", clickID)
        jsonObject.put("detail_id", detailID)
        jsonObject.put("page_id", pageID)
        jsonObject.put("business_type", "1")
        jsonObject.put("mark", mark)
        jsonObject.put("client", "app_android")
        jsonObject.put("ver", UtilFile.getVersionName(BasicApplication.getContext()))

        // 时间戳改为只有10为那种，后面再拼上1000这样的
        var timeStamp: String = System.currentTimeMillis().toString()
        // A 13-digit millisecond value such as 1234567890123 becomes "1234567890.123": ten digits
        // of seconds, a dot, then the milliseconds.
        if (timeStamp.length > 10) {
            timeStamp = timeStamp.substring(0, 10) + "." + timeStamp.substring(10)
        }
        jsonObject.put("rp_time", timeStamp)
        val feature = JSONObject()
        feature.put("fidfa", fidfa)
        feature.put("idfa", idfa)
        // The cid comes from the channel stamped into the installed package and is converted with
        // toString.
        feature.put("cid", WalleChannelReader.getChannel(BasicApplication.getContext()).toString())
        jsonObject.put("feature", feature)
        // With a null map no attr key is sent, while an empty map sends an empty attr object.
        if (params != null) {
            val jsonAttr = JSONObject()
            for (key in params.keys) {
                jsonAttr.put(key, params[key])
            }
            jsonObject.put("attr", jsonAttr)
        }
        // A new scope is created for each event and is never cancelled, so the send outlives the
        // caller and the caller gets no result back.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            post(AppConfig.URL_REPORT_CLICK, jsonObject.toString())
        }
    }

    /**
     * 上报 页面浏览、页面停留时长 高级事件
     *
     * @param actName 事件类型
     * @param isPv    true:页面浏览 false:页面停留
     * @param params  追加属性 key和value
     */
    fun onPvTimeEvent(
        actName: String,
        isPv: Boolean,
        timeStamp: Long,
        params: Map<String, String>? = null,
        detailID: String = "0",
        pageID: String = "",
        clickID: String = "",
    ) {
        if (!PrivacyConsent.isAgreed()) {
            return
        }

        val idfa = UtilStr.md5(DeviceUtils.getDeviceIMEI(BasicApplication.getContext()))
        val fidfa = DeviceUtils.getUniqueDevId(BasicApplication.getContext())
        val jsonObject = JSONObject()
        jsonObject.put("detail_id", detailID)
        jsonObject.put("page_id", pageID)
        jsonObject.put("business_type", "1")
        jsonObject.put("mark", actName)
        jsonObject.put("client", "app_android")
        jsonObject.put("ver", UtilFile.getVersionName(BasicApplication.getContext()))
        // Only the stay event (isPv false) carries a duration, and timeStamp is that duration in
        // milliseconds, not a clock time.
        if (!isPv) {
            val df = DecimalFormat("#.000")
            // The format keeps exactly three decimals: 1500 ms gives "1.500" and 250 ms gives
            // ".250".
            var timeStampS = df.format(timeStamp / 1000.0)
            // The pattern "#" leaves off a zero integer part, so ".250" is turned into "0.250"
            // here.
            if (timeStampS.startsWith(".")) {
                // 前面加上0
                timeStampS = "0$timeStampS"
            }
            jsonObject.put("time", timeStampS)
        }

        // 时间戳改为只有10为那种，后面再拼上1000这样的
        var timeStamp: String = System.currentTimeMillis().toString()
        if (timeStamp.length > 10) {
            // 有毫秒值的话，把毫秒值拼上
            timeStamp = timeStamp.substring(0, 10) + "." + timeStamp.substring(10)
        }

        jsonObject.put("rp_time", timeStamp)
        val feature = JSONObject()
        feature.put("fidfa", fidfa)
        feature.put("idfa", idfa)
        feature.put("cid", WalleChannelReader.getChannel(BasicApplication.getContext()).toString())
        jsonObject.put("feature", feature)
        if (params != null) {
            val jsonAttr = JSONObject()
            for (key in params.keys) {
                jsonAttr.put(key, params[key])
            }
            jsonObject.put("attr", jsonAttr)
        }
        // Stay and view events go to the same URL as clicks and are told apart by mark and the
        // presence of time.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            post(AppConfig.URL_REPORT_CLICK, jsonObject.toString())
        }

    }

    /**
     * 请求服务器
     */
    fun post(url: String, json: String) {
        // Consent is checked again because post is public and may be called directly.
        if (!PrivacyConsent.isAgreed()) {
            return
        }
        var res = ""
        var outputStream: OutputStream? = null
        var bufferedReader: BufferedReader? = null
        try {
            // Connect and read each time out after 5000 ms, and a timeout surfaces as an
            // IOException caught below.
            val conn = HttpManager.open(url)
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.doOutput = true
            conn.requestMethod = "POST"
            conn.setRequestProperty("User-Agent", AppConfig.AGENT_Android);
            conn.setRequestProperty("Content-Type", "application/json")
            // The cookie saved under pref_key_cookies is sent with the request, or an empty value
            // if none is stored.
            conn.setRequestProperty(
                "Cookie",
                AgSP.getStringFromSP(
                    BasicApplication.getContext(),
                    "pref_key_cookies",
                    ""
                )
            )
            outputStream = conn.outputStream
            outputStream?.write(json.toByteArray())
            outputStream?.flush()
            // For error statuses, HttpURLConnection throws from inputStream before the status
            // check, and that lands in the catch block.
            bufferedReader = BufferedReader(InputStreamReader(conn.inputStream))
            var line: String?
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                // Reading stops at the first empty or null line, so a body after a blank line is
                // not collected.
                while (true) {
                    line = bufferedReader.readLine()
                    if (TextUtils.isEmpty(line)) {
                        break
                    }
                    res += line
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both streams are closed even after a failure, and a close error is only printed.
            try {
                if (outputStream != null) {
                    outputStream.close()
                }
                if (bufferedReader != null) {
                    bufferedReader.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
