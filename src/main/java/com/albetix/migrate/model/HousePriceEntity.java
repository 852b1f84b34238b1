/*
 * Holds one price entry as seven independent string properties, each behind a plain getter and
 * setter with no validation. Every field stays null until its setter runs. Values that look
 * numeric, such as the price and the two rates, are kept as text, so any caller doing arithmetic
 * must parse them and handle null or malformed strings itself.
 */
package com.albetix.migrate.model;

/**
 * 房产价格
 *
 */
public class HousePriceEntity {

    private String id;
    private String room_name;//房型名称
    /**
     * Stored as text, not a number, so a caller that sums or compares prices has to parse it
     * first.
     */
    private String price_total_rmb;//原价不含佣金
    private String benefit_rate;//优惠
    private String promotion_img;//优惠图标.
    private String url;
    private String room_rate;//返佣比例.

    public String getRoom_rate() {
        return room_rate;
    }

    public void setRoom_rate(String room_rate) {
        this.room_rate = room_rate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getBenefit_rate() {
        return benefit_rate;
    }

    public String getPrice_total_rmb() {
        return price_total_rmb;
    }

    public String getPromotion_img() {
        return promotion_img;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBenefit_rate(String benefit_rate) {
        this.benefit_rate = benefit_rate;
    }

    public void setPrice_total_rmb(String price_total_rmb) {
        this.price_total_rmb = price_total_rmb;
    }

    public void setPromotion_img(String promotion_img) {
        this.promotion_img = promotion_img;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
