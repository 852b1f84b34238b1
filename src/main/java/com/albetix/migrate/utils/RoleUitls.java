/*
 * Holds two JSON strings with identical content, each a response with state 0, a message and a
 * data array of three roles. Each role has f_name, f_sign, f_url and f_ad_channel, and two also
 * carry f_desc. It also reads the saved ad channel from shared preferences.
 */
package com.albetix.migrate.utils;

/**
 * @ClassName：RoleUitls
 * @Description：角色工具类
 **/
public class RoleUitls {

    /**
     * Constant, whereas role_location below is a mutable static that starts with the same text.
     */
    public static final String ROLE_STR = "{\n" +
            "\t\"state\": 0,\n" +
            "\t\"msg\": \"成功\",\n" +
            "\t\"data\": [{\n" +
            "\t\t\"f_name\": \"我要移民\",\n" +
            "\t\t\"f_sign\": \"WANT_IM\",\n" +
            "\t\t\"f_url\": \"\",\n" +
            "\t\t\"f_ad_channel\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"f_name\": \"我要买房\",\n" +
            "\t\t\"f_sign\": \"WANT_HF\",\n" +
            "\t\t\"f_url\": \"https:\\/\\/m.overseas-app.example\\/overseas\\/Assess?bid=assess3&_is_show_native_top_menu=0\",\n" +
            "\t\t\"f_ad_channel\": \"\",\n" +
            "\t\t\"f_desc\": \"我好买房子了\"\n" +
            "\t}, {\n" +
            "\t\t\"f_name\": \"子女游学\",\n" +
            "\t\t\"f_sign\": \"WANT_STUDY\",\n" +
            "\t\t\"f_url\": \"https:\\/\\/m.overseas-app.example\\/eduapp\\/accessplan\",\n" +
            "\t\t\"f_ad_channel\": \"\",\n" +
            "\t\t\"f_desc\": \"行走天下,游学项目\"\t}]}";
    public static String role_location = "{\n" +
            "\t\"state\": 0,\n" +
            "\t\"msg\": \"成功\",\n" +
            "\t\"data\": [{\n" +
            "\t\t\"f_name\": \"我要移民\",\n" +
            "\t\t\"f_sign\": \"WANT_IM\",\n" +
            "\t\t\"f_url\": \"\",\n" +
            "\t\t\"f_ad_channel\": \"\"\n" +
            "\t}, {\n" +
            "\t\t\"f_name\": \"我要买房\",\n" +
            "\t\t\"f_sign\": \"WANT_HF\",\n" +
            "\t\t\"f_url\": \"https:\\/\\/m.overseas-app.example\\/overseas\\/Assess?bid=assess3&_is_show_native_top_menu=0\",\n" +
            "\t\t\"f_ad_channel\": \"\",\n" +
            "\t\t\"f_desc\": \"我好买房子了\"\n" +
            "\t}, {\n" +
            "\t\t\"f_name\": \"子女游学\",\n" +
            "\t\t\"f_sign\": \"WANT_STUDY\",\n" +
            "\t\t\"f_url\": \"https:\\/\\/m.overseas-app.example\\/eduapp\\/accessplan\",\n" +
            "\t\t\"f_ad_channel\": \"\",\n" +
            "\t\t\"f_desc\": \"行走天下,游学项目\"\t}]}";
    // 获取广告渠道
    public static String getPrams() {
        // Returns null when AD_CHANNEL has never been saved.
        return AgSP.getStringFromSP("AD_CHANNEL", null);
    }
}
