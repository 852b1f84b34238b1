/*
 * Holds ten string fields describing one list entry, each with a plain getter and setter and no
 * validation, so each reads null until set. It is the element type of the list inside
 * ThemeDetailEntity.
 */
package com.albetix.migrate.model;

public class ThemeListEntity {
    private String id;
    private String promotion_img;
    private String room_name;
    /**
     * Prices and rates are strings, so totals or comparisons need parsing first; string comparison
     * would put "100" before "99".
     */
    private String total_prices;
    private String room_desc;
    private String national_name;
    private String room_city;
    /**
     * rental_rate and room_rate are separate fields, and neither is computed from the other.
     */
    private String rental_rate;
    private String room_rate;
    /**
     * url is declared last but its accessors come first; member order has no effect on behaviour.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getPromotion_img() {
        return promotion_img;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public String getRoom_desc() {
        return room_desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotion_img(String promotion_img) {
        this.promotion_img = promotion_img;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }

    public void setRoom_desc(String room_desc) {
        this.room_desc = room_desc;
    }

    public String getNational_name() {
        return national_name;
    }

    public String getRental_rate() {
        return rental_rate;
    }

    public String getRoom_city() {
        return room_city;
    }

    public String getRoom_rate() {
        return room_rate;
    }

    public void setRental_rate(String rental_rate) {
        this.rental_rate = rental_rate;
    }

    public void setNational_name(String national_name) {
        this.national_name = national_name;
    }

    public void setRoom_city(String room_city) {
        this.room_city = room_city;
    }

    public void setRoom_rate(String room_rate) {
        this.room_rate = room_rate;
    }
}
