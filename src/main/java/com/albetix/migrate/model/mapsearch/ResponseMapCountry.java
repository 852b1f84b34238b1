/*
 * Models a map-search reply as a three-level tree. A ResponseMapCountry holds names, coordinates
 * and a house count plus a list of City. Each City holds its own coordinates and count plus a list
 * of House, and each House may point to one Collect. Every class is a plain mutable bean whose
 * accessors store and return values unchanged, with no validation or derived fields. Coordinates,
 * counts, prices and rates are all strings, so callers parse them before arithmetic or map
 * placement. No type here implements Serializable, so ObjectOutputStream rejects them with
 * NotSerializableException.
 */
package com.albetix.migrate.model.mapsearch;

import java.util.List;

public class ResponseMapCountry {
    private String id;
    private String name;
    private String name_en;
    /**
     * Stored as text. Double.parseDouble("31.23") gives 31.23, but it throws NumberFormatException
     * on an empty string and NullPointerException if the field was never set.
     */
    private String latitude;
    private String longitude;
    /**
     * Not computed from city_list. Nothing checks that it equals the sum of each City's
     * f_house_cnt.
     */
    private String house_cnt;
    /**
     * Stays null until setCity_list is called, so iterating it on a fresh object throws
     * NullPointerException. The getter returns the stored reference, so edits to it change this
     * object.
     */
    private List<City> city_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHouse_cnt() {
        return house_cnt;
    }

    public void setHouse_cnt(String house_cnt) {
        this.house_cnt = house_cnt;
    }

