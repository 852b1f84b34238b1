/*
 * Turns a URL clicked inside an H5 page into a native action: opening a screen, dialing, going
 * back, downloading a file, launching a WeChat mini program, or loading another web page.
 * dealWithJumpUrl trims the URL and calls parseUrlParams, which resets the shared static map to
 * defaults and copies in any recognized query parameters. A switch on the LOCAL_TYPE value then
 * picks a native target. An empty value hands control to jumpH5, which matches path fragments and
 * passes "ios"-prefixed commands through lowerIosCommand to dealWithIosTypeJump. Every step after
 * parsing reads the same static map, so the parse must come first in each call, and the Context
 * overloads mirror the Activity ones; 0 means the URL was handled here and -1 means it was not.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.ClassRoomActivity;
import com.albetix.migrate.activity.home.subpage.AtAllConfig;
import com.albetix.migrate.activity.home.subpage.AtServiceList;
import com.albetix.migrate.activity.profile.AtMyTicket;
import com.albetix.migrate.activity.profile.chat.AtPersonalChat;
import com.albetix.migrate.activity.project.AtProject;
import com.albetix.migrate.activity.project.AtSelectNation;
import com.albetix.migrate.activity.qa.AtAsk;
import com.albetix.migrate.activity.qa.AtHnbQa;
import com.albetix.migrate.activity.qa.AtQAComment;
import com.albetix.migrate.activity.qa.AtTagSubject;
import com.albetix.migrate.activity.theme.AtTheme;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.activity.theme.video.AtVideoPlay;
import com.albetix.migrate.activity.tribe.AtTribeDetail;
import com.albetix.migrate.activity.webview.AtPullWebView;
import com.albetix.migrate.activity.webview.AtRedirectWebView;
import com.albetix.migrate.activity.webview.AtWebView;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.base.ActivityManager;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.http.request.RequestDownLoad;
import com.albetix.migrate.webview.HnbWebView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLDecoder;
import java.util.Map;

/**
 * H5网页之间的顶部菜单及跳转等操作
 */
public class JumpHelper {

    /**
     * Lazily created by getInstance. The constructor is public, so other instances can still be
     * made, and all of them share the static map below.
     */
    private static JumpHelper mInstance;
    /**
     * Log tag used by parseUrlParams when it traces each key and its value.
     */
    private final String TAG = "JumpHelper";
    /**
     * Holds the jump flags parsed from the most recent URL, keyed by the JumpParams names. It is
     * public and static, so every instance and any outside reader sees the values of whichever URL
     * was parsed last. Values are strings such as "1" and "0" and are compared with "0".equals or
     * "1".equals, so a missing key matches neither.
     */
    public static ArrayMap<String, String> map = new ArrayMap<String, String>();

    //初始化默认值
    static {
        // Values in place before the first parse; from then on resetMap rewrites these keys at the
        // start of every parseUrlParams call.
        map.put(JumpParams.SHOW_TITLE_BAR, "1");
        map.put(JumpParams.IS_LOCAL, "0");
        map.put(JumpParams.NEED_REFRESH, "0");
        map.put(JumpParams.LOCAL_TYPE, "");
        map.put(JumpParams.ORDER_BACK, "1");
        map.put(JumpParams.INSIDE_THE_PAGE, "0");
        map.put(JumpParams.SHOW_TEL, "0");
        map.put(JumpParams.SHOW_SHARE, "1");
        map.put(JumpParams.SHOW_BACK, "1");
        map.put(JumpParams.SHOW_CONSULT, "0");
        map.put(JumpParams.SHOW_TOP_TITLE, "1");
        map.put(JumpParams.LOCAL_PAGE_PARAMS, "");
        map.put(JumpParams.WHICH_CONSULT, "0");
        map.put(JumpParams.CONTENT_OFFSET_STATUS_BAR, "0");
        map.put(JumpParams.TOP_MENU_COLOR, "00000000");
    }

    /**
     * 局部参数重置
     */
    private void resetMap() {
        // Restores every flag before a new URL is parsed, so a flag set by an earlier URL (for
        // example _is_jump_native=1) does not leak into the next one; parseUrlParams then
        // overwrites only the keys the new URL carries. parseUrlParams looks only for keys already
        // in the map, so a new flag needs a put here and in the static block besides its constant
        // in JumpParams. The map is recreated if outside code set the public field to null.
        if (map == null) {
            map = new ArrayMap<>();
        }
        map.put(JumpParams.IS_LOCAL, "0");
        map.put(JumpParams.NEED_REFRESH, "0");
        map.put(JumpParams.SHOW_TITLE_BAR, "1");
        map.put(JumpParams.LOCAL_TYPE, "");
        map.put(JumpParams.ORDER_BACK, "1");
        map.put(JumpParams.INSIDE_THE_PAGE, "0");
        map.put(JumpParams.SHOW_TEL, "0");
        map.put(JumpParams.SHOW_SHARE, "1");
        map.put(JumpParams.SHOW_BACK, "1");
        map.put(JumpParams.SHOW_CONSULT, "0");
        map.put(JumpParams.SHOW_TOP_TITLE, "1");
        map.put(JumpParams.LOCAL_PAGE_PARAMS, "");
        map.put(JumpParams.WHICH_CONSULT, "0");
        map.put(JumpParams.CONTENT_OFFSET_STATUS_BAR, "0");
        map.put(JumpParams.TOP_MENU_COLOR, "0");
    }

