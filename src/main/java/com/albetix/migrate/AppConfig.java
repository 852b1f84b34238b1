/*
 * Holds app-wide settings as static fields of one class: mutable runtime flags and screen metrics
 * that any code can set and read, preference key names, and the addresses of remote endpoints and
 * pages. The non-final fields start from the values here each time the class is loaded and keep
 * whatever was last assigned, since nothing in this class resets them. The user agent suffix and
 * default folder are computed once at class load, from the build version and the external storage
 * root. Many addresses end in a parameter name, a slash or format placeholders, so callers append
 * or format the missing value before use.
 */
package com.albetix.migrate;

import android.os.Environment;

import java.io.File;

/**
 * 全局配置：接口地址、H5页面地址、SP键名和运行时状态
 */
public class AppConfig {

    /*
     * 运行时状态
     */
    // 业务线 1:移民 2:房产
    public static int business = 1;
    // 屏幕宽高(px)和密度，启动页里取一次
    public static int screenWidth = 0;
    /**
     * Like screenWidth, stays 0 until assigned, so any size derived from it earlier comes out as
     * zero.
     */
    public static int screenHeight = 0;
    /**
     * At 0, multiplying a dp value by this density gives 0 until it is assigned.
     */
    public static float screenDensity = 0;
    // 下一次登录带上固定的来源cid
    public static boolean MUST_CID = false;
    public static boolean IS_CHOOICE = false;
    // 游学评估完成后进入首页
    public static boolean GOTO_MAIN = false;
    // 从启动页进入房产评估
    public static boolean HOUSE_IS_WELCOME = false;
    // 网页返回时直接关闭
    public static boolean isMustBack = false;
    // 发帖后刷新列表
    public static boolean isNeedRefresh = false;
    // 移民状态值，顺序与 R.array.array_imigrate_status 一致
    public static String[] imState = {"WANT_IM", "IMMIGRATING", "IMMIGRATED"};
    // 搜索历史单行高度，0表示按布局测量
    public static int HISTORY_ITEM_HEIGHT = 0;

    // UA后缀
    public static final String AGENT_Android = " hnbapp_android/" + BuildConfig.VERSION_NAME;
    // 默认文件夹(图片临时文件、开屏图等)
    public static String DEFAULT_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "migrate";
    // 老接口的端口版本
    public static final String PORT_VERSION = "2.0";

    /*
     * SharedPreferences 键名
     */
    public static final String USER_INFO_JSON = "user_info_json";
    /**
     * Key names only: renaming one makes values stored under the old name unreadable, which for
     * the two report flags above would make a finished report look undone.
     */
    public static final String APP_LAUNCH_COUNT = "app_launch_count";
    public static final String IM_MESSAGE_UNREAD_NUM = "im_message_unread_num";
    public static final String LATEST_COUPON_INFO = "latest_coupon_info";
    public static final String NOTICE_UNREAD_NUM = "notice_unread_num";
    public static final String PROJECT_UNREAD_NUM = "project_unread_num";
    // 已激活上报
    public static final String PREF_KEY_HAS_JIHUO = "pref_key_has_jihuo";
    // 已活跃上报
    public static final String PREF_KEY_IS_ACTIVE = "pref_key_is_active";

    /*
     * 启动、引导
     */
    public static final String HOME_GUIDE = "https://api.migrate-app.example/ym/app/home/guide";
    public static final String OPEN_KEY_LOGIN_DIALOG = "https://api.migrate-app.example/ym/app/config/openKeyLoginDialog";
    /**
     * Ends with channel=, so the channel value is appended directly.
     */
    public static final String URL_GET_APP_UPDATE_INFO = "https://api.migrate-app.example/ym/app/version/getAppUpdateInfo?platform=android&channel=";
    public static final String URL_SERVER_TIME = "https://m.migrate-app.example/index/serverTime";