    public List<City> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<City> city_list) {
        this.city_list = city_list;
    }

    /**
     * Declared static, so it can be created without an outer ResponseMapCountry instance. Its
     * f_house_list, like city_list, is null until set.
     */
    public static class City {
        private String f_id;
        private String f_pid;
        private String f_name_cn;
        private String f_name_en;
        private String f_name_short_cn;
        private String f_name_short_en;
        /**
         * A city's coordinates are separate strings from the country's and from each House's
         * house_latitude and house_longitude. No level is derived from another.
         */
        private String f_latitude;
        private String f_longitude;
        /**
         * Nothing ties f_house_cnt to f_house_list.size(). A City whose count reads "12" can hold
         * a list of 5 houses, so code that labels or pages by the count must not assume they
         * match.
         */
        private String f_house_cnt;
        private List<House> f_house_list;

        public List<House> getF_house_list() {
            return f_house_list;
        }

        public void setF_house_list(List<House> f_house_list) {
            this.f_house_list = f_house_list;
        }

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getF_pid() {
            return f_pid;
        }

        public void setF_pid(String f_pid) {
            this.f_pid = f_pid;
        }

        public String getF_name_cn() {
            return f_name_cn;
        }

        public void setF_name_cn(String f_name_cn) {
            this.f_name_cn = f_name_cn;
        }

        public String getF_name_en() {
            return f_name_en;
        }

        public void setF_name_en(String f_name_en) {
            this.f_name_en = f_name_en;
        }

        public String getF_name_short_cn() {
            return f_name_short_cn;
        }

        public void setF_name_short_cn(String f_name_short_cn) {
            this.f_name_short_cn = f_name_short_cn;
        }

        public String getF_name_short_en() {
            return f_name_short_en;
        }

        public void setF_name_short_en(String f_name_short_en) {
            this.f_name_short_en = f_name_short_en;
        }

        public String getF_latitude() {
            return f_latitude;
        }

        public void setF_latitude(String f_latitude) {
            this.f_latitude = f_latitude;
        }

        public String getF_longitude() {
            return f_longitude;
        }

        public void setF_longitude(String f_longitude) {
            this.f_longitude = f_longitude;
        }

        public String getF_house_cnt() {
            return f_house_cnt;
        }

        public void setF_house_cnt(String f_house_cnt) {
            this.f_house_cnt = f_house_cnt;
        }
    }

    /**
     * Fields are declared among the methods. Java allows this, and the accessors behave the same
     * wherever a field is declared.
     */
    public static class House {
        public String getNational_name() {
            return national_name;
        }

        public void setNational_name(String national_name) {
            this.national_name = national_name;
        }

        public Collect getCollect() {
            return collect;
        }

        public void setCollect(Collect collect) {
            this.collect = collect;
        }

        /**
         * Stays null unless setCollect(Collect) is called. That setter takes a Collect object and
         * is unrelated to Collect.setCollect(boolean).
         */
        private Collect collect;
        private String national_name;
        private String room_zone;
        private String room_name;
        private String room_desc;
        private String room_rate;
        private String rental_rate;
        /**
         * Kept apart from apartment_type. Neither list is built from the other, so updating one
         * leaves the other unchanged.
         */
        private List<String> apartment_type_show;

        public List<String> getApartment_type_show() {
            return apartment_type_show;
        }

        public void setApartment_type_show(List<String> apartment_type_show) {
            this.apartment_type_show = apartment_type_show;
        }

        private String downpayment_rate;
        private List<String> apartment_type;
        private String property_right;
        /**
         * Prices and rates such as price_per_sqm, price_total_rmb, room_rate, rental_rate and
         * downpayment_rate are plain strings. Nothing here relates them; for example, the total is
         * not computed as area times price per square metre.
         */
        private String price_per_sqm;
        /**
         * room_area_min and room_area_max are stored as given, with no check that min does not
         * exceed max, and neither is derived from room_area.
         */
        private String room_area_min;
        private String room_area_max;
        private String house_latitude;
        private String house_longitude;
        private String promotion_img;
        private String status;
        /**
         * room_country and room_country_id, like room_city and city_id, are set independently.
         * Changing one does not update the other.
         */
        private String room_country;
        private String city_id;
        private String vr_link;
        private String room_city;
        private String price_total_rmb;
        private String room_area;
        private String f_prj_id;
        private String refer_rent;
        private String m_url_app;
        private String is_discount_house;
        private String room_country_id;

        public String getM_url_app() {
            return m_url_app;
        }

        public void setM_url_app(String m_url_app) {
            this.m_url_app = m_url_app;
        }

        public String getRoom_zone() {
            return room_zone;
        }

        public void setRoom_zone(String room_zone) {
            this.room_zone = room_zone;
        }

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

        public List<String> getApartment_type() {
            return apartment_type;
        }

        public void setApartment_type(List<String> apartment_type) {
            this.apartment_type = apartment_type;
        }

        public String getProperty_right() {
            return property_right;
        }

        public void setProperty_right(String property_right) {
            this.property_right = property_right;
        }

        public String getPrice_per_sqm() {
            return price_per_sqm;
        }

        public void setPrice_per_sqm(String price_per_sqm) {
            this.price_per_sqm = price_per_sqm;
        }

        public String getRoom_area_min() {
            return room_area_min;
        }

        public void setRoom_area_min(String room_area_min) {
            this.room_area_min = room_area_min;
        }

        public String getRoom_area_max() {
            return room_area_max;
        }

        public void setRoom_area_max(String room_area_max) {
            this.room_area_max = room_area_max;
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

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getVr_link() {
            return vr_link;
        }

        public void setVr_link(String vr_link) {
            this.vr_link = vr_link;
        }

        public String getRoom_city() {
            return room_city;
        }

        public void setRoom_city(String room_city) {
            this.room_city = room_city;
        }

        public String getPrice_total_rmb() {
            return price_total_rmb;
        }

        public void setPrice_total_rmb(String price_total_rmb) {
            this.price_total_rmb = price_total_rmb;
        }

        public String getRoom_area() {
            return room_area;
        }

        public void setRoom_area(String room_area) {
            this.room_area = room_area;
        }

        public String getF_prj_id() {
            return f_prj_id;
        }

        public void setF_prj_id(String f_prj_id) {
            this.f_prj_id = f_prj_id;
        }

        public String getRefer_rent() {
            return refer_rent;
        }

        public void setRefer_rent(String refer_rent) {
            this.refer_rent = refer_rent;
        }

        public String getIs_discount_house() {
            return is_discount_house;
        }

        public void setIs_discount_house(String is_discount_house) {
            this.is_discount_house = is_discount_house;
        }
        
        public String getRoom_country_id() {
			return room_country_id;
		}

		public void setRoom_country_id(String room_country_id) {
			this.room_country_id = room_country_id;
		}
    }

    /**
     * A new Collect reports false from isCollect and null from getId until each is set.
     */
    public static class Collect {

        /**
         * isCollect : false
         * id : 148
         */

        private boolean isCollect;
        private String id;

        /**
         * Under JavaBean naming, isCollect() and setCollect(boolean) define a property called
         * collect, while the field is named isCollect. A mapper that reads accessors and one that
         * reads fields therefore see different key names, so keep both names in step when editing.
         */
        public boolean isCollect() {
            return isCollect;
        }

        /**
         * Assigns the field without this., which works because the parameter is named collect and
         * so does not shadow isCollect.
         */
        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
