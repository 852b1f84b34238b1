/*
 * Holds a user profile as a flat set of properties plus two nested objects, OldUserLevelInfoBean
 * in levelInfo and OldUserCertifiedInfoBean in certified_info. There is no logic beyond the
 * getters and setters. Field types are mixed: most counts are strings, while fans, assessNum and
 * fans_trends are ints and is_new_account is a boolean. The primitives therefore default to 0 or
 * false and cannot signal a missing value the way a null string can.
 */
package com.albetix.migrate.model;

public class OldUserInfoBean {

    private String id;
    /**
     * The boolean getter is named isIs_new_account, keeping the whole field name after the is
     * prefix; renaming the field means renaming both accessors as well.
     */
    private boolean is_new_account;// 是否新注册用户
    private String name;
    private String head_url;
    private String mobile_num;
    private String motto;
    private String im_state_cn;//州名+州英文名
    private String im_nation_cn;//国家名+国家英文名
    private String sex;
    /**
     * comment_num and theme_num are strings, so arithmetic on them needs a null check and parsing
     * first.
     */
    private String comment_num;
    private String theme_num;
    private int assessNum;
    private String unUsedCoupon; //未使用优惠券数量

    /***************/
    private int fans; //粉丝数
    /**
     * Kept as a String even though fans beside it is an int; code that compares or adds the two
     * must parse this one first.
     */
    private String following; //关注数
    /***************/

    private OldUserLevelInfoBean levelInfo;
    /**
     * Both nested objects are null until set, so callers reading level or certification data must
     * check them before dereferencing.
     */
    private OldUserCertifiedInfoBean certified_info;

    private String energy;
    private String score;
    /**
     * An int that defaults to 0, like fans and assessNum; nothing here derives it from fans.
     */
    private int fans_trends;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_new_account() {
        return is_new_account;
    }

    public void setIs_new_account(boolean is_new_account) {
        this.is_new_account = is_new_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getIm_state_cn() {
        return im_state_cn;
    }

    public void setIm_state_cn(String im_state_cn) {
        this.im_state_cn = im_state_cn;
    }

    public String getIm_nation_cn() {
        return im_nation_cn;
    }

    public void setIm_nation_cn(String im_nation_cn) {
        this.im_nation_cn = im_nation_cn;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public OldUserLevelInfoBean getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(OldUserLevelInfoBean levelInfo) {
        this.levelInfo = levelInfo;
    }

    public OldUserCertifiedInfoBean getCertified_info() {
        return certified_info;
    }

    public void setCertified_info(OldUserCertifiedInfoBean certified_info) {
        this.certified_info = certified_info;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getTheme_num() {
        return theme_num;
    }

    public void setTheme_num(String theme_num) {
        this.theme_num = theme_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getUnUsedCoupon() {
        return unUsedCoupon;
    }

    public void setUnUsedCoupon(String unUsedCoupon) {
        this.unUsedCoupon = unUsedCoupon;
    }

    public int getAssessNum() {
        return assessNum;
    }

    public void setAssessNum(int assessNum) {
        this.assessNum = assessNum;
    }

    public int getFans_trends() {
        return fans_trends;
    }

    public void setFans_trends(int fans_trends) {
        this.fans_trends = fans_trends;
    }
}
