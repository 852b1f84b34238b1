/*
 * Loads pages of hot community themes, keeps them in the greenDAO CacheTheme table and hands the
 * parsed rows to the caller. loadFristPager and loadNextPager record the page in loadStart and
 * start the request. The inner TribeCallback shares daoSession and loadStart with its enclosing
 * instance. It parses the reply and inserts themes that are not yet cached, wiping the table first
 * when loadStart is 1. getThemesCache reads the first number rows back without making a request.
 */
package com.albetix.migrate.http.request;

import com.google.gson.reflect.TypeToken;
import com.albetix.greendao.CacheTheme;
import com.albetix.greendao.CacheThemeDao;
import com.albetix.greendao.DaoSession;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.ResponseTribe;
import com.albetix.migrate.utils.UtilFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际部落请求业务类
 * 
 */
public class RequestTribeControl {

    private DaoSession daoSession;
    /**
     * number caps every cache read at 10 rows.
     */
    private int number = 10, start = 1;
    private StringBuilder builder;
    /**
     * Read by TribeCallback when a reply is parsed, not when the request is made, so the most
     * recent load call decides how any pending reply is handled.
     */
    private int loadStart = 1;

    public RequestTribeControl() {
        daoSession = BasicApplication.getDaoSession(BasicApplication.getContext());
    }

    /**
     * Reuses one StringBuilder, emptied first, and puts pGroupID in the page parameter and the app
     * version name in both _v and _cv.
     */
    public String getTribeThemeUrl(int pGroupID, int pSubModelID) {
        if (builder == null) {
            builder = new StringBuilder();
        }
        builder.delete(0, builder.length());
        builder.append("https://api.migrate.example/Community/Community_Theme/getHotCommunityTheme?page=");
        builder.append(pGroupID);
        builder.append("&_v=");
        builder.append(UtilFile.getVersionName(BasicApplication.getContext()));
        builder.append("&_cp=hnb&_cv=");
        builder.append(UtilFile.getVersionName(BasicApplication.getContext()));
        return builder.toString();
    }

    /**
     * 国际部落请求分页第1页数据
     * 
     * @param pGroupID
     * @param callback
     */
    public void loadFristPager(int pGroupID, TribeCallback callback) {
        // Setting loadStart to 1 makes the parse of this reply clear the cached themes before
        // inserting, whatever page pGroupID names.
        loadStart = 1;
        HttpRequest mRequest = new HttpRequest(getTribeThemeUrl(pGroupID, number), callback);
        mRequest.start();
    }

    /**
     * Requests page pGroupID and sets loadStart to it, so the cache is not wiped.
     */
    public void loadNextPager(int pGroupID, TribeCallback callback) {
        loadStart = pGroupID;
        HttpRequest mRequest = new HttpRequest(getTribeThemeUrl(pGroupID, number), callback);
        mRequest.start();
    }

    /**
     * Reads only the local table, at offset 0 with limit number, so it gives up to 10 rows, or an
     * empty list before any page is cached.
     */
    public List<CacheTheme> getThemesCache() {
        List<CacheTheme> list = daoSession.getCacheThemeDao().queryBuilder().offset(0).limit(number).list();
        return list;
    }

    /**
     * 国际部落中部落数据请求的回调
     */
    public abstract class TribeCallback extends Callback<List<CacheTheme>> {

        @Override
        public List<CacheTheme> onParser(String content) throws Exception {
            List<CacheTheme> cacheData = null;
            HttpResult<ResponseTribe> httpResult = gson.fromJson(content,
                    new TypeToken<HttpResult<ResponseTribe>>() {
                    }.getType());
            // A non-zero state returns null; a state of 0 always returns a list, which is empty
            // when the data or its theme list is missing.
            if (httpResult.getState() == 0) {
                cacheData = new ArrayList<CacheTheme>();
                ResponseTribe responseTribe = httpResult.getData();
                if (responseTribe != null) {
                    List<ResponseTribe.TribeData> list = responseTribe.getList();
                    int temLoadcount = 0;
                    if (list != null && list.size() > 0) {
                        ResponseTribe.TribeData temTribe;
                        String like_num, format_create_time, id, tribe_id, view_num, comment_num, ess_img, title, summary, essence, top;
                        ResponseTribe.TribeInfo tribe_info;
                        ResponseTribe.UserInfo user_info;
                        // The wipe sits inside the non-empty check, so an empty first page keeps
                        // the old cache. For example, a first page of 10 themes clears the table
                        // and then inserts all 10.
                        if (loadStart == 1) {
                            daoSession.getCacheThemeDao().deleteAll();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            temTribe = list.get(i);
                            like_num = temTribe.getLike_num();
                            format_create_time = temTribe.getFormat_create_time();
                            id = temTribe.getId();
                            tribe_id = temTribe.getTribe_id();
                            view_num = temTribe.getView_num();
                            comment_num = temTribe.getComment_num();
                            ess_img = temTribe.getEss_img();
                            title = temTribe.getTitle();
                            summary = temTribe.getSummary();
                            essence = temTribe.getEssence();
                            top = temTribe.getTop();
                            tribe_info = temTribe.getTribe_info();
                            String name = "";
                            if (tribe_info != null) {
                                name = tribe_info.getName();
                            }
                            user_info = temTribe.getUser_info();
                            // Missing user or tribe info stores empty strings rather than nulls in
                            // those columns.
                            String uid_head_url = "",uid = "",uid_nike = "";
                            if (user_info != null) {
                                uid_head_url = user_info.getHead_url();
                                uid = user_info.getUid();
                                uid_nike = user_info.getNickname();
                            }
                            // only cache themes that are not stored yet
                            if (daoSession.getCacheThemeDao().queryBuilder()
                                    .where(CacheThemeDao.Properties.ThemeId.eq(id)).count() == 0) {
                                temLoadcount ++;
                                CacheTheme cache = new CacheTheme(null, id, comment_num, format_create_time, like_num,
                                        uid_nike, title, summary, top, name, uid, uid_head_url, view_num,
                                        ess_img, tribe_id, "", "", "", "", essence);
                                daoSession.getCacheThemeDao().insert(cache);
                                if (loadStart != 1) {
                                    cacheData.add(cache);
                                }
                            }
                        }
                    }
                    // The result is filled only when something new was inserted. For the first page
                    // it holds the first ten cached rows; for a later page, the rows it added.
                    if (temLoadcount > 0 && loadStart == 1) {
                        start = loadStart;
                        cacheData.addAll(daoSession.getCacheThemeDao().queryBuilder().offset(0).limit(number).list());
                    }
                }
            }
            return cacheData;
        }
    }
}
