/*
 * Holds one house record as mutable string fields plus a list of apartment types, each reached
 * through a plain getter and setter. Prices, rates and coordinates are all kept as text, so any
 * arithmetic or map placement needs parsing first, and a value that was never set stays null. The
 * class declares no constructor, equals or hashCode, so two instances with the same f_prj_id are
 * still distinct objects to collections.
 */
package com.albetix.migrate.model.newhome;

import java.util.ArrayList;

public class UserFavoriteHouse {

    private String f_prj_id;
    private String refer_rent;
    private String room_name;
    private String room_desc;
    private String room_city;
    private String Ekkamai;
    private String room_rate;
    private String rental_rate;
    private String downpayment_rate;
    private String property_right;
    private String promotion_img;
    private String status;
    private String room_country;
    /**
     * price_total_rmb is text, so sorting or comparing houses by price needs parsing first, or it
     * compares character by character.
     */
    private String price_total_rmb;
    /**
     * Latitude and longitude are strings; callers must parse them, for example with
     * Double.parseDouble, before using them as coordinates, and must handle null when they were
     * never set.
     */
    private String house_latitude;
    private String house_longitude;
    private String vr_link;
    private String m_url_app;
    private ArrayList<String> apartment_type;

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_desc() {
        return room_desc;
    }

    public void setRoom_desc(String room_desc) {
        this.room_desc = room_desc;
    }

    public String getRoom_city() {
        return room_city;
    }

    public void setRoom_city(String room_city) {
        this.room_city = room_city;
    }

    public String getEkkamai() {
        return Ekkamai;
    }

    public void setEkkamai(String ekkamai) {
        // No this prefix is needed, because the parameter ekkamai differs from the field Ekkamai
        // in case.
        Ekkamai = ekkamai;
    }

    public String getRoom_rate() {
        return room_rate;
    }

    public void setRoom_rate(String room_rate) {
        this.room_rate = room_rate;
    }

    public String getRental_rate() {
        return rental_rate;
    }

    public void setRental_rate(String rental_rate) {
        this.rental_rate = rental_rate;
    }

    public String getDownpayment_rate() {
        return downpayment_rate;
    }

    public void setDownpayment_rate(String downpayment_rate) {
        this.downpayment_rate = downpayment_rate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's data; null until set.
     */
    public ArrayList<String> getApartment_type() {
        return apartment_type;
    }

    public void setApartment_type(ArrayList<String> apartment_type) {
        this.apartment_type = apartment_type;
    }

    public String getProperty_right() {
        return property_right;
    }

    public void setProperty_right(String property_right) {
        this.property_right = property_right;
    }

    public String getPromotion_img() {
        return promotion_img;
    }

    public void setPromotion_img(String promotion_img) {
        this.promotion_img = promotion_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoom_country() {
        return room_country;
    }

    public void setRoom_country(String room_country) {
        this.room_country = room_country;
    }

    public String getPrice_total_rmb() {
        return price_total_rmb;
    }

    public void setPrice_total_rmb(String price_total_rmb) {
        this.price_total_rmb = price_total_rmb;
    }

    public String getHouse_latitude() {
        return house_latitude;
    }

    public void setHouse_latitude(String house_latitude) {
        this.house_latitude = house_latitude;
    }

    public String getHouse_longitude() {
        return house_longitude;
    }

    public void setHouse_longitude(String house_longitude) {
        this.house_longitude = house_longitude;
    }

    public String getF_prj_id() {
        return f_prj_id;
    }

    public void setF_prj_id(String f_prj_id) {
        this.f_prj_id = f_prj_id;
    }

    public String getVr_link() {
        return vr_link;
    }

    public void setVr_link(String vr_link) {
        this.vr_link = vr_link;
    }

    public String getRefer_rent() {
        return refer_rent;
    }

    public void setRefer_rent(String refer_rent) {
        this.refer_rent = refer_rent;
    }

    public String getM_url_app() {
        return m_url_app;
    }

    public void setM_url_app(String m_url_app) {
        this.m_url_app = m_url_app;
    }


}
