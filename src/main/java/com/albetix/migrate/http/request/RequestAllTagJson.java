/*
 * Fetches a batch of configuration URLs in parallel on a fixed thread pool and writes what each
 * returns into preferences through AgSP. getAllJson submits one task per URL. Unless stopThread is
 * set, each task starts an HttpRequest whose JSON callback checks that state is 0, maps the exact
 * request URL to a type number and runs that type's handler. Type 0 stores splash data and
 * downloads its image on a new thread. Type 5 stores user info and chains into getUserInfo, which
 * sends a signed request and, on success, a second request that refreshes the stored profile.
 */
package com.albetix.migrate.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.activity.theme.observer.NotifyChange;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestAllTagJson {

    /**
     * Its size is fixed by the first getInstance call.
     */
    private ExecutorService service;
    private static RequestAllTagJson instance;

    /**
     * Checked once when each task starts, so setting it skips tasks not yet run but not requests
     * already started.
     */
    public static volatile boolean stopThread = false;//线程停止标志;

    public RequestAllTagJson(int threadCount) {
        service = Executors.newFixedThreadPool(threadCount);
    }

    /**
     * threadCount matters only on the first call; every later call returns the same instance and
     * pool.
     */
    public static RequestAllTagJson getInstance(int threadCount) {

        if (instance == null) {
            instance = new RequestAllTagJson(threadCount);
        }

        return instance;
    }


    /**
     * A null array does nothing. Each element becomes its own task, so with a pool of 2 and 5
     * URLs, three tasks wait in the pool's queue; duplicate URLs send duplicate requests.
     */
    public void getAllJson(String[] urlStr) {
        if (urlStr != null) {
            for (int i = 0; i < urlStr.length; i++) {
                // The returned Future is not kept, so nothing waits for or inspects the tasks.
                service.submit(new getTagCallable(urlStr[i]));
            }
        }
    }

    /**
     * The URL is kept in the task so the callback can pick its handler by exact string match.
     */
    private class getTagCallable implements Callable<String> {
        String requestUrl = "";
        String resultString = "";

        public getTagCallable(String url) {
            requestUrl = url;
        }

        @Override
        public String call() throws Exception {
            if (!stopThread) {
                // The task only creates and starts the request; the body is handled in the
                // callback below.
                HttpRequest request = new HttpRequest(requestUrl, new JSONObjectCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response == null) {
                            return;
                        }
                        try {
                            // Only state 0 reaches the per-URL handlers. Other states go to the
                            // else branch at the end, which acts only for the type-5 URL.
                            if (response.getInt("state") == 0) {
                                int type = -1;

                                // Matching is by exact string, so a URL that differs at all, for
                                // example by an extra query parameter, keeps type -1, matches no
                                // case below, and its response is ignored.
                                switch (requestUrl) {
                                    case "https://api.app.example/ym/app/home/getFlashScreen":
                                        type = 0;

                                        break;
                                    case "https://m.app.example/qa_question/tag":
                                        type = 3;

                                        break;
                                    case "https://m.app.example/national/cndAndNationinfo":
                                        type = 2;

                                        break;
                                    case "https://m.app.example/assess/hasAssessAndNum":
                                        type = 4;

                                        break;
                                    case "https://m.app.example/config/symbolByConfigName?configName=onlineParams,appIndexConsultation":
                                        type = 1;

                                        break;
                                    case "https://www.app.example/user_login/verifyUserInfo":
                                        type = 5;

                                        break;
                                }
                                switch (type) {
                                    case 0:
                                        dealWithSplashInfo(response);
                                        break;
                                    case 1:
                                        // getJSONObject throws when "data" is missing. The catch
                                        // below then skips everything after this point.
                                        JSONObject jsonObject = response.getJSONObject("data");

                                        if (jsonObject.has("onlineParams")) {
                                            JSONArray jsonArray = jsonObject.getJSONObject("onlineParams").getJSONArray("data");
                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                // Only the first element of the data array is read.
                                                JSONObject object = jsonArray.getJSONObject(0);
                                                // These four required fields are read before any
                                                // write. If one is missing, the exception skips the
                                                // optional flags, these four writes and the whole
                                                // appIndexConsultation block.
                                                String h5_or_local = object.getString("localTheme");
                                                String webview_use_cache = object.getString("useCache");
                                                String default_params = object.getString("default");
                                                String force_update = object.getString("forceUpdate");
                                                if (object.has("isShowConditionTest")) {
                                                    String ad_show_age = object.getString("isShowConditionTest");
                                                    AgSP.putStringToSP("is_showconditiontest", ad_show_age);
                                                }
                                                if (object.has("isShowIndividuate")) {
                                                    String is_show_individuate = object.getString("isShowIndividuate");
                                                    AgSP.putStringToSP("is_show_individuate", is_show_individuate);
                                                }
                                                if (object.has("isShowComment")) {
                                                    String is_show_comment = object.getString("isShowComment");
                                                    AgSP.putStringToSP("isShowComment", is_show_comment);
                                                }
                                                AgSP.putStringToSP("h5_or_local", h5_or_local);
                                                AgSP.putStringToSP("webview_use_cache", webview_use_cache);
                                                AgSP.putStringToSP("default_params", default_params);
                                                AgSP.putStringToSP("force_update", force_update);

                                            }
                                        }
                                        if (jsonObject.has("appIndexConsultation")) {

                                            JSONArray jsonArray = jsonObject.getJSONObject("appIndexConsultation").getJSONArray("data");
                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                JSONObject object = jsonArray.getJSONObject(0);

                                                // showConsultation is required: if it is missing,
                                                // the exception also skips every optional key in
                                                // this block, and show_consult itself is written
                                                // last.
                                                String show_consult = object.getString("showConsultation");
                                                if (object.has("consultColor")) {
                                                    String button_color = object.getString("consultColor");
                                                    AgSP.putStringToSP("button_color", button_color);
                                                }
                                                if (object.has("tipContent")) {
                                                    String me_tips_content = object.getString("tipContent");
                                                    AgSP.putStringToSP("me_tips_content", me_tips_content);
                                                }
                                                if (object.has("tipBackground")) {
                                                    String me_tips_bgcolor = object.getString("tipBackground");
                                                    AgSP.putStringToSP("me_tips_bgcolor", me_tips_bgcolor);
                                                }
                                                if (object.has("tipTextColor")) {
                                                    String me_tips_textcolor = object.getString("tipTextColor");
                                                    AgSP.putStringToSP("me_tips_textcolor", me_tips_textcolor);
                                                }
                                                if (object.has("showSkip")) {
                                                    String show_jump_btn = object.getString("showSkip");
                                                    AgSP.putStringToSP("show_jump_btn", show_jump_btn);
                                                }
                                                if (object.has("isJumpBootpage")) {
                                                    // Only the presence of isJumpBootpage matters; its
                                                    // value is ignored and "1" is always stored.
                                                    AgSP.putStringToSP("show_boot_page", "1");
                                                }
                                                if (object.has("recommendURL")) {
                                                    String recommend_url = object.getString("recommendURL");
                                                    AgSP.putStringToSP("recommand_url", recommend_url);
                                                }
                                                if (object.has("isImassessNative")) {
                                                    AgSP.putStringToSP("assess_local", object.getString("isImassessNative"));
                                                }
                                                AgSP.putStringToSP("show_consult", show_consult);
                                            }

                                        }

                                        break;
                                    case 2:
                                        // Each of the four lists is stored as JSON text only when
                                        // present and non-empty, so an empty array leaves the
                                        // earlier stored value in place.
                                        JSONObject jsonObject2 = response.getJSONObject("data");
                                        if (jsonObject2.has("allCODNation")) {

                                            JSONArray jsonArray = jsonObject2.getJSONArray("allCODNation");
                                            if (jsonArray.length() > 0) {
                                                AgSP.putStringToSP("key_nation_daily_tag_json", jsonArray.toString());
                                            }
                                        }
                                        if (jsonObject2.has("allNation")) {

                                            JSONArray jsonArray = jsonObject2.getJSONArray("allNation");
                                            if (jsonArray.length() > 0) {
                                                AgSP.putStringToSP("key_nation_tag_json", jsonArray.toString());
                                            }
                                        }
                                        if (jsonObject2.has("mobileNation")) {
                                            JSONObject object = jsonObject2.getJSONObject("mobileNation");
                                            if (object.has("country_telid")) {
                                                JSONArray jsonArray = object.getJSONArray("country_telid");
                                                if (jsonArray.length() > 0) {
                                                    AgSP.putStringToSP("nationcode_json", jsonArray.toString());
                                                }
                                            }

                                        }
                                        if (jsonObject2.has("tribeList")) {
                                            JSONArray jsonArray = jsonObject2.getJSONArray("tribeList");
                                            if (jsonArray.length() > 0) {
                                                AgSP.putStringToSP("key_tribes_tag_json", jsonArray.toString());
                                            }
                                        }
                                        break;
                                    case 3:
                                        // The whole response is stored, not just its data field.
                                        AgSP.putStringToSP(BasicApplication.getContext(), "key_qa_tag_json", response.toString());

                                        break;
                                    case 4:
                                        JSONObject dataObject = response.optJSONObject("data");        // 对方没有返回这条数据时为空
                                        if (dataObject != null && dataObject.has("hasAssess")) {
                                            // Both values use optInt, so a missing num stores 0.
                                            AgSP.putIntToSP(BasicApplication.getContext(), "eva_state", dataObject.optInt("hasAssess"));
                                            AgSP.putIntToSP(BasicApplication.getContext(), "eva_number", dataObject.optInt("num"));
                                        }
                                        break;
                                    case 5:
                                        // Stores the whole response as user info, then calls
                                        // getUserInfo with the ID from UtilStr.getUserID().
                                        UtilStr.setPrefUserInfo(BasicApplication.getContext(), response.toString());

                                        getUserInfo(UtilStr.getUserID());

                                        break;
                                }

                            } else {
                                // For the type-5 URL, a nonzero state sets "ƒ" to false and stores
                                // the failing response under key_user_info_json. getUserInfo's
                                // second request writes that same key on success and sets the flag
                                // to true.
                                if ("https://www.app.example/user_login/verifyUserInfo".equals(requestUrl)) {
                                    AgSP.putBooleanToSP("ƒ", false);
                                    AgSP.putStringToSP(BasicApplication.getContext(), "key_user_info_json", response.toString());
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error stops the handler at that point, and writes already
                            // made stay in place.
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored for these requests, and nothing is written.
                    @Override
                    public void onError(HttpException e, JSONObject response) {

                    }
                });
                request.start();
            }
            return resultString;
        }
    }

    /**
     * Only a non-empty data.img stores the splash JSON and starts the image download. A missing
     * data object or an empty img clears the stored splash and its saved files. A missing img key
     * throws from getString, and the exception is only printed, so the old splash stays.
     */
    public void dealWithSplashInfo(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    final String img = data.getString("img");
                    if (!TextUtils.isEmpty(img)) {
                        // Computed before the thread starts; it is null when the URL's last
                        // segment has no dot.
                        final String imageName = getSplashImgFileName(img);
                        AgSP.putStringToSP(BasicApplication.getContext(), "key_ad_json", data.toString());
                        // A plain thread, not the pool, does the download, and nothing waits for
                        // it.
                        new Thread() {
                            @Override
                            public void run() {
                                UtilFile.saveShanPing(img, imageName);
                            }
                        }.start();
                    } else {
                        clearSplashInfo();
                    }
                } else {
                    clearSplashInfo();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the last path segment without any query string and returns it only if it contains a
     * dot. "a/b/pic.jpg?x=1" gives name "a/b/pic.jpg", a last slash at index 3 and so "pic.jpg";
     * "a/b/pic" gives null, and null or empty input gives null.
     */
    public static String getSplashImgFileName(String img_url) {
        String name = null;
        String end = null;
        if (!TextUtils.isEmpty(img_url)) {
            if (img_url.contains("?")) {
                name = img_url.split("\\?")[0];
                end = img_url.substring(name.lastIndexOf("/") + 1, name.length());
            } else {
                end = img_url.substring(img_url.lastIndexOf("/") + 1, img_url.length());
            }
            if (end.contains(".")) {
                return end;
            }
        }
        return null;
    }

    /**
     * Blanks the stored splash JSON, makes sure the folders exist through UtilFile.initAllFolders,
     * and then deletes the files directly inside the "house" subfolder of the default folder.
     */
    public void clearSplashInfo() {
        AgSP.putStringToSP(BasicApplication.getContext(), "key_ad_json", "");
        String key = "house";

        UtilFile.initAllFolders(BasicApplication.getContext(), key);

        String folderPath = UtilStr.getDefaultFolder() + File.separator + key + File.separator;
        File folder = new File(folderPath);
        if (folder.exists() && folder.listFiles().length > 0) {
            File[] files = folder.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * First of two chained requests. This one is signed over its own params. On state 0 it stores
     * the user JSON and ym_uid, then starts the profile request with that uid; a nonzero state
     * shows the server's msg as a notice.
     */
    public void getUserInfo(String userID) {

        HttpRequest request = new HttpRequest("https://user.app.example/user/index/getInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A fresh Gson is used per call. Any exception in this block, such as
                    // getData() returning null, ends the handler with nothing shown.
                    UserInfoWrapper wrapper = new Gson().fromJson(response.toString(), UserInfoWrapper.class);
                    if (wrapper.getState() == 0) {
                        AgSP.putStringToSP(BasicApplication.getContext(), AppConfig.USER_INFO_JSON, response.toString());
                        String ym_uid = wrapper.getData().getYm_uid();
                        AgSP.putStringToSP(BasicApplication.getContext(), "hHOUSE_WEB_PLAN", ym_uid);
                        // Created only after the first request succeeded, so the two always run in
                        // that order.
                        HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    if (response != null && response.optInt("state") == 0) {
                                        // On success it sets "ƒ" to true, notifies
                                        // "modifyUserInfo" observers and overwrites
                                        // key_user_info_json. A nonzero state shows the "data"
                                        // text instead.
                                        AgSP.putBooleanToSP("ƒ", true);
                                        NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
                                        AgSP.putStringToSP(BasicApplication.getContext(), "key_user_info_json", response.toString());
                                    } else if (response != null) {
                                        ToastUtil.showNotice(response.getString("data"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(HttpException e, JSONObject response) {

                            }
                        });
                        request.addParam("u_id", ym_uid);
                        request.addParam("type", "self");
                        request.addParam("ver", "5.9.5");
                        request.start();

                    } else {
                        ToastUtil.showNotice(wrapper.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(HttpException e, JSONObject response) {
                // network errors are delivered without a response body
                Log.e("TAG", String.valueOf(response));
                try {
                    // For those, toString throws and the catch ends the handler with no notice;
                    // with a body, the server's msg is shown.
                    BaseWrapper wrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(wrapper.getMsg());
                } catch (Exception e1) {
                }

            }
        });
        request.addParam("business", AppConfig.business + "");
        // The time is sent in whole seconds.
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        request.addParam("uid", userID);
        // The sign must be added last because it is computed from getParams(); a param added after
        // this line would not be covered by it.
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

}
