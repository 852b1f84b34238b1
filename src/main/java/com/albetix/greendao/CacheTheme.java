/*
 * Holds one cached post row for greenDAO: a Long key plus nineteen strings, each mapped to one
 * column by CacheThemeDao. The DAO reads the fields through the getters when it binds an insert or
 * update, and it loads rows either through the full constructor or by filling an existing instance
 * through the setters. Every value is kept as text, counts included, so callers parse numbers
 * themselves.
 */
package com.albetix.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 国际部落帖子列表缓存(greenDAO实体)
 */
@Entity
public class CacheTheme {

    /**
     * Null until the row is inserted; the DAO then leaves the key unbound so SQLite assigns it,
     * and writes the new row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    // 帖子id
    private String themeId;
    // 评论数
    private String comment_num;
    // 发布时间
    private String show_time;
    // 点赞数
    private String collect;
    // 作者昵称
    private String name;
    // 标题
    private String title;
    // 摘要
    private String desc;
    // 置顶 1:是
    private String type;
    // 所属部落名
    private String type_show;
    // 作者uid
    private String authorId;
    // 作者头像
    private String userHeader;
    // 浏览数
    private String view_num;
    // 封面图
    private String img_list;
    // 部落id
    private String tribeID;
    // 预留
    private String reserve1;
    // 预留
    private String reserve2;
    // 预留
    private String reserve3;
    // 预留
    private String reserve4;
    // 精华 1:是
    private String essence;

    /**
     * The parameter order is the column order 0 to 19 that CacheThemeDao.readEntity passes cursor
     * values in; because all but the first are strings, reordering parameters would compile and
     * silently put values into the wrong fields.
     */
    public CacheTheme(Long id, String themeId, String comment_num, String show_time, String collect, String name, String title, String desc, String type, String type_show, String authorId, String userHeader, String view_num, String img_list, String tribeID, String reserve1, String reserve2, String reserve3, String reserve4, String essence) {
        this.id = id;
        this.themeId = themeId;
        this.comment_num = comment_num;
        this.show_time = show_time;
        this.collect = collect;
        this.name = name;
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.type_show = type_show;
        this.authorId = authorId;
        this.userHeader = userHeader;
        this.view_num = view_num;
        this.img_list = img_list;
        this.tribeID = tribeID;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.reserve3 = reserve3;
        this.reserve4 = reserve4;
        this.essence = essence;
    }

    /**
     * Lets callers create an empty entity and fill it through the setters, which is also how
     * readEntity(Cursor, CacheTheme, int) refreshes an existing one.
     */
    public CacheTheme() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Also called by CacheThemeDao.updateKeyAfterInsert with the row id of a fresh insert; an id
     * set here before inserting is bound as the key instead of letting SQLite choose one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getThemeId() {
        return this.themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getComment_num() {
        return this.comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShow_time() {
        return this.show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getCollect() {
        return this.collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_show() {
        return this.type_show;
    }

    public void setType_show(String type_show) {
        this.type_show = type_show;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getUserHeader() {
        return this.userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getView_num() {
        return this.view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    /**
     * Holds the cover image value as one string; this class does not split or parse any list
     * inside it.
     */
    public String getImg_list() {
        return this.img_list;
    }

    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }

    public String getTribeID() {
        return this.tribeID;
    }

    public void setTribeID(String tribeID) {
        this.tribeID = tribeID;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return this.reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return this.reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return this.reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    /**
     * Like type, this flag is text; a null return means the column was SQL NULL or the value was
     * never set.
     */
    public String getEssence() {
        return this.essence;
    }

    public void setEssence(String essence) {
        this.essence = essence;
    }
}
