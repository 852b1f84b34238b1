/*
 * Networking helpers: cookie retrieval and caching, a blocking form POST, server-time lookup,
 * reachability and image-upload checks, and download-and-cache of tag JSON. Cookies go through the
 * HttpManager singleton: getCookies returns the stored cookie or fetches one with an empty-cookie
 * POST, and getServerData sends the stored cookie and saves the Set-Cookie header it gets back.
 * getServerTime and downloadTAG run asynchronously through HttpRequest and report to an
 * STaskNetListener. getServerTime passes the device clock in seconds as its failure value, which
 * serverSeconds then falls back on. downloadTAG stores each successful reply under a key chosen by
 * its exact URL, which UtilList's parsers later read.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.activity.theme.BaseUploadHelper;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.image.ObjImage;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilWeb {

    private static String res;
    /**
     * Milliseconds, as HttpURLConnection expects: 50 seconds to connect and 15 seconds to read.
     */
    private static int connTimeOut = 50000;
    private static int readTimeOut = 15000;

    /**
     * Uses the cookie held by HttpManager and only contacts the server when that is empty; the
     * fetched cookie is saved against the same address so later calls skip the request.
     */
    public static String getCookies(String COOKIE) {
        String cookie = HttpManager.getInstance().getCookies();
        if (TextUtils.isEmpty(cookie)) {
            cookie = getCookiesFromServer(COOKIE);
            HttpManager.getInstance().saveCookies(cookie,COOKIE);
        }
        return cookie;
    }

    /**
     * POST with no body and an empty Cookie header, used only to collect Set-Cookie headers, which
     * HttpManager parses into one string. Any exception leaves the result as "".
     */
    public static String getCookiesFromServer(String COOKIE){
        String cookie = "";
        HttpURLConnection conn = null;
        try {
            conn = HttpManager.open(COOKIE);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(connTimeOut);
            conn.setReadTimeout(readTimeOut);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Cookie", "");
            //opens the connection
            conn.connect();
            List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
            cookie = HttpManager.getInstance().parserSetCookie(cookies);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return cookie;
    }

    /**
     * Calls onTaskCompleted with the response body when it is not empty. An empty body or a
     * request error calls onTaskFailed with the current device time in whole seconds, so the
     * failure value is still a usable timestamp.
     */
    public static void getServerTime(final STaskNetListener listener){
        HttpRequest request = new HttpRequest(AppConfig.URL_SERVER_TIME, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("UtilWeb", "getTimeStamp:" + s);
                if (!TextUtils.isEmpty(s)){
                    listener.onTaskCompleted(s);
                }else{
                    listener.onTaskFailed(String.valueOf(System.currentTimeMillis()/1000));
                }
            }

            @Override
            public void onError(HttpException e, String s) {
                listener.onTaskFailed(String.valueOf(System.currentTimeMillis()/1000));
            }
        });
        request.start();
    }

    /**
     * Seconds since the epoch for a signed request: the time getServerTime handed on when it is a
     * number, otherwise the device clock.
     */
    public static long serverSeconds(String serverTime) {
        if (!TextUtils.isEmpty(serverTime)) {
            try {
                // Trimming allows surrounding whitespace; a non-numeric value falls through to the
                // device clock.
                return Long.parseLong(serverTime.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Blocking POST that returns the response body with its lines joined and the newlines removed,
     * or "" on any IO failure, including a timeout. It must not run on the main thread. Stored
     * cookies are sent, and the response's Set-Cookie header is saved against the URL after the
     * body has been read.
     */
    public static String getServerData(Application app,String url,String body){

        HttpURLConnection conn = null;
        BufferedReader rd = null;
        DataOutputStream wr = null;
        String data = "";
        StringBuilder sb = new StringBuilder();
        String line = null;
        long time = System.currentTimeMillis();
        try {
            URL url1 = new URL(url);
            conn = HttpManager.open(url);
            time = System.currentTimeMillis();
            conn.setConnectTimeout(connTimeOut);
            conn.setReadTimeout(readTimeOut);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            String cookie = HttpManager.getInstance().getCookies();
            conn.setRequestProperty("Cookie", cookie);
            String user_agent = HttpManager.getInstance().getUserAgent();
            conn.setRequestProperty("User-Agent",user_agent+ AppConfig.AGENT_Android);
            conn.connect();
            time = System.currentTimeMillis();
            wr = new DataOutputStream(conn.getOutputStream());
            // writeBytes keeps only the low byte of each char, so the body has to be plain ASCII,
            // for example already URL-encoded form data.
            wr.writeBytes(body);
            wr.flush();
            wr.close();
            time = System.currentTimeMillis();
            InputStream inputStream = conn.getInputStream();
            rd = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
            HttpManager.getInstance().saveCookies(conn.getHeaderField("Set-Cookie"),url);
            time = System.currentTimeMillis();
            data = sb.toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilFile.closeQuietly(rd);
            UtilFile.closeQuietly(wr);
            if (conn != null) conn.disconnect();
        }
        return data;
    }

    public static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Finds the last "." by walking back from the end and maps a known lowercase extension to
     * "image/<ext>"; anything else gives "image/jpg". Example: "/a/b.png" stops four characters
     * from the end and yields "image/png", while "B.PNG" yields "image/jpg" because the match is
     * case-sensitive.
     */
    public static String getContentType(File file) {
        String fileName = file.getAbsoluteFile().toString();
        LogUtil.d("debug", "Image file name; " + fileName);

        int lastIndexOf = 1;
        // With no dot, the loop ends at length + 1 and the substring becomes the whole name, which
        // then falls back to "image/jpg".
        while (lastIndexOf <= fileName.length()) {
            if (fileName.charAt(fileName.length() - lastIndexOf) == '.') {
                break;
            }
            lastIndexOf++;
        }
        String suffix = fileName.substring(fileName.length() - lastIndexOf + 1, fileName.length());
        // image type can be: jpg, jpeg, tif, gif, bmp, png, ico
        if (suffix.equals("jpg") || suffix.equals("jpeg") || suffix.equals("tif") || suffix.equals("gif") || suffix.equals("bmp") || suffix.equals("png") || suffix.equals("ico")) {
            return "image/" + suffix;
        }

        return "image/jpg";
    }

    /**
     * True when the active network is connected or still connecting; no active network gives
     * false.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

    /**
     * In AtThemeEditor the answer is always false, so images there are treated as not yet
     * uploaded; elsewhere the shared BaseUploadHelper list is checked.
     */
    public static boolean isUploaded(Activity activity, String imagePath) {
        if(activity instanceof AtThemeEditor){
            return false;
        }else {
            return isUploaded(BaseUploadHelper.upLoadedImgList,imagePath);
        }
    }

    /**
     * Scans the whole list without stopping early and returns true if any entry's local path
     * equals imagePath exactly.
     */
    public static boolean isUploaded(List<ObjImage> imgList, String imagePath){
        boolean result = false;
        ObjImage obj;
        for(int i=0;i< imgList.size();i++){
            obj = imgList.get(i);
            if((obj.getLocalPath()).equals(imagePath)){
                result = true;
            }
        }
        return result;
    }

    /**
     * On a reply with state 0, caches the raw JSON in shared preferences under a key chosen by the
     * exact request URL, then calls onTaskCompleted; an unrecognised URL is only reported, not
     * cached. A non-zero state, unparsable JSON or a request error calls onTaskFailed. The
     * listener may be null.
     */
    public static void downloadTAG(Context context,final String url,final STaskNetListener listener){
        HttpRequest request = new HttpRequest(url, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.getInt("state") ==0){
                        switch (url){
                            case "https://m.app-host.example/qa_question/tag":
                                AgSP.putStringToSP(context,"key_qa_tag_json",json);
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                            case "https://m.app-host.example/tribe/getTribeList":
                                AgSP.putStringToSP(context,"key_tribes_tag_json",json);
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                            case "https://m.app-host.example/cnd/getallcodnation":
                                AgSP.putStringToSP("key_nation_daily_tag_json",json);
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                            case "https://m.app-host.example/Personal_Userinfo/getAllNation":
                                AgSP.putStringToSP("key_nation_tag_json",json);
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                            case "https://www.app-host.example/user_register/appGetMobileNation":
                                // This key is the one UtilList.getPhoneNationCodeList reads.
                                AgSP.putStringToSP("nationcode_json",json);
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                            default:
                                if(listener != null) listener.onTaskCompleted(json);
                                break;
                        }
                    } else {
                        if(listener != null) listener.onTaskFailed(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(listener != null) listener.onTaskFailed(json);
                }
            }

            @Override
            public void onError(HttpException e, String s) {
                if(listener != null) listener.onTaskFailed(s);
            }
        });
        request.start();
    }

    /**
     * True on API level 23 (Android 6.0) or higher.
     */
    public static boolean isMNC(){
        return Build.VERSION.SDK_INT >= 23;
    }

}
