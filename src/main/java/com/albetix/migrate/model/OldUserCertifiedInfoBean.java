/*
 * Holds seven string properties about certification labels and promotion images, each behind a
 * plain getter and setter, and OldUserInfoBean embeds one as certified_info. Nothing is derived or
 * checked, and every value is null until set. certified_type is kept as text, so a caller
 * branching on it must compare strings such as "0" rather than ints.
 */
package com.albetix.migrate.model;

public class OldUserCertifiedInfoBean {
    private String certified_label;// 认证标签文本颜色
    private String certified_type;// 认证标签类型 0认证专家 1认证移民顾问
    private String certified;// 认证类型文本
    private String moderator;// 版主类型文本
    private String special_type;// 特殊商户类型的文本
    /**
     * The two image fields are independent: nothing here falls back from talent_promotion_image to
     * the _default field, so any fallback belongs to the caller.
     */
    private String talent_promotion_image;
    private String talent_promotion_image_default;


    public String getCertified_label() {
        return certified_label;
    }

    public void setCertified_label(String certified_label) {
        this.certified_label = certified_label;
    }

    public String getCertified_type() {
        return certified_type;
    }

    public void setCertified_type(String certified_type) {
        this.certified_type = certified_type;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public String getModerator() {
        return moderator;
    }

    public void setModerator(String moderator) {
        this.moderator = moderator;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }


    public String getTalent_promotion_image() {
        return talent_promotion_image;
    }

    public void setTalent_promotion_image(String talent_promotion_image) {
        this.talent_promotion_image = talent_promotion_image;
    }

    public String getTalent_promotion_image_default() {
        return talent_promotion_image_default;
    }

    public void setTalent_promotion_image_default(String talent_promotion_image_default) {
        this.talent_promotion_image_default = talent_promotion_image_default;
    }
}