    /*
     * 用户
     */
    public static final String URL_MY_USERINFO = "https://m.migrate-app.example/personal_userinfo/myUserInfo";
    /**
     * This and the other user endpoints carry no parameters in the string itself.
     */
    public static final String URL_USERINFO_TREND = "https://m.migrate-app.example/personal_userinfo/userInfoTrend";
    public static final String URL_SPECIAL_USER_INFO = "https://m.migrate-app.example/personal_userinfo/specialUserInfo";
    public static final String URL_DAREN_IMAGE = "https://m.migrate-app.example/personal_userinfo/darenImage";
    public static final String URL_USER_CONNECTION = "https://m.migrate-app.example/personal_follow/userConnection";
    public static final String URL_USER_IS_FOLLOWED = "https://m.migrate-app.example/personal_follow/isFollowed";
    public static final String URL_FAVORITE_PROJECT = "https://m.migrate-app.example/personal_favorite/project";
    /**
     * Ends with type=, so the ticket type is appended directly.
     */
    public static final String URL_TICKET = "https://m.migrate-app.example/coupon/ticketList?type=";

    /*
     * 消息
     */
    public static final String URL_GET_NOTICE = "https://m.migrate-app.example/app_notify/getNotice";
    public static final String URL_NOTICE_IS_READ = "https://m.migrate-app.example/app_notify/noticeIsRead";
    public static final String URL_CLERA_NOTICE = "https://m.migrate-app.example/app_notify/clearNotice";
    public static final String IM_REPORT = "https://m.migrate-app.example/personal_chat/imReport";

    /*
     * 评估
     */
    public static final String URL_ASSESS_NATION = "https://m.migrate-app.example/assess/nation";
    public static final String URL_IM_FANGAN = "https://m.migrate-app.example/assess/imFangan";
    // 游学评估(游学服务的Novate实例，相对地址)
    public static final String STUDY_ASSESS_QUESTION = "study-tour/example-app/Assess/question";
    /**
     * This and the next two have no scheme or host, so they must be resolved against a base URL
     * before use.
     */
    public static final String SUBMIT_ANSWER = "study-tour/example-app/Assess/submitAnswer";
    public static final String STUDY_ASSESS_ANSWER_AGAIN = "study-tour/example-app/Assess/answerAgain";
    public static final String SEND_CAPTCHA = "study-tour/example-app/Assess/sendCaptcha";

    /*
     * 移民首页、项目
     */
    public static final String HOME_PAGE = "https://api.migrate-app.example/ym/app/home/homePage?_cp=hnb";
    public static final String URL_GETYM_BANNER = "https://api.migrate-app.example/ym/app/home/getYmBanner";
    public static final String GET_PLAN = "https://api.migrate-app.example/ym/app/plan/getPlan";
    public static final String HOT_PRO_MIGRATE = "https://api.migrate-app.example/ym/app/project/hotProMigrate";
    public static final String URL_PROJECT_GET_TAB = "https://api.migrate-app.example/ym/app/project/getTab";
    /**
     * The type value is appended after the equals sign.
     */
    public static final String URL_PROJECT_GET_ACTIVE = "https://api.migrate-app.example/ym/app/project/getActive?type=";
    public static final String URL_PROJECT_GET_PROJECT = "https://api.migrate-app.example/ym/app/project/getProject";
    /**
     * Already carries a query string with a fixed config name and version, so any further
     * parameter must start with an ampersand.
     */
    public static final String URL_HOEM_ALL_CONFIG = "https://m.migrate-app.example/Api_Config/data.html?config_name=homeallconfig&ver=3.0.0";
    public static final String URL_OVERSEA_LIST = "https://m.migrate-app.example/oversea/list";
    public static final String URL_OVERSEA_CLASS = "https://m.migrate-app.example/oversea/class";

    /*
     * 课堂、专家、资讯
     */
    public static final String IMMIGRANT_CLASS = "https://api.migrate-app.example/ym/app/course/immigrantClass";
    public static final String CLASS_DETAIL = "https://api.migrate-app.example/ym/app/course/classDetail";
    public static final String XL_CLASS_DETAIL = "https://api.migrate-app.example/ym/app/course/xlClassDetail";
    public static final String EXPERT_LIST = "https://api.migrate-app.example/ym/app/expert/expertList";
    public static final String IMMIGRANT_INFORMATION = "https://api.migrate-app.example/ym/app/information/immigrantInformation";
    public static final String IMMIGRANT_STORY = "https://api.migrate-app.example/ym/app/story/immigrantStory";

