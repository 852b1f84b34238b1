/*
 * Builds functional tracking events and hands each one to HnbDCAgent.onNewClickEvent with a page
 * id constant and an event id (ceid). Each Report_NNN overload either passes only the two ids, or
 * creates a fresh ReportDCEntity and fills one or two of its fields through getAtrr. getAtrr maps
 * a numeric slot index from 0 to 9 to one setter. The two-pair overloads call getAtrr twice on the
 * same entity: different indexes set two fields, while equal indexes keep only the second value.
 * Report_701(ceid) differs from the other id-only overloads because it passes an empty entity
 * instead of calling the two-argument form.
 */
package com.albetix.migrate.statistics;

import com.albetix.migrate.model.ReportDCEntity;

/**
 * 功能性埋点 pid
 */
public class FuntionReport {
    /**
     * Page ids are strings passed unchanged as the first argument to onNewClickEvent.
     */
    public static final String PAGEID_100 = "100";//分享
    public static final String PAGEID_102 = "102";//点击
    public static final String PAGEID_103 = "103";//传递
    public static final String PAGEID_104 = "104";//调用
    public static final String PAGEID_500 = "500";//页面访问
    public static final String PAGEID_701 = "701";//渠道参数
    public static final String PAGEID_702 = "706";//环信上报咨询师客服

    /**
     * These two ids have only id-only overloads below, so no entity fields can be attached to
     * them.
     */
    public static final String PAGEID_703 = "703";//聊天手机号上报
    public static final String PAGEID_704 = "704";//聊天邮箱上报

    public static final String PAGEID_707 = "707";//广告id打点


    /**
     * Index-to-field table: 0 url, 1 pos, 2 country_id, 3 status, 4 themeId, 5 counselor_id, 6
     * access_status, 7 login_status, 8 key, 9 options. It mutates the entity it is given and
     * returns that same object, so callers that reassign the result keep the same reference.
     */
    private static ReportDCEntity getAtrr(ReportDCEntity entity, int index, String value) {
        switch (index) {
            case 0:
                entity.setUrl(value);
                break;
            case 1:
                entity.setPos(value);
                break;
            case 2:
                entity.setCountry_id(value);
                break;
            case 3:
                entity.setStatus(value);
                break;
            case 4:
                entity.setThemeId(value);
                break;
            case 5:
                entity.setCounselor_id(value);
                break;
            case 6:
                entity.setAccess_status(value);
                break;
            case 7:
                entity.setLogin_status(value);
                break;
            case 8:
                entity.setKey(value);
                break;
            case 9:
                entity.setOptions(value);
                break;
            // An index outside 0–9 sets nothing, and the entity is sent with that slot unset.
            default:
                break;
        }
        return entity;
    }

    /**
     * For example, Report_102("c1", 2, "86") sends page 102, event "c1", with only country_id set
     * to "86".
     */
    public static void Report_102(String ceid, int params_before, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params_before, value);
        HnbDCAgent.onNewClickEvent(PAGEID_102, ceid, entity);
    }

    /**
     * For example, indexes 0 and 1 set url and pos. With indexes 3 and 3, status is set twice and
     * ends as value_now.
     */
    public static void Report_102(String ceid, int params_before, String value, int params_now, String value_now) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params_before, value);
        entity = getAtrr(entity, params_now, value_now);
        HnbDCAgent.onNewClickEvent(PAGEID_102, ceid, entity);
    }

    /**
     * With no entity, this uses the two-argument onNewClickEvent form, unlike Report_701(ceid).
     */
    public static void Report_102(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_102, ceid);
    }

    public static void Report_100(String ceid, int params, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_100, ceid, entity);
    }

    public static void Report_100(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_100, ceid);
    }

    /**
     * Same single-slot pattern as Report_100, under the page-access id.
     */
    public static void Report_500(String ceid, int params, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_500, ceid, entity);
    }

    /**
     * Same two-slot pattern as Report_102, for the channel-parameter id.
     */
    public static void Report_701(String ceid, int params_before, String value, int params_now, String value_now) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params_before, value);
        entity = getAtrr(entity, params_now, value_now);
        HnbDCAgent.onNewClickEvent(PAGEID_701, ceid, entity);

    }

    public static void Report_701(String ceid, int params, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_701, ceid, entity);
    }

    public static void Report_701(String ceid) {
        // Sends a new empty entity rather than calling the two-argument form, so the agent
        // receives an entity with no fields set.
        HnbDCAgent.onNewClickEvent(PAGEID_701, ceid, new ReportDCEntity());
    }

    public static void Report_500(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_500, ceid);
    }

    public static void Report_103(String ceid, int params, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_103, ceid, entity);
    }

    public static void Report_103(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_103, ceid);
    }

    public static void Report_104(String ceid, int params, String value) {
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_104, ceid, entity);
    }

    /*
    * 调用pid
    * */
    public static void Report_104(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_104, ceid);
    }


    /*
    * 广告id 打点
    * */
    public static void Report_707(String ceid, int params, String value) {
        // Attaches one slot value to the ad-id event, usually chosen through the index table in
        // getAtrr.
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_707, ceid, entity);
    }

    /*
        * 广告id 打点
        * */
    public static void Report_707(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_707, ceid);
    }

    /*
    * 环信上报咨询师客服
    * */
    public static void Report_702(String ceid, int params, String value) {
        // The page id comes from the PAGEID_702 constant, filled through the same single-slot
        // path.
        ReportDCEntity entity = new ReportDCEntity();
        entity = getAtrr(entity, params, value);
        HnbDCAgent.onNewClickEvent(PAGEID_702, ceid, entity);
    }

    /*
    * 环信上报咨询师客服
    * */
    public static void Report_702(String ceid) {
        HnbDCAgent.onNewClickEvent(PAGEID_702, ceid);
    }

    /*
        * 聊天手机号上报
        * */
    public static void Report_703(String ceid) {
        // Only the ids are sent; no entity is built for this event.
        HnbDCAgent.onNewClickEvent(PAGEID_703, ceid);

    }

    /*
        * 聊天邮箱上报
        * */
    public static void Report_704(String ceid) {
        // Mirrors Report_703 with the mail-report id, again with no entity.
        HnbDCAgent.onNewClickEvent(PAGEID_704, ceid);

    }


}
