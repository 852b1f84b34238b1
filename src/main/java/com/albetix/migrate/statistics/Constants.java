/*
 * Holds shared static values used across the app. These are third-party SDK ids and keys for
 * sharing, push and maps, a preference key, string names used as parameter keys, and type tags.
 * Most are final String constants. IM_APP_ID and APP_ID_WECHAT are not final and can be reassigned
 * at runtime. InitializeService reads the WX, QQ and WEIBO entries when it sets up sharing.
 */
package com.albetix.migrate.statistics;

public class Constants {

    // keys
    //IM
    public static int IM_APP_ID = 0;

    /**
     * Not final, and a separate field from WX_APP_ID below. Changing one at runtime does not
     * change the other.
     */
    public static String APP_ID_WECHAT = "YOUR_WECHAT_APP_ID";

    public static final String APPLOGIN = "appLogin";

    /**
     * Each of these keys is its own field name. The string value, not the field name, is what code
     * compares or sends, so renaming a field keeps the key while editing the value changes it.
     */
    public static final String _v = "_v";
    public static final String _cv = "_cv";
    public static final String _cp = "_cp";
    public static final String prj_id = "prj_id";
    public static final String country_id = "country_id";
    public static final String houseType = "houseType";
    public static final String investPurpose = "investPurpose";
    public static final String num = "num";
    public static final String price = "price";
    public static final String keywords = "keywords";
    public static final String keyword = "keyword";
    public static final String order = "order";
    public static final String start = "start";
    public static final String type = "type";

    /**
     * These snake_case keys are distinct strings from the camelCase houseType and investPurpose
     * above. apartment_type and houseType are not interchangeable.
     */
    public static final String room_city = "room_city";
    public static final String apartment_type = "apartment_type";
    public static final String invest_purpose = "invest_purpose";
    public static final String order_type = "order_type";
    public static final String price_type = "price_type";

    //记录用户首次登录
    public static final String PREF_KEY_LAUNCH_FIRST = "key_user_launch_first";

    /**
     * Passed with QQ_APP_KEY to PlatformConfig.setQQZone during share setup.
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";

    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * Passed with WX_APP_SECRET to PlatformConfig.setWeixin during share setup.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";

    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    public static final String OPPO_PUSH_APP_KEY = "YOUR_OPPO_PUSH_APP_KEY";

    public static final String OPPO_PUSH_APP_SECRET = "YOUR_OPPO_PUSH_APP_SECRET";


    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * Tag values used to pick a verification variant, with the category noted beside each.
     */
    public static final String UVERIFY_DEFAULT = "default";//普通
    public static final String UVERIFY_GUIDE = "guide";//导航
    public static final String UVERIFY_HOUSE = "house";//选房
    public static final String UVERIFY_MIGRATE = "migrate";//移民教练

    public static final String WHITEPAGER = "WHITEPAGER";//白名单

    //美洽跳转(点聊一聊)
    public static final String GOTOMEIQIA = "gotoMeiQia";
    //进入聊天配置
    public static final String CHAT_INFO = "chatInfo";
    //聊天
    public static final String CONSULT = "CONSULT";

    /**
     * Same key string as its name, like the parameter keys above.
     */
    public static final String id = "id";

    //华为地图key
    public static final String HUAWEI_MAP_API_KEY = "YOUR_HUAWEI_MAP_API_KEY";

}