    /*
     * 房产
     */
    public static final String HOUSE_HOME_PAGE = "https://api.migrate-app.example/hf/app/home/houseHomePage?business=2";
    /**
     * business=2 here is the same value the business field uses for the property line.
     */
    public static final String HOUSE_HOME_ASSESS = "https://api.migrate-app.example/hf/app/home/houseHomeAssess?business=2";
    /**
     * The theme id is appended after id=.
     */
    public static final String HOUSE_THEME_DETAIL = "https://api.migrate-app.example/hf/app/theme/houseThemeDetail?id=";
    public static final String HOUSE_LIST = "https://api.migrate-app.example/hf/app/course/houseList";
    public static final String HOUSE_EXPERT_LIST = "https://api.migrate-app.example/hf/app/expert/houseExpertList";

    /*
     * 帖子、搜索
     */
    public static final String URL_THEME_CONTENT = "https://m.migrate-app.example/theme/themeContent";
    public static final String URL_LOCAL_THEME_COMMENT2 = "https://m.migrate-app.example/comment/localThemeComment2";
    public static final String URL_COMMENT_DELETE = "https://m.migrate-app.example/comment/delete";
    public static final String RELATIVE_WORDS_URL = "https://m.migrate-app.example/search/relativeWords";

    /*
     * 数据上报
     */
    public static final String URL_REPORT_CLICK = "https://api.migrate-app.example/dc/report/click";
    public static final String URL_REPORT_PV = "https://api.migrate-app.example/dc/report/pv";
    public static final String URL_REPORT_TIME = "https://api.migrate-app.example/dc/report/time";

    /*
     * H5页面
     */
    // 评估结果列表(JumpHelper按 assess/list.html 识别)
    public static final String URL_ASSESS_RESULT_LIST = "https://m.migrate-app.example/assess/list.html";
    /**
     * The user id is appended after user_id=.
     */
    public static final String STUDY_ASSESS_RESULT = "https://m.migrate-app.example/eduforadnapp/assessResult?user_id=";
    public static final String CROSS_SEARCH = "https://m.migrate-app.example/cross/search";
    // 参数：国家id、国家名
    public static final String URL_BAIKE_HOME = "https://m.migrate-app.example/baike/home?nation_id=%s&nation_name=%s";
    /**
     * Takes only the nation id by concatenation, unlike the baike address above, which needs
     * String.format with an id and then a name.
     */
    public static final String URL_DAREN_STRATEGY = "https://m.migrate-app.example/daren/strategy?nation_id=";
    /**
     * Ends with a slash, so the project part is appended with no separator.
     */
    public static final String URL_PROJECT_DETAIL = "https://m.migrate-app.example/project/detail/";
    public static final String URL_PREFIX_PROJECT_TEST = "https://m.migrate-app.example/project/test/";
    // 以下前缀后面拼 id + ".html"
    public static final String URL_PREFIX_THEME_DETAIL = "https://m.migrate-app.example/theme/detail/";
    /**
     * With a question id of 42 the page address ends in detail/42.html.
     */
    public static final String URL_PREFIX_QA_DETAIL = "https://m.migrate-app.example/qa_question/detail/";
    public static final String URL_PREFIX_QA_COMMENT_DETAIL = "https://m.migrate-app.example/qa_answer/detail/";
    public static final String URL_PREFIX_CND = "https://m.migrate-app.example/cnd/detail/";
    /**
     * This and the next one also end in a slash and are completed by appending the following path
     * segment.
     */
    public static final String URL_PREFIX_PROJECT_ACCESS = "https://m.migrate-app.example/project/access/";
    public static final String URL_PREFIX_PROJECT_RESERVATION = "https://m.migrate-app.example/project/reservation/";
}
