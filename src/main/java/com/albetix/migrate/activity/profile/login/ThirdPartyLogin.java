/*
 * Drives third-party sign-in with QQ (through the UMeng share API) or WeChat. The QQ path
 * authorizes and keeps the token and openid in fields. It posts them to the user service, then
 * either opens a phone-binding screen or chains user-info, status-sync and profile requests. The
 * profile step stores the result, posts a PageRefreshEvent and picks the next screen. A loading
 * dialog on the host activity stays up across the chain and is dismissed on each failure path. The
 * WeChat path only sends the auth request; this class does not handle its reply.
 */
package com.albetix.migrate.activity.profile.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.daily.AtAssessGuide;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.login.BindPhoneActivity;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.PageRefreshEvent;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.service.RSAHelper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLogin {

    /**
     * Null until startLoginByQQ runs, which reassigns it on every call.
     */
    public UMShareAPI mShareAPI;
    /**
     * Recreated on each QQ login and logged out once the flow reaches phone binding or a saved
     * profile.
     */
    private Tencent mTencent;
    protected Activity mActivity;
    /**
     * access_token and openid are written by the QQ auth callback and read later by loginByQQ, so
     * they must be set before that request is built.
     */
    String access_token;
    String openid;
    /**
     * Optional; receives an empty string only when the final profile step ends without taking an
     * earlier navigation branch.
     */
    private STaskNetListener loginListener;

    public ThirdPartyLogin(Activity activity) {
        this.mActivity = activity;
    }

    public void setLoginListener(STaskNetListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * 启动QQ登录
     */
    public void startLoginByQQ(final SHARE_MEDIA platformMedia) {
        // With no host activity, returns before any SDK object is created.
        Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        String appId = "YOUR_QQ_APP_ID";
        mTencent = Tencent.createInstance(appId, BasicApplication.getContext());
        if (mTencent != null) {
            mTencent.setOpenId("YOUR_QQ_APP_ID");// 设置openid
        }

        UMAuthListener umAuthListener = new UMAuthListener() {

            // Reads the token and openid, then asks for server time and builds "token:openid:X",
            // where X is the time or the error text. For example, token "abc", openid "u1" and
            // time "1000" give "abc:u1:1000", passed to loginByQQ as type "2".
            void doComplete(Map<String, String> data) {
                data.keySet();
                access_token = data.get("access_token");
                openid = data.get("openid");
                // Both callbacks continue the login, so a failed time lookup still proceeds, with
                // the error text in place of the time.
                UtilWeb.getServerTime(new STaskNetListener() {
                    @Override
                    public void onTaskCompleted(String result) {
                        String data = access_token + ":" + openid + ":" + result;
                        loginByQQ(data , "2");
                    }

                    @Override
                    public void onTaskFailed(String httpErrorInfo) {
                        String data = access_token + ":" + openid + ":" + httpErrorInfo;
                        loginByQQ(data , "2");
                    }
                });

            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // An empty result map or a platform other than QQ is dropped silently: no toast
                // and no request.
                if (data.size() > 0) {
                    if (platform == SHARE_MEDIA.QQ) {
                        doComplete(data);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows a fixed message for an authorization error; the flow stops here.
                ToastUtil.showMessage("\u6388\u6743\u5931\u8d25");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showMessage("\u53d6\u6d88\u6388\u6743");
            }
        };

        mShareAPI = UMShareAPI.get(mActivity);
        // Without the QQ app installed, a web page opens instead and the auth listener is never
        // used.
        boolean installed = mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ);
        if (!installed) {
            Uri uri = Uri.parse("http://im.qq.com/mobileqq");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            mActivity.startActivity(intent);
        } else {
            // Authorizes with the media passed in, but onComplete proceeds only when the callback
            // reports QQ.
            mShareAPI.doOauthVerify(mActivity, platformMedia, umAuthListener);
        }
    }

    /**
     * 调用QQ登录接口
     *
     * @param openUserId
     */
    protected void loginByQQ(String openUserId , String type) {
        // 加密QQ用户信息
        final String log_key = RSAHelper.encrypt(openUserId);

        // log_key is the RSA-encrypted token string; it is not sent with this request and is only
        // passed to the binding screen.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog("");
        }
        // Start time in fractional seconds, used to report elapsed time to HnbAgent on both
        // onSuccess outcomes; onError records nothing.
        final double mStartTime = System.currentTimeMillis() / 1000.0;

        HttpRequest request = new HttpRequest("https://user.service.example/user/third/loginAuth", new JSONObjectCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissLoadingDialog();
                }
                UserInfoWrapper userInfoWrapper = new Gson().fromJson(response.toString(), UserInfoWrapper.class);
                // A nonzero state records a failed call and shows the server's msg field.
                if (response == null || userInfoWrapper.getState() != 0) {
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }
                    double elapsedTime = System.currentTimeMillis() / 1000.0 - mStartTime;
                    HnbAgent.onRecordNet(null,"https://user.service.example/user/third/loginAuth", elapsedTime, false);
                    ToastUtil.showNotice(response.optString("msg"));
                    return;
                }
                int errorCode = response.optInt("errorCode");
                double elapsedTime = System.currentTimeMillis() / 1000.0 - mStartTime;
                HnbAgent.onRecordNet(null,"https://user.service.example/user/third/loginAuth", elapsedTime, true);
                // Already bound: clears the stored assessment result and continues to getUserInfo
                // with the returned uid, keeping the dialog up.
                if (errorCode == 0 && userInfoWrapper.getData().getHasPhone() == 1) {//已绑定手机

                    AgSP.putStringToSP("assess_result", "");// 清空评估结果
                    getUserInfo(userInfoWrapper.getData().getUid());

                } else if (response != null && userInfoWrapper.getData().getHasPhone() == 0){//未绑定手机

                    // No phone bound: ends the dialog and QQ session and opens binding. Any other
                    // mix of errorCode and hasPhone ends with no navigation.
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }

                    if (mTencent != null) {
                        mTencent.logout(mActivity);
                    }

                    //跳转到绑定手机界面
                    if (mActivity instanceof LoginWithCaptchaActivity) {
                        // From the captcha login screen that screen is finished; elsewhere the
                        // caller stays on the stack. Extras are, in order: tag, platform type,
                        // encrypted key, nickname, avatar URL.
                        UtilUI.startActivityAndFinish(mActivity, BindPhoneActivity.class, new String[]{"tag_pre_key_three_first", type, log_key, userInfoWrapper.getData().getNickname(),userInfoWrapper.getData().getHead_url()});
                    } else {
                        UtilUI.startActivity(mActivity, BindPhoneActivity.class, new String[]{"tag_pre_key_three_first", type, log_key, userInfoWrapper.getData().getNickname(),userInfoWrapper.getData().getHead_url()});
                    }
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissLoadingDialog();
                }
                // Transport failures show a generic network message; the server's body is not
                // read.
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        // Every parameter must be added before "sign", which is computed over the params present
        // at that moment.
        request.addParam("type" , type);        // 第三方平台类型
        request.addParam("business", AppConfig.business + "");
        // Whole seconds since the epoch, as in the other signed requests.
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        request.addParam("app_id", "YOUR_QQ_APP_ID");
        request.addParam("open_id", openid);
        request.addParam("access_token", access_token);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(final String uid) {
        HttpRequest request = new HttpRequest("https://user.service.example/user/index/getInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    UserInfoWrapper userInfoWrapper = new Gson().fromJson(response.toString(), UserInfoWrapper.class);
                    // On state 0 the raw response is saved, then the local and remote user states
                    // are compared.
                    if (userInfoWrapper.getState() == 0) {

                        // 保存用户信息到本地
                        AgSP.putStringToSP(mActivity, AppConfig.USER_INFO_JSON, response.toString());

                        //保存评估ym_uid
                        String hHOUSE_WEB_PLAN = userInfoWrapper.getData().getYm_uid();
                        AgSP.putStringToSP(mActivity, "hHOUSE_WEB_PLAN", hHOUSE_WEB_PLAN);

                        String userStatus = AgSP.getStringFromSP(" key_user_status", "WANT_IM");
                        String remoteUserStatus = userInfoWrapper.getData().getUser_state();

                        // Remote state "0" or "1" maps to "WANT_IM", any other value to "WANT_HF".
                        // A match with the local status skips setInfo; for example, remote "2"
                        // with local "WANT_IM" differ, so setUserInfo runs first.
                        String defaultStatus = ("1".equals(remoteUserStatus) || "0".equals(remoteUserStatus)) ? "WANT_IM" : "WANT_HF";
                        if (defaultStatus.equals(userStatus)) {
                            getOldUserInfo(hHOUSE_WEB_PLAN);
                        } else {
                            setUserInfo(hHOUSE_WEB_PLAN);
                        }
                    } else {
                        if (mActivity instanceof BaseActivity) {
                            ((BaseActivity) mActivity).dismissLoadingDialog();
                        }
                        ToastUtil.showNotice(userInfoWrapper.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or storing, including a missing data object,
                    // ends the dialog and shows the generic error.
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showMessage(R.string.net_error_remind);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
                // The dialog is dismissed after logging. The server message is shown only if the
                // body parses as a BaseWrapper; a parse failure is swallowed.
                Log.e("TAG", response.toString());
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissLoadingDialog();
                }
                try {
                    BaseWrapper baseWrapper = new Gson().fromJson(response.toString(), BaseWrapper.class);
                    ToastUtil.showNotice(baseWrapper.getMsg());
                } catch (Exception e) {
                }
            }
        });
        request.addParam("business", AppConfig.business + "");
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        request.addParam("uid", uid);
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    /**
     * 设置用户状态接口
     *
     * @param hnbUserId
     */
    private void setUserInfo(final String hnbUserId) {
        // The local status is read once, when the request is built, not when it returns.
        String userStatus = AgSP.getStringFromSP(" key_user_status", "WANT_IM");

        HttpRequest request = new HttpRequest("https://user.service.example/user/index/setInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Success continues the chain with the id this method received.
                if (response != null && response.optInt("state") == 0) {
                    getOldUserInfo(hnbUserId);
                } else {
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showMessage(R.string.net_error_remind);
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissLoadingDialog();
                }
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        request.addParam("business", AppConfig.business + "");
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        // "WANT_IM" maps to "1"; any other stored value maps to "2".
        request.addParam("user_state", userStatus.equals("WANT_IM") ? "1" : "2");
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    /**
     * 获取老用户信息
     */
    private void getOldUserInfo(String uid) {
        // Last step of the chain; it dismisses the dialog first on every onSuccess call.
        HttpRequest request = new HttpRequest(AppConfig.URL_MY_USERINFO, new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }
                    // State 0 stores the profile and sets a flag. It updates the shared user prefs
                    // and posts a PageRefreshEvent for listening screens.
                    if (response != null && response.optInt("state") == 0) {
                        AgSP.putStringToSP("key_user_info_json", response.toString());
                        AgSP.putBooleanToSP("\u0192", true);
                        UtilStr.setPrefUserInfo(BasicApplication.getContext(), response.toString());
                        EventBus.getDefault().post(new PageRefreshEvent());

                        ToastUtil.showSuccess(R.string.menu_in_login);

                        // The QQ session is no longer needed once the profile is saved.
                        if (mTencent != null) {
                            mTencent.logout(mActivity);
                        }
                        // Checked in order and each returns early, so only the fall-through case
                        // reaches loginListener. A return from the previous screen just finishes
                        // the current activity.
                        if ("hf_login_back".equals(LoginWithCaptchaActivity.previousAct)) {
                            mActivity.finish();
                            return;
                        }

                        // 评估流程
                        if (AtAssessGuide.isAssessActivity || com.albetix.migrate.activity.guide.AtAssessGuide.isAssessActivity) {
                            // Both assessment flags are cleared before routing, so a later login
                            // does not take this branch again.
                            AtAssessGuide.isAssessActivity = false;
                            com.albetix.migrate.activity.guide.AtAssessGuide.isAssessActivity = false;
                            // Restarts the main screen with clear-top, passing 0.
                            UtilUI.startAtClearTop(mActivity, AtMain.class, 0);
                            return;
                        }

                        // 消息流程
                        if ("AtMain_Message".equals(LoginWithCaptchaActivity.previousAct)) {
                            // The message flow reopens the main screen, passing the message tag.
                            UtilUI.startAtClearTop(mActivity, AtMain.class, "AtMain_Message");
                            return;
                        }

                        // The listener below still runs after the captcha screen is finished.
                        if (mActivity instanceof LoginWithCaptchaActivity) {
                            mActivity.finish();
                        }

                        if (loginListener != null) {
                            loginListener.onTaskCompleted("");
                        }

                    } else {
                        // getString throws JSONException when "data" is absent; the catch below
                        // handles it.
                        ToastUtil.showNotice(response.getString("data"));
                    }
                } catch (JSONException e) {
                    if (mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).dismissLoadingDialog();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
                // Failures only dismiss the dialog and show no message.
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissLoadingDialog();
                }
            }
        });

        // Unlike the other requests, this one carries no time or sign.
        request.addParam("u_id", uid);
        request.addParam("type", "self");
        request.addParam("ver", "5.9.5");
        request.start();
    }

    /**
     * Creates the API from the application context; mActivity is used only to open the download
     * page.
     */
    public void loginByWeChatOrigin() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        Context context = BasicApplication.getContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        if (api == null) {
            return;
        }
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean installed = api.isWXAppInstalled();
        // Without WeChat installed, a web page opens; a missing browser is caught and logged.
        if (!installed) {
            try {
                Uri uri = Uri.parse("http://weixin.qq.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            //判断当前版本是否支持获取微信用户信息
            boolean supportApi = api.getWXAppSupportAPI() >= 0x22000001;
            // Below the required API level nothing is sent and the user gets no feedback.
            if (supportApi) {
                final SendAuth.Req req = new SendAuth.Req();
                //应用授权作用域，如获取用户信息
                req.scope = "snsapi_userinfo";
                //自定义字段
                req.state = "wechat_sdk_demo_test";
                //向微信发送请求
                req.transaction = String.valueOf(System.currentTimeMillis());
                // The transaction is the current time in milliseconds, so each request gets its
                // own id. The method returns without waiting for the result.
                api.sendReq(req);
            }
        }
    }
}