    /**
     * Serves here as a holder of string constants; each one is the name of a query parameter an H5
     * URL can carry to steer native behaviour, and resetMap supplies its default. For example, a
     * URL ending in ?_jump_native_obj=tribe_detail&_jump_native_obj_value=42 leaves LOCAL_TYPE as
     * "tribe_detail" and LOCAL_PAGE_PARAMS as "42", and dealWithJumpUrl then opens AtTribeDetail
     * with "42". Runtime retention and the parameter target also let it mark String parameters.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.PARAMETER})
    public static @interface JumpParams {

        // The value "0" hides the native title bar, so the generic branches open FullScreenWebView
        // instead of AtWebViewDefault. Any other value, including the default "1", keeps
        // AtWebViewDefault.
        String SHOW_TITLE_BAR = "_is_show_native_top_menu";
        /**
         * 是否本地页面跳转
         */
        String IS_LOCAL = "_is_jump_native";
        /**
         * 是否需要刷新
         * 1:需要刷新
         * 0:不需要刷新
         */
        String NEED_REFRESH = "_is_return_refresh";
        /**
         * 本地页面跳转类型，列举几个：
         * 登录:user_login
         * 个人主页:personal_userinfo
         * 1对1聊天框:personal_chat
         * 部落详情:tribe_detail
         * 打电话:call_phone
         * 关闭当前页面:goback
         * 项目页面:nationproject
         */
        String LOCAL_TYPE = "_jump_native_obj";
        /**
         * 是否逐级返回
         * 1:是
         * 0:否
         */
        String ORDER_BACK = "_is_gradually_return";
        /**
         * 是否web内页跳转
         * 1:是
         * 0:否
         */
        String INSIDE_THE_PAGE = "_is_inside_the_page";
        /**
         * 是否有电话按钮
         * 1:是
         * 0:否
         */
        String SHOW_TEL = "_is_show_native_top_menu_tel";
        /**
         * 是否有分享按钮
         * 1:是
         * 0:否
         */
        String SHOW_SHARE = "_is_show_native_top_menu_share";
        /**
         * 是否显示返回按钮
         */
        String SHOW_BACK = "_is_show_native_top_menu_return";
        /**
         * 是否显示浮动咨询按钮
         * 1:是
         * 0:否
         */
        String SHOW_CONSULT = "_is_show_native_float_consult";
        /**
         * 是否加载H5上标题
         * 1:是
         * 0:否
         */
        String SHOW_TOP_TITLE = "_is_show_native_top_menu_title";
        /**
         * 本地页面跳转所带参数
         * 所带参数放再页面上
         * 例如：&_jump_native_obj_value=china
         */
        String LOCAL_PAGE_PARAMS = "_jump_native_obj_value";
        /**
         * 咨询类型
         * 1:是
         * 0:否
         */
        String WHICH_CONSULT = "_jump_overseas_house_consult";
        /**
         * 内容是否往下偏移状态栏的高度
         * 1:是
         * 0:否
         */
        String CONTENT_OFFSET_STATUS_BAR = "_is_content_off_set_statubar";
        /**
         * 顶部菜单栏背景颜色
         */
        String TOP_MENU_COLOR = "_is_native_top_menu_color";

    }


    /**
     * Public, so the class also works without getInstance; apart from the constant TAG, no state
     * is kept per instance.
     */
    public JumpHelper() {
    }

    /**
     * Returns the shared instance and creates it on first use. The method is synchronized and also
     * locks on the class inside, so only one instance is ever created through this path.
     */
    public static synchronized JumpHelper getInstance() {
        if (mInstance == null) {
            synchronized (JumpHelper.class) {
                if (mInstance == null) {
                    mInstance = new JumpHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 网页跳转拦截处理 - Activity
     * 0:拦截并处理了，-1：没拦截并且没处理
     */
    public int dealWithJumpUrl(Activity mActivity, HnbWebView webView, String... params) {
        // params[0] is the clicked URL, and any further elements are forwarded unchanged to the
        // web-view activities that the generic branches open. With no URL at all, nothing is
        // intercepted.
        if (params.length == 0) return -1;

        //去掉首尾空格，否则带空格的url拦截不了
        String mUrl = params[0].trim();
        // This lower-cased copy is used only for matching in jumpH5. The original mUrl keeps its
        // case because it is what gets loaded, downloaded or searched for parameters.
        String mTmpUrl = mUrl.toLowerCase();

        // The field is public and may have been set to null from outside. This check runs before
        // parseUrlParams, which would otherwise recreate the map.
        if (map == null) return -1;
        // Must run before the reads below and before jumpH5, because they all take their flags
        // from the map this call fills.
        parseUrlParams(mUrl);

        // The switch key is lower-cased before matching, so "Tribe_Detail" and "tribe_detail" pick
        // the same case.
        String _jump_native_obj = map.get(JumpParams.LOCAL_TYPE);
        String _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);

        // When no native target is named, the URL is matched by its path in jumpH5, and its 0 or
        // -1 becomes this method's result.
        if (TextUtils.isEmpty(_jump_native_obj)) {
            return jumpH5(mUrl, mTmpUrl, mActivity, webView, params);
        }

        //本地跳转的地方

        switch (_jump_native_obj.toLowerCase()) {
            // The number comes from _jump_native_obj_value. Without one nothing happens, yet the
            // method still returns 0, as it does after every case of this switch.
            case "call_phone"://打电话
                String att_tel = map.get(JumpParams.LOCAL_PAGE_PARAMS);//手机号
                if (!TextUtils.isEmpty(att_tel)) DialogFactory.openDial(mActivity, att_tel);
                break;
            // Opens AtSelectNation and passes the _jump_native_obj_value string along only when
            // one is present.
            case "condition_test"://条件测试
                String mUrlCondiction = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (TextUtils.isEmpty(mUrlCondiction)) {
                    UtilUI.startActivity(mActivity, AtSelectNation.class);
                } else {
                    UtilUI.startActivity(mActivity, AtSelectNation.class, mUrlCondiction);
                }
                break;
            // Steps back in the web view's own history when it can. The activity closes only when
            // there is no earlier page or no web view was given.
            case "goback": //回退事件
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        UtilUI.closeActivity(mActivity);
                    }
                } else {
                    UtilUI.closeActivity(mActivity);
                }
                break;
            case "personal_chat":
                //一对一聊天
                String user_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);//用户ID
                // Gates on a boolean preference read through AgSP under a fixed key, default
                // false, not on UtilUI.userIsLogin. When it is false the login screen opens with
                // "AtOtherUserCenter" as its tag.
                if (!AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                    UtilUI.startAtLogin(mActivity, "AtOtherUserCenter");
                } else {
                    // The user id goes through Local2H5SplitParams with the SHOW_SHARE key and
                    // "0", and the result becomes the first extra for AtPersonalChat, followed by
                    // two empty strings.
                    UtilUI.startActivity(mActivity, AtPersonalChat.class, UtilStr.Local2H5SplitParams(user_id, JumpParams.SHOW_SHARE, "0", null, null), "", "");
                }
                break;
            // Opens the other-user profile for the id in _jump_native_obj_value; an empty id does
            // nothing.
            case "personal_userinfo": //跳转用户个人主页
                String str_home_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(str_home_id)) {
                    UtilUI.startOthersActivity(mActivity, str_home_id);
                }
                break;
            // Both names reach AtProject because the two labels share one body by fall-through.
            case "project": //项目
            case "nationproject"://所有专业服务页面(移民难?)
                UtilUI.startActivity(mActivity, AtProject.class);
                break;
            // Clears the global AppConfig.IS_CHOOICE flag first and then opens the evaluation with
            // no URL. The ios jumpintoimassess command does the same but passes its command
            // string.
            case "assess":
                //测评移民
                AppConfig.IS_CHOOICE = false;
                UtilUI.startEvaluate(mActivity, null);
                break;
            // With an id, the detail URL is built from a fixed site prefix, the id and ".html";
            // for example, id 1234 gives ".../theme/detailforapp/1234.html". Without an id, the
            // original params open a default web view.
            case "theme": //进入具体的帖子
                String str_theme_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);//主题ID
                if (!TextUtils.isEmpty(str_theme_id)) {
                    UtilUI.startAtTheme(mActivity, "https://m.portal.example/theme/detailforapp/" + str_theme_id + ".html", "", "");
                } else {
                    UtilUI.startActivity(mActivity, AtWebViewDefault.class, params);
                }
                break;
            // Shows the report dialog for the theme id with the fixed type "tribe-theme" and hands
            // the web view over as well. An empty id shows nothing.
            case "theme_report"://原创帖 举报
                String theme_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(theme_id))
                    DialogFactory.showReportDialog(mActivity, theme_id, "tribe-theme", webView);
                break;
            // Opens AtTribeDetail for the tribe id; an empty id does nothing.
            case "tribe_detail": //部落主页
                String str_tribe_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(str_tribe_id))
                    UtilUI.startActivity(mActivity, AtTribeDetail.class, str_tribe_id);
                break;
            case "tribe_home": //回到首页的QA标签
                UtilUI.startAtClearTop(mActivity, AtMain.class, "AtMain_QA");
                break;
            case "ymclasslist": //所有课程列表
                UtilUI.startActivity(mActivity, ClassRoomActivity.class);
                break;
            case "allservice": // 全部服务
                UtilUI.startActivity(mActivity, AtAllConfig.class);
                break;
            // Here _jump_native_obj_value holds the video address. UtilStr.getParamsForVideo turns
            // it into the extras for AtVideoPlay, the same helper the ios jumpintovideo command
            // applies to its whole command string.
            case "video": //视频页面
                String videoRealUrl = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(videoRealUrl)) {
                    UtilUI.startActivity(mActivity, AtVideoPlay.class, UtilStr.getParamsForVideo(videoRealUrl));
                }
                break;

            // Posting inside a tribe and a plain new post are told apart by whether the raw URL
            // contains "&topicId=".
            case "post_theme": //发布原创
                // With a topic, title, tribeName and topicId are read from the URL, and the last
                // two are joined as name=id. For example, tribeName=Travel and topicId=7 give
                // "Travel=7", which is sent as the third extra after the title and an empty
                // string. With a topic but no title, nothing opens.
                if (mUrl.contains("&topicId=")) {//创建部落时，发布原创
                    String themeTitle = UtilStr.getUrlParameter(mUrl, "title");
                    if (!TextUtils.isEmpty(themeTitle)) {
                        String bundleNameInfo = UtilStr.getUrlParameter(mUrl, "tribeName");
                        String bundleIdInfo = UtilStr.getUrlParameter(mUrl, "topicId");
                        String bundleRaw = bundleNameInfo + "=" + bundleIdInfo;
                        UtilUI.startActCheckState(mActivity, AtThemeEditor.class, false, "", new String[]{themeTitle, "", bundleRaw});
                    }
                } else {
                    // A plain post opens the editor through startActCheckState with the
                    // "AtPostTheme" tag and no extras.
                    UtilUI.startActCheckState(mActivity, AtThemeEditor.class, false, "AtPostTheme", null);
                }

                break;
            case "user_login": //用户登录，如果没有登录才能进行登录
                if (!UtilUI.userIsLogin()) {
                    // Acts only when UtilUI.userIsLogin is false. The tag passed to the login
                    // screen is "AtWebView" for AtWebView or any subclass of it, and otherwise the
                    // caller's simple class name.
                    UtilUI.startAtLogin(mActivity, mActivity instanceof AtWebView ? "AtWebView" : mActivity.getClass().getSimpleName());
                }
                break;
            // This case and the bia, visa, house and xiechengservice cases and the default branch
            // share one behaviour. Each forwards the original params to FullScreenWebView when
            // _is_show_native_top_menu is "0", and to AtWebViewDefault otherwise.
            case "about": //H5兜底部分 （所有三级模块）
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "bia": //资产评估
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "visa":
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "house":
                //找房子
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "immigration_plan": //移民规划
                UtilUI.startAtPromotionMore(mActivity, 0);
                break;
            case "coupon"://代金券：
                UtilUI.startActCheckState(mActivity,AtMyTicket.class,false,"",null);
                break;
            case "xiechengservice": //携程机票：
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            // AtServiceList picks its list from this extra: "company" here and "bank" in the next
            // case.
            case "overseacompanyrgt": //申请公司
                Intent intent = new Intent(mActivity, AtServiceList.class);
                intent.putExtra("com.albetix.albetix.intent_extra_key", "company");
                mActivity.startActivity(intent);
                // Called right after startActivity, because Android applies the override to the
                // transition that was just started.
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case "overseabanknewact": //留学出国开户
                Intent toBank = new Intent(mActivity, AtServiceList.class);
                toBank.putExtra("com.albetix.albetix.intent_extra_key", "bank");
                mActivity.startActivity(toBank);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            // The URL's parameters play no part here, since the mini program and its page path are
            // fixed in JumpToWechat.
            case "openwxminiprogram":
                JumpToWechat(mActivity);
                break;
            // Any unrecognized native name still opens a web view with the original params, so an
            // unknown _jump_native_obj is never dropped.
            default:
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
        }
        // Returned for every native case, even when a case did nothing because its value was
        // empty, so the caller treats the URL as consumed.
        return 0;
    }

    /**
     * 网页跳转拦截处理 - Context
     */
    public int dealWithJumpUrl(Context mContext, HnbWebView webView, String... params) {

        // Context twin of the Activity overload, with the same cases in a different order. Java
        // picks it only when the caller's static type is not Activity. Calls that need an Activity
        // (the dial and report dialogs, closing, the slide animation) are skipped when the context
        // is not one, and the case still returns 0.
        if (params.length == 0) return -1;

        //去掉首尾空格，否则带空格的url拦截不了
        String mUrl = params[0].trim();
        String mTmpUrl = mUrl.toLowerCase();
        if (map == null) return -1;
        parseUrlParams(mUrl);

        String _jump_native_obj = map.get(JumpParams.LOCAL_TYPE);
        String _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);

        if (TextUtils.isEmpty(_jump_native_obj))
            return jumpH5(mUrl, mTmpUrl, mContext, webView, params);

        //本地跳转的地方
        switch (_jump_native_obj.toLowerCase()) {
            case "call_phone": //打电话
                String att_tel = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                // A non-Activity context cannot show the dial dialog, so the number is dropped.
                if (!TextUtils.isEmpty(att_tel) && mContext instanceof Activity)
                    DialogFactory.openDial((Activity) mContext, att_tel);
                break;
            case "condition_test"://条件测试
                String mUrlCondiction = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (TextUtils.isEmpty(mUrlCondiction)) {
                    UtilUI.startActivity(mContext, AtSelectNation.class);
                } else {
                    UtilUI.startActivity(mContext, AtSelectNation.class, mUrlCondiction);
                }
                break;
            case "personal_userinfo": //跳转用户个人主页
                String str_home_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(str_home_id)) {
                    UtilUI.startOthersActivity(mContext, str_home_id);
                }
                break;
            case "project": //项目
            case "nationproject"://所有专业服务页面(移民难?)
                UtilUI.startActivity(mContext, AtProject.class);
                break;
            case "assess":
                //测评移民
                AppConfig.IS_CHOOICE = false;
                UtilUI.startEvaluate(mContext, null);
                break;
            case "coupon"://代金券：
                UtilUI.startActCheckState(mContext,AtMyTicket.class,false,"",null);

                break;
            // Without an Activity there is nothing to close, but the web view still goes back when
            // it has history.
            case "goback":
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        if (mContext instanceof Activity) {
                            UtilUI.closeActivity((Activity) mContext);
                        }
                    }
                } else {
                    if (mContext instanceof Activity) {
                        UtilUI.closeActivity((Activity) mContext);
                    }
                }
                break;
            case "theme": //进入具体的帖子
                String str_theme_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(str_theme_id)) {
                    UtilUI.startAtTheme(mContext, "https://m.portal.example/theme/detailforapp/" + str_theme_id + ".html", "", "");
                } else {
                    UtilUI.startActivity(mContext, AtWebViewDefault.class, params);
                }
                break;
            case "theme_report"://原创帖 举报
                String theme_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(theme_id) && mContext instanceof Activity)
                    DialogFactory.showReportDialog((Activity) mContext, theme_id, "tribe-theme", webView);
                break;
            case "tribe_home":
                UtilUI.startAtClearTop(mContext, AtMain.class, "AtMain_QA");
                break;
            case "tribe_detail": //部落主页
                String str_tribe_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(str_tribe_id))
                    UtilUI.startActivity(mContext, AtTribeDetail.class, str_tribe_id);
                break;
            case "personal_chat": //1对1聊天框
                String user_id = map.get(JumpParams.LOCAL_PAGE_PARAMS);//用户ID
                if (!AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                    UtilUI.startAtLogin(mContext, "AtOtherUserCenter");
                } else {
                    UtilUI.startActivity(mContext, AtPersonalChat.class, UtilStr.Local2H5SplitParams(user_id, JumpParams.SHOW_SHARE, "0", null, null), "", "");
                }
                break;
            case "user_login": //用户登录，如果没有登录才能进行登录
                if (!UtilUI.userIsLogin()) {
                    UtilUI.startAtLogin(mContext, mContext instanceof AtWebView ? "AtWebView" : mContext.getClass().getSimpleName());
                }
                break;
            case "post_theme": //发布原创
                if (mUrl.contains("&topicId=")) {//创建部落时，发布原创
                    String themeTitle = UtilStr.getUrlParameter(mUrl, "title");
                    if (!TextUtils.isEmpty(themeTitle)) {
                        String bundleNameInfo = UtilStr.getUrlParameter(mUrl, "tribeName");
                        String bundleIdInfo = UtilStr.getUrlParameter(mUrl, "topicId");
                        String bundleRaw = bundleNameInfo + "=" + bundleIdInfo;
                        UtilUI.startActCheckState(mContext, AtThemeEditor.class, false, "", new String[]{themeTitle, "", bundleRaw});
                    }
                } else {
                    UtilUI.startActCheckState(mContext, AtThemeEditor.class, false, "AtPostTheme", null);
                }
                break;
            case "about": //H5兜底部分 （所有三级模块）
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "bia": //资产评估
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "visa":
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "house":
                //找房子
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "immigration_plan":
                UtilUI.startAtPromotionMore(mContext, 0);
                break;
            case "video":
                //视频页面
                String videoSessionId = map.get(JumpParams.LOCAL_PAGE_PARAMS);
                if (!TextUtils.isEmpty(videoSessionId)) {
                    UtilUI.startActivity(mContext, AtVideoPlay.class, UtilStr.getParamsForVideo(videoSessionId));
                }
                break;
            case "ymclasslist": //所有课程列表
                UtilUI.startActivity(mContext, ClassRoomActivity.class);
                break;
            case "allservice": //全部服务
                UtilUI.startActivity(mContext, AtAllConfig.class);
                break;
            case "xiechengservice": //携程机票：
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
            case "overseacompanyrgt": //申请公司
                Intent intent = new Intent(mContext, AtServiceList.class);
                intent.putExtra("com.albetix.albetix.intent_extra_key", "company");
                // Started from the Context itself; the slide animation is applied only when it is
                // an Activity.
                mContext.startActivity(intent);
                if (mContext instanceof Activity)
                    ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case "overseabanknewact": //留学出国开户
                Intent toBank = new Intent(mContext, AtServiceList.class);
                toBank.putExtra("com.albetix.albetix.intent_extra_key", "bank");
                mContext.startActivity(toBank);
                if (mContext instanceof Activity)
                    ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case "openwxminiprogram"://跳转微信小程序
                JumpToWechat(mContext);
                break;
            default:
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                break;
        }
        return 0;
    }

    /**
     * 当_jump_native_obj字段为null时，走的H5跳转的Url判断的拦截流程
     */
    private int jumpH5(String mUrl, String mTmpUrl, Activity mActivity, HnbWebView webView, String... params) {

        // Handles URLs that name no native target by testing the lower-cased copy against fixed
        // prefixes and path fragments in order, and the first match wins. Only two branches can
        // return -1: the ios branch passes on its handler's result, and the in-page branch
        // declines when it has no usable web view.
        String _is_show_native_top_menu;
        // The prefix test runs on the lower-cased copy, but the command handed on is rebuilt from
        // mUrl. Only its command part is lower-cased, so any address after it keeps its case.
        if (mTmpUrl.startsWith("ios")) {
            //ios混合开发的跳转，本地已经有的部分
            return dealWithIosTypeJump(mActivity, lowerIosCommand(mUrl), webView);
        } else if (mTmpUrl.startsWith("tel:")) {
            // The dialer helper receives the lower-cased URL with its "tel:" prefix still
            // attached.
            DialogFactory.openDial(mActivity, mTmpUrl);
        } else if (mTmpUrl.contains("/theme/detailforapp/") || mTmpUrl.contains("/theme/detail/")) {
            // The app detail path and the plain detail path both open the native theme screen with
            // the original-case URL.
            UtilUI.startAtTheme(mActivity, new String[]{mUrl});
        } else if (mTmpUrl.contains("/theme/press.html?")) {//部落中的发布原创跳转
            // Reads the same title, tribeName and topicId as post_theme, but starts the editor
            // with startActivity instead of startActCheckState. Without a title the editor still
            // opens, with no extras.
            String themeTitle = UtilStr.getUrlParameter(mUrl, "title");
            if (!TextUtils.isEmpty(themeTitle)) {
                String bundleNameInfo = UtilStr.getUrlParameter(mUrl, "tribeName");
                String bundleIdInfo = UtilStr.getUrlParameter(mUrl, "topicId");
                String bundleRaw = bundleNameInfo + "=" + bundleIdInfo;
                UtilUI.startActivity(mActivity, AtThemeEditor.class, new String[]{themeTitle, "", bundleRaw});
            } else {
                UtilUI.startActivity(mActivity, AtThemeEditor.class);
            }
        } else if (mTmpUrl.contains("assess/list.html")) {
            //首页已打开时使用startActivityNoFinish，否则startActivityAndFinish
            if (ActivityManager.getInstance().isPointActivityExist(AtMain.class)) {
                // The clicked URL is replaced by AppConfig.URL_ASSESS_RESULT_LIST. When AtMain is
                // on the stack the current page stays. Otherwise it finishes, and the third extra
                // becomes "default" instead of an empty string.
                UtilUI.startActivityNoFinish(mActivity, AtWebViewDefault.class, new String[]{AppConfig.URL_ASSESS_RESULT_LIST, "", ""});
            } else {
                UtilUI.startActivityAndFinish(mActivity, AtWebViewDefault.class, new String[]{AppConfig.URL_ASSESS_RESULT_LIST, "", "default"});
            }
        } else if (mTmpUrl.contains("/project/download.html")) {
            //下载文件
            if (mUrl.contains("m.portal")) {
                // Every occurrence of the mobile-site host fragment is swapped for the www one
                // before the download; other hosts pass unchanged.
                mUrl = mUrl.replace("m.portal", "www.portal");
            }
            // The second argument is the destination directory. The parent of a file inside
            // getExternalFilesDir(null) is that directory itself, so the file name only serves to
            // get the path, and a separator is appended.
            new RequestDownLoad(mActivity).execute(
                    new String[]{mUrl, new File(mActivity.getExternalFilesDir(null), "hi.txt").getParent() + File.separator}
            );
        } else if (mTmpUrl.contains("openwxminiprogram")) {
            //跳转小程序
            JumpToWechat(mActivity);
        } else { //处理其他非本地页面的跳转
            // Generic web link; both flags come from the map filled by this call's parse.
            _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);
            String _is_inside_the_page = map.get(JumpParams.INSIDE_THE_PAGE);
            // The processed URL is used only for the in-page load and its http test, while a newly
            // opened activity still gets the original params.
            String handlingUrl = UtilStr.handleNativePageUrl(mUrl);
            // With _is_inside_the_page=1, the link replaces the page in the current web view when
            // one exists and the processed URL starts with "http", which "https" also does.
            // AtTheme is the exception and opens a new web activity instead.
            if ("1".equals(_is_inside_the_page)) {
                if (webView != null && handlingUrl.startsWith("http")) {
                    if (mActivity instanceof AtTheme) {
                        //在帖子页面中打开新的网页页面
                        UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                    } else {
                        webView.loadUrl(handlingUrl);
                    }
                } else {
                    // Declines the URL when there is no web view or the processed URL is not http,
                    // for example a relative path.
                    return -1;
                }
            } else {
                // Links not marked as in-page always open a new web activity with the original
                // params.
                UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
            }
        }
        return 0;
    }

    /**
     * 当_jump_native_obj字段为null时，走的H5跳转的Url判断的拦截流程(context)
     */
    private int jumpH5(String mUrl, String mTmpUrl, Context mContext, HnbWebView webView, String... params) {

        // Context twin of the jumpH5 above, with the same order of checks and the same results.
        String _is_show_native_top_menu;
        if (mTmpUrl.startsWith("ios")) {
            //ios混合开发的跳转，本地已经有的部分
            return dealWithIosTypeJump(mContext, lowerIosCommand(mUrl), webView);
        } else if (mTmpUrl.startsWith("tel:") && mContext instanceof Activity) {
            // A tel: link from a non-Activity context is not dialed; the test fails and the URL
            // falls through to the later checks instead.
            DialogFactory.openDial((Activity) mContext, mTmpUrl);
        } else if (mTmpUrl.contains("/theme/detailforapp/") || mTmpUrl.contains("/theme/detail/")) {
            UtilUI.startAtTheme(mContext, mUrl);
        } else if (mTmpUrl.contains("/theme/press.html?")) {//部落中的发布原创跳转
            String themeTitle = UtilStr.getUrlParameter(mUrl, "title");
            if (!TextUtils.isEmpty(themeTitle)) {
                String bundleNameInfo = UtilStr.getUrlParameter(mUrl, "tribeName");
                String bundleIdInfo = UtilStr.getUrlParameter(mUrl, "topicId");
                String bundleRaw = bundleNameInfo + "=" + bundleIdInfo;
                UtilUI.startActivity(mContext, AtThemeEditor.class, themeTitle, "", bundleRaw);
            } else {
                UtilUI.startActivity(mContext, AtThemeEditor.class);
            }
        } else if (mTmpUrl.contains("assess/list.html")) {
            //首页已打开时使用startActivityNoFinish，否则startActivityAndFinish
            if (ActivityManager.getInstance().isPointActivityExist(AtMain.class)) {
                UtilUI.startActivityNoFinish(mContext, AtWebViewDefault.class, AppConfig.URL_ASSESS_RESULT_LIST, "", "");
            } else {
                UtilUI.startActivityAndFinish(mContext, AtWebViewDefault.class, AppConfig.URL_ASSESS_RESULT_LIST, "", "default");
            }
        } else if (mTmpUrl.contains("/project/download.html") && mContext instanceof Activity) {
            //下载文件
            if (mUrl.contains("m.portal")) {
                mUrl = mUrl.replace("m.portal", "www.portal");
            }

            // On a non-Activity context the download branch is skipped in the same way, and the
            // URL can end up in the generic web branch.
            new RequestDownLoad((Activity) mContext).execute(
                    new String[]{mUrl, new File(mContext.getExternalFilesDir(null), "hi.txt").getParent() + File.separator}
            );
        } else if (mTmpUrl.contains("openwxminiprogram")) {
            //跳转小程序
            JumpToWechat(mContext);
        } else { //处理其他非本地页面的跳转
            _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);
            String _is_inside_the_page = map.get(JumpParams.INSIDE_THE_PAGE);
            String handlingUrl = UtilStr.handleNativePageUrl(mUrl);
            if ("1".equals(_is_inside_the_page)) {
                if (webView != null && handlingUrl.startsWith("http")) {
                    if (mContext instanceof AtTheme) {
                        //在帖子页面中打开新的网页页面
                        UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
                    } else {
                        webView.loadUrl(handlingUrl);
                    }
                } else {
                    return -1;
                }
            } else {
                UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, params);
            }
        }
        return 0;
    }

    /**
     * H5点击用户登录成功后的逻辑
     *
     * @param isLocal     是否有_jump_native_obj字段
     * @param mNeedToHome 是否需要回到首页
     */
    public static void dealWebJump(boolean isLocal, boolean mNeedToHome, Context mContext) {
        // Runs after a login started from an H5 page. A native-jump or go-home case always
        // restarts at AtMain and finishes the current screen. Otherwise, when ActivityManager
        // reports fewer than two activities, AtMain replaces the current screen, and with more the
        // current screen just closes.
        if (isLocal || mNeedToHome) {
            UtilUI.startActivityAndFinish(mContext, AtMain.class);
        } else {
            if (ActivityManager.getInstance().activityStackSize() < 2) {
                //如果就一个Activity的话
                UtilUI.startActivityAndFinish(mContext, AtMain.class);
            } else {
                // A non-Activity context is left open.
                if (mContext instanceof Activity)
                    UtilUI.closeActivity((Activity) mContext);
            }
        }
    }


    /**
     * ios和android混合开发的跳转
     */
    private int dealWithIosTypeJump(Activity mActivity, String mUrl, HnbWebView webView) {

        // Commands arrive with their command part lower-cased, so the literals below are
        // lower-case, and the .toLowerCase() calls make the mixed-case ones match. Branches are
        // tested top to bottom and the first match wins, which is why reply and post are checked
        // before the broader "ios:jumpintoquestion". The title-bar flag read here comes from the
        // same URL's parse.
        String _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);

        // Uses contains, so "ios:back" anywhere in the command triggers it. The web view goes back
        // when it has history; otherwise the activity closes.
        if (mUrl.contains("ios:back")) {//1->返回
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                UtilUI.closeActivity(mActivity);
            }
            return 0;
        } else if (mUrl.contains("ios:login")) {//2->登录
            // When the stored flag is false, login opens, tagged with the caller. When it is true,
            // an AtWebView with a known URL has cookies set up for that URL through HttpManager
            // before reloading it, so the reload carries them; other screens do nothing.
            if (!AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                UtilUI.startAtLogin(mActivity, mActivity instanceof AtWebView ? "AtWebView" : mActivity.getClass().getSimpleName());
            } else {
                if (mActivity instanceof AtWebView && webView != null) {
                    if (!TextUtils.isEmpty(webView.url)) {
                        HttpManager.getInstance().initWebViewCookie(webView.url);
                        webView.loadUrl(webView.url);
                    }
                }
            }
            return 0;
        } else if (mUrl.startsWith("ios:jumpintovideo")) {//3->视频播放
            // getParamsForVideo receives the whole command string here, not only a part after the
            // colons.
            UtilUI.startActivity(mActivity, AtVideoPlay.class, UtilStr.getParamsForVideo(mUrl));
            return 0;
        } else if (mUrl.contains("ios:jumpIntoPublic".toLowerCase())) {//4->参观体验
            try {
                String[] mTemp = mUrl.split(":");
                if (mTemp.length > 2) {
                    String mRealUrl = URLDecoder.decode(mTemp[2], "UTF-8");
                    // Targets containing "property" always get AtWebViewDefault, whatever the
                    // title-bar flag says. The others follow the flag, and "reservation" targets
                    // first pass through Local2H5SplitParams with SHOW_SHARE and "0".
                    if (mRealUrl.toLowerCase().contains("property")) {
                        UtilUI.startActivity(mActivity, AtWebViewDefault.class, new String[]{mRealUrl});
                    } else if (mRealUrl.toLowerCase().contains("reservation")) {
                        UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, new String[]{UtilStr.Local2H5SplitParams(mRealUrl, JumpParams.SHOW_SHARE, "0", null, null)});
                    } else {
                        UtilUI.startActivity(mActivity, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, new String[]{mRealUrl});
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // A decoding failure is only printed, and the method still returns 0.
                e.printStackTrace();
            }
            return 0;
        } else if (mUrl.equalsIgnoreCase("ios:btnclick")) {//5->关闭当前页面
            // Reached only on an exact, case-insensitive match of the whole command, unlike the
            // contains tests around it.
            UtilUI.closeActivity(mActivity);
            return 0;
        } else if (mUrl.startsWith("ios:jumpintolabellist")) { //7->标签跳转
            //ios:jumpintolabellist:/theme/subject/age.html
            UtilUI.startActivity(mActivity, AtTagSubject.class, new String[]{mUrl.split(":")[2]});
            return 0;
        } else if (mUrl.contains("ios:businessjump")) {//8->业务操作跳转
            // For "freesign" commands, the login screen opens instead of the jump when the stored
            // flag is false.
            if (mUrl.toLowerCase().contains("freesign") && !AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                UtilUI.startAtLogin(mActivity, mActivity instanceof AtWebView ? "AtWebView" : mActivity.getClass().getSimpleName());
                return 0;
            }
            if (mUrl.split(":").length > 3) {
                if (mActivity instanceof AtRedirectWebView) {
                    if (webView != null) {
                        webView.loadUrl("https:" + mUrl.split(":")[3]);
                    } else {
                        UtilUI.startActivity(mActivity, AtRedirectWebView.class, new String[]{"https:" + mUrl.split(":")[3]});
                    }
                } else {
                    UtilUI.startActivity(mActivity, AtRedirectWebView.class, new String[]{"https:" + mUrl.split(":")[3]});
                }
                return 0;
            }
        } else if (mUrl.startsWith("ios:jumpintoquestionreply")) {//10->跳转到QA评论
            // The third piece is a path, which is appended to a fixed site prefix and opened in
            // AtQAComment with two empty extras.
            String actualUrl = mUrl.split(":")[2];
            UtilUI.startActivity(mActivity, AtQAComment.class, new String[]{"https://m.portal.example" + actualUrl, "", ""});
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoquestionpost")) {//11->跳转到发起QA页面
            UtilUI.startActivity(mActivity, AtAsk.class);
            return 0;
        } else if (mUrl.contains("ios:jumpintoquestion".toLowerCase())) {//12->跳转到QA详情
            // Catches question commands other than reply and post, which the two branches above
            // take first; UtilStr.getUrlForQa builds the extras.
            UtilUI.startActivity(mActivity, AtQAComment.class, UtilStr.getUrlForQa(mUrl));
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoproject")) {//14->跳转到不同类型的单个项目页
            // getProjectIdByUrl is called anew for each test and use, and its result chooses the
            // page. Values with "project/detail/" are appended to AppConfig.URL_PROJECT_DETAIL,
            // and other values get an "https:" scheme. Values with "yimin/detail/" also get
            // _is_show_native_top_menu=0, the SHOW_TITLE_BAR parameter, in their query. All three
            // open FullScreenWebView.
            if (UtilStr.getProjectIdByUrl(mUrl).contains("project/detail/")) {
                // Logs at error level under the literal tag "TAG", not under the TAG field.
                Log.e("TAG", AppConfig.URL_PROJECT_DETAIL + UtilStr.getProjectIdByUrl(mUrl));
                UtilUI.startActivity(mActivity, FullScreenWebView.class, new String[]{AppConfig.URL_PROJECT_DETAIL + UtilStr.getProjectIdByUrl(mUrl)});
            } else {
                Log.e("TAG", UtilStr.getProjectIdByUrl(mUrl));
                if (UtilStr.getProjectIdByUrl(mUrl).contains("yimin/detail/")) {
                    UtilUI.startActivity(mActivity, FullScreenWebView.class, new String[]{"https:" + UtilStr.getProjectIdByUrl(mUrl) + "?_is_show_native_top_menu=0"});
                } else {
                    UtilUI.startActivity(mActivity, FullScreenWebView.class, new String[]{"https:" + UtilStr.getProjectIdByUrl(mUrl)});

                }
            }
            return 0;
        } else if (mUrl.contains("ios:jumpintofloor".toLowerCase())) {//15->跳转到原贴界面
            //包含null的为脏数据
            if (mUrl.contains("null")) return -1;
            // Commands containing "null" anywhere have already been refused with -1 just above.
            // getFloorUrlFromUrl builds the target with "AtMyTribe" as its second argument.
            UtilUI.startAtThemeComment(mActivity, UtilStr.getFloorUrlFromUrl(mUrl, "AtMyTribe"));
            return 0;
        } else if (mUrl.contains("ios:jumpintonation")) { //17->跳转其他H5页面导航
            // getBusinessJumpUrl extracts the target. Policy, immraiders and lifeguide paths open
            // in AtPullWebView; any other target opens in AtWebViewDefault with NEED_REFRESH set
            // to "1" through Local2H5SplitParams, plus two empty extras.
            String mtmpUrl = UtilStr.getBusinessJumpUrl(mUrl);
            if (mtmpUrl.contains("national/policy/") ||/*政策*/
                    mtmpUrl.contains("national/immraiders") ||/*攻略*/
                    mtmpUrl.contains("national/lifeguide")/*生活*/) {
                UtilUI.startActivity(mActivity, AtPullWebView.class, new String[]{mtmpUrl});
            } else {
                UtilUI.startActivity(mActivity, AtWebViewDefault.class, new String[]{UtilStr.Local2H5SplitParams(mtmpUrl, JumpParams.NEED_REFRESH, "1", null, null), "", ""});
            }
            return 0;
        } else if (mUrl.startsWith("ios:creatnewtheme")) {//18->创建帖子页
            // The same editor entry as post_theme without a topic.
            UtilUI.startActCheckState(mActivity, AtThemeEditor.class, false, "AtPostTheme", null);
            return 0;
        } else if (mUrl.startsWith("ios:createnewqa")) {//19->创建QA入口
            UtilUI.startActCheckState(mActivity, AtAsk.class, false, "AtAsk", null);
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoqA".toLowerCase())) {//20->跳转到QA首页
            UtilUI.startActivity(mActivity, AtHnbQa.class);
            return 0;
        } else if (mUrl.contains("ios:jumpintotheme")) {//22->跳转到单个帖子界面
            // A theme command containing "null" is swallowed: nothing opens, yet 0 is returned,
            // unlike the floor command, which returns -1.
            if (!mUrl.contains("null"))
                UtilUI.startAtTheme(mActivity, UtilStr.getThemeArrayFromUrl(mUrl));
            return 0;
        } else if (mUrl.contains("ios:jumpintocod".toLowerCase())) {//23->跳转到审核详情
            String[] mTmpCodeJump = mUrl.split(":");
            // Requires at least four pieces, but only the third, a path, is used and joined to the
            // fixed site prefix. With fewer pieces the chain falls through to -1.
            if (mTmpCodeJump.length > 3) {
                UtilUI.startActivity(mActivity, AtWebViewDefault.class, new String[]{"https://m.portal.example" + mTmpCodeJump[2]});
                return 0;
            }
        } else if (mUrl.startsWith("ios:jumpintouserinfo")) {//24->跳转到个人主页
            // The whole command string is passed on, not a parsed id.
            UtilUI.startOthersActivity(mActivity, mUrl);
            return 0;
        } else if (mUrl.contains("ios:jumpintosingletribe")) { //跳转到单个部落
            // Opens the tribe whose id is the third piece; a shorter command does nothing but
            // still returns 0.
            if (mUrl.split(":").length > 2)
                UtilUI.startActivity(mActivity, AtTribeDetail.class, new String[]{mUrl.split(":")[2]});
            return 0;
        } else if (mUrl.contains("ios:jumpintoimassess".toLowerCase())) {//跳转过来的H5 - 移民测评
            // Resets the same global flag as the native assess case, but passes the command string
            // to the evaluation.
            AppConfig.IS_CHOOICE = false;
            UtilUI.startEvaluate(mActivity, mUrl);
            return 0;
        } else if (mUrl.contains("ios:jumpintoreport")) {
            //举报帖子
            String[] mReportRaw1 = mUrl.split(":");
            // The report id is the fourth piece; a shorter command shows nothing and returns 0.
            if (mReportRaw1.length > 3) {
                DialogFactory.showReportDialog(mActivity, mReportRaw1[3], "tribe-theme", webView);
            }
            return 0;
        }
        else {
            // Unknown commands are declined.
            return -1;
        }

        // Reached only when businessjump or jumpintocod matched but had too few colon pieces;
        // every other branch returns earlier.
        return -1;
    }

    /**
     * Context twin of the command handler above, with the same commands in the same order. Steps
     * that need an Activity (closing, the report dialog) are skipped for other contexts, and 0 is
     * still returned.
     */
    private int dealWithIosTypeJump(Context mContext, String mUrl, HnbWebView webView) {

        String _is_show_native_top_menu = map.get(JumpParams.SHOW_TITLE_BAR);

        if (mUrl.contains("ios:back")) {//1->返回
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                if (mContext instanceof Activity)
                    UtilUI.closeActivity((Activity) mContext);
            }
            return 0;
        } else if (mUrl.contains("ios:login")) {//2->登录
            if (!AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                UtilUI.startAtLogin(mContext, mContext instanceof AtWebView ? "AtWebView" : mContext.getClass().getSimpleName());
            } else {
                if (mContext instanceof AtWebView && webView != null) {
                    if (!TextUtils.isEmpty(webView.url)) {
                        HttpManager.getInstance().initWebViewCookie(webView.url);
                        webView.loadUrl(webView.url);
                    }
                }
            }
            return 0;
        } else if (mUrl.startsWith("ios:jumpintovideo")) {//3->视频播放
            UtilUI.startActivity(mContext, AtVideoPlay.class, UtilStr.getParamsForVideo(mUrl));
            return 0;
        } else if (mUrl.contains("ios:jumpIntoPublic".toLowerCase())) {//4->参观体验
            try {
                String[] mTemp = mUrl.split(":");
                if (mTemp.length > 2) {
                    String mRealUrl = URLDecoder.decode(mTemp[2], "UTF-8");
                    if (mRealUrl.toLowerCase().contains("property")) {
                        UtilUI.startActivity(mContext, AtWebViewDefault.class, mRealUrl);
                    } else if (mRealUrl.toLowerCase().contains("reservation")) {
                        UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, UtilStr.Local2H5SplitParams(mRealUrl, JumpParams.SHOW_SHARE, "0", null, null));
                    } else {
                        UtilUI.startActivity(mContext, "0".equals(_is_show_native_top_menu) ? FullScreenWebView.class : AtWebViewDefault.class, mRealUrl);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return 0;
        } else if (mUrl.equalsIgnoreCase("ios:btnclick")) {//5->关闭当前页面
            if (mContext instanceof Activity)
                UtilUI.closeActivity((Activity) mContext);
            return 0;
        } else if (mUrl.startsWith("ios:jumpintolabellist")) { //7->标签跳转
            //ios:jumpintolabellist:/theme/subject/age.html
            UtilUI.startActivity(mContext, AtTagSubject.class, mUrl.split(":")[2]);
            return 0;
        } else if (mUrl.contains("ios:businessjump")) {//8->业务操作跳转
            if (mUrl.toLowerCase().contains("freesign") && !AgSP.getBooleanFromSP(BasicApplication.getContext(), "ƒ", false)) {
                UtilUI.startAtLogin(mContext, mContext instanceof AtWebView ? "AtWebView" : mContext.getClass().getSimpleName());
                return 0;
            }
            if (mUrl.split(":").length > 3) {
                if (mContext instanceof AtRedirectWebView) {
                    if (webView != null) {
                        webView.loadUrl("https:" + mUrl.split(":")[3]);
                    } else {
                        UtilUI.startActivity(mContext, AtRedirectWebView.class, new String[]{"https:" + mUrl.split(":")[3]});
                    }
                } else {
                    UtilUI.startActivity(mContext, AtRedirectWebView.class, new String[]{"https:" + mUrl.split(":")[3]});
                }
                return 0;
            }
        } else if (mUrl.startsWith("ios:jumpintoquestionreply")) {//10->跳转到QA评论
            String actualUrl = mUrl.split(":")[2];
            UtilUI.startActivity(mContext, AtQAComment.class, "https://m.portal.example" + actualUrl, "", "");
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoquestionpost")) {//11->跳转到发起QA页面
            UtilUI.startActivity(mContext, AtAsk.class);
            return 0;
        } else if (mUrl.contains("ios:jumpintoquestion".toLowerCase())) {//12->跳转到QA详情
            UtilUI.startActivity(mContext, AtQAComment.class, UtilStr.getUrlForQa(mUrl));
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoproject")) {//14->跳转到不同类型的单个项目页
            if (UtilStr.getProjectIdByUrl(mUrl).contains("project/detail/")) {
                Log.e("TAG", AppConfig.URL_PROJECT_DETAIL + UtilStr.getProjectIdByUrl(mUrl));
                UtilUI.startActivity(mContext, FullScreenWebView.class, new String[]{AppConfig.URL_PROJECT_DETAIL + UtilStr.getProjectIdByUrl(mUrl)});
            } else {
                Log.e("TAG", UtilStr.getProjectIdByUrl(mUrl));
                if (UtilStr.getProjectIdByUrl(mUrl).contains("yimin/detail/")) {
                    UtilUI.startActivity(mContext, FullScreenWebView.class, new String[]{"https:" + UtilStr.getProjectIdByUrl(mUrl) + "?_is_show_native_top_menu=0"});
                } else {
                    UtilUI.startActivity(mContext, FullScreenWebView.class, new String[]{"https:" + UtilStr.getProjectIdByUrl(mUrl)});
                }
            }
            return 0;
        } else if (mUrl.contains("ios:jumpintofloor".toLowerCase())) {//15->跳转到原贴界面
            //包含null的为脏数据
            if (mUrl.contains("null")) return -1;
            UtilUI.startAtThemeComment(mContext, UtilStr.getFloorUrlFromUrl(mUrl, "AtMyTribe"));
            return 0;
        } else if (mUrl.contains("ios:jumpintonation")) { //17->跳转其他H5页面导航
            String mtmpUrl = UtilStr.getBusinessJumpUrl(mUrl);
            if (mtmpUrl.contains("national/policy/") ||/*政策*/
                    mtmpUrl.contains("national/immraiders") ||/*攻略*/
                    mtmpUrl.contains("national/lifeguide")/*生活*/) {
                UtilUI.startActivity(mContext, AtPullWebView.class, mtmpUrl);
            } else {
                UtilUI.startActivity(mContext, AtWebViewDefault.class, UtilStr.Local2H5SplitParams(mtmpUrl, JumpParams.NEED_REFRESH, "1", null, null), "", "");
            }
            return 0;
        } else if (mUrl.startsWith("ios:creatnewtheme")) {//18->创建帖子页
            UtilUI.startActCheckState(mContext, AtThemeEditor.class, false, "AtPostTheme", null);
            return 0;
        } else if (mUrl.startsWith("ios:createnewqa")) {//19->创建QA入口
            UtilUI.startActCheckState(mContext, AtAsk.class, false, "AtAsk", null);
            return 0;
        } else if (mUrl.startsWith("ios:jumpintoqA".toLowerCase())) {//20->跳转到QA首页
            UtilUI.startActivity(mContext, AtHnbQa.class);
            return 0;
        } else if (mUrl.contains("ios:jumpintotheme")) {//22->跳转到单个帖子界面
            if (!mUrl.contains("null"))
                UtilUI.startAtTheme(mContext, UtilStr.getThemeArrayFromUrl(mUrl));
            return 0;
        } else if (mUrl.contains("ios:jumpintocod".toLowerCase())) {//23->跳转到审核详情
            String[] mTmpCodeJump = mUrl.split(":");
            if (mTmpCodeJump.length > 3) {
                UtilUI.startActivity(mContext, AtWebViewDefault.class, "https://m.portal.example" + mTmpCodeJump[2]);
                return 0;
            }
        } else if (mUrl.startsWith("ios:jumpintouserinfo")) {//24->跳转到个人主页
            UtilUI.startOthersActivity(mContext, mUrl);
            return 0;
        } else if (mUrl.contains("ios:jumpintosingletribe")) { //跳转到单个部落
            if (mUrl.split(":").length > 2)
                UtilUI.startActivity(mContext, AtTribeDetail.class, mUrl.split(":")[2]);
            return 0;
        } else if (mUrl.contains("ios:jumpintoimassess".toLowerCase())) {//跳转过来的H5 - 移民测评
            AppConfig.IS_CHOOICE = false;
            UtilUI.startEvaluate(mContext, mUrl);
            return 0;
        } else if (mUrl.contains("ios:jumpintoreport")) {
            //举报帖子
            String[] mReportRaw1 = mUrl.split(":");
            if (mReportRaw1.length > 3) {
                String _id = mReportRaw1[3];//举报ID
                if (mContext instanceof Activity) {
                    DialogFactory.showReportDialog((Activity) mContext, _id, "tribe-theme", webView);
                }
            }
            return 0;
        }
        else {
            return -1;
        }
        return -1;
    }

    /**
     * 只将混合开发跳转的指令部分转为小写，其后的地址保持原样
     */
    private String lowerIosCommand(String url) {
        // Finds the second colon. For example, "ios:jumpIntoPublic:Abc" has colons at 3 and 18, so
        // it becomes "ios:jumpintopublic:Abc" and the part after the second colon keeps its case.
        // With one colon or none, indexOf returns -1 and the whole string is lower-cased.
        int end = url.indexOf(':', url.indexOf(':') + 1);
        return end < 0 ? url.toLowerCase() : url.substring(0, end).toLowerCase() + url.substring(end);
    }

    /**
     * 解析参数到map里，区分本地跳转和其他
     */
    public void parseUrlParams(String mUrl) {
        // Each call starts from the defaults and only looks up keys the map already holds, so
        // parameters with other names are ignored.
        resetMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            //参数为空时保留初始化时的值
            String urlParam = UtilStr.getUrlParamsByName(mUrl, entry.getKey());
            // A parameter that is absent, or that the helper returns empty, keeps its default.
            if (!TextUtils.isEmpty(urlParam)) {
                // The key already exists, so this replaces a value and adds no entry.
                map.put(entry.getKey(), urlParam);
                LogUtil.d(TAG, "value = " + urlParam);
            }
            // Debug trace of every key with its final value, whether it was parsed or left at its
            // default.
            LogUtil.d(TAG, "key = " + entry.getKey() + " and value = " + map.get(entry.getKey()));
        }
    }

    private String[] slicingParams(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String[] mReturn;
        if (url.startsWith("http")) {
            String[] mTemp = url.split("//");
            // mTemp[1] is everything after the first "//", starting with the host.
            if (mTemp[1].contains("/")) {//如果包含 "/" 就切割
                String[] mTmpUrl = mTemp[1].split("/");
                String mClazzName;
                if (mTmpUrl.length > 1) {
                    mClazzName = mTmpUrl[1];
                } else {
                    mClazzName = mTmpUrl[0];
                }
                if (mClazzName.endsWith(".html")) {//处理名称
                    mClazzName = mClazzName.split("\\.")[0];
                }
                if (mTmpUrl.length > 2) {//判断是否有参数
                    if (mTmpUrl[mTmpUrl.length - 1].endsWith("html")) {//处理这个参数
                        mTmpUrl[mTmpUrl.length - 1] = mTmpUrl[mTmpUrl.length - 1].split("\\.")[0];
                    }
                    mReturn = new String[mTmpUrl.length - 2];
                    for (int i = 2; i < mTmpUrl.length; i++) {
                        mReturn[i - 2] = mTmpUrl[i];
                    }
                    return mReturn;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    //跳转微信小程序
    public static void JumpToWechat(Context context) {
        // Launches the release build of a fixed WeChat mini program through the Open SDK. An
        // IWXAPI is created for the app id, and the request names the mini program by its original
        // id and a page path whose query carries a channel value. Nothing from the clicked URL is
        // used.
        String appId = "YOUR_WECHAT_APP_ID";//appId
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = "pages/Invite/Invite?channel=hwfcjlq.app.GDW.20200922";//拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
}
