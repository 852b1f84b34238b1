/*
 * Aggregates the home screen's sections into one object: menu, banners, match specialists,
 * courses, intelligence items, stories and expert specials. Each section is reached through a
 * getter and setter, and course and intelligence are also public, so they can be read or replaced
 * without the accessors. MatchSpecial extends IMInfoBase and overrides getChatName and getPhoneNum
 * using its own name and mobile fields, so a specialist from this list can be passed wherever an
 * IMInfoBase is expected.
 */
package com.albetix.migrate.model.newhome;

import android.text.TextUtils;

import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.model.IMInfoBase;
import com.albetix.migrate.model.IntelligenceEntity;
import com.albetix.migrate.model.StoryEntity;

import java.util.ArrayList;

public class HomeEntity {

    /**
     * Fields start null, and a section that was never set stays null, so callers should check each
     * getter's result before iterating.
     */
    private HomeMenuEntity menu;
    private ArrayList<HomeBannerEntity> banner;
    private ArrayList<MatchSpecial> match_specials;
    public ArrayList<AreaClassRoomEntity> course;
    public ArrayList<IntelligenceEntity> intelligence;
    private ArrayList<StoryEntity> story;
    private ArrayList<ExpertEntity> specials;

    public ArrayList<MatchSpecial> getMatch_specials() {
        return match_specials;
    }

    public void setMatch_specials(ArrayList<MatchSpecial> match_specials) {
        this.match_specials = match_specials;
    }

    public HomeMenuEntity getMenu() {
        return menu;
    }

    public ArrayList<HomeBannerEntity> getBanner() {
        return banner;
    }

    public void setMenu(HomeMenuEntity menu) {
        this.menu = menu;
    }

    public void setBanner(ArrayList<HomeBannerEntity> banner) {
        this.banner = banner;
    }

    public ArrayList<ExpertEntity> getSpecials() {
        return specials;
    }

    public void setSpecials(ArrayList<ExpertEntity> specials) {
        this.specials = specials;
    }

    public ArrayList<AreaClassRoomEntity> getCourse() {
        return course;
    }

    public void setCourse(ArrayList<AreaClassRoomEntity> course) {
        this.course = course;
    }

    public ArrayList<StoryEntity> getStory() {
        return story;
    }

    public void setStory(ArrayList<StoryEntity> story) {
        this.story = story;
    }

    public ArrayList<IntelligenceEntity> getIntelligence() {
        return intelligence;
    }

    public void setIntelligence(ArrayList<IntelligenceEntity> intelligence) {
        this.intelligence = intelligence;
    }

    /**
     * Carries a specialist's profile, including separate Chinese and English names that
     * getChatName joins.
     */
    public static class MatchSpecial extends IMInfoBase {

        /**
         * Every profile field, including job_year and national_id, is a String, so numeric values
         * must be parsed by the caller.
         */
        private String introduction;
        private String id;
        private String f_name_cn;
        private String f_name_en;
        private String f_title;
        private String f_weixin_qr_img;
        private String head_img;
        private String f_head_img_big;
        private String mobile;
        private String job_year;
        private String location;
        private String national_id;
        private String good_at_national;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getF_title() {
            return f_title;
        }

        public void setF_title(String f_title) {
            this.f_title = f_title;
        }

        public String getF_weixin_qr_img() {
            return f_weixin_qr_img;
        }

        public void setF_weixin_qr_img(String f_weixin_qr_img) {
            this.f_weixin_qr_img = f_weixin_qr_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getF_head_img_big() {
            return f_head_img_big;
        }

        public void setF_head_img_big(String f_head_img_big) {
            this.f_head_img_big = f_head_img_big;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getJob_year() {
            return job_year;
        }

        public void setJob_year(String job_year) {
            this.job_year = job_year;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNational_id() {
            return national_id;
        }

        public void setNational_id(String national_id) {
            this.national_id = national_id;
        }

        public String getGood_at_national() {
            return good_at_national;
        }

        public void setGood_at_national(String good_at_national) {
            this.good_at_national = good_at_national;
        }

        @Override
        public String getChatName() {
            // TextUtils.isEmpty treats both null and "" as absent. The name is built from
            // whichever parts are present: f_name_cn "Li" with f_name_en "Lee" gives "Li Lee",
            // only f_name_en "Lee" gives " Lee" with a leading space, and neither gives "", never
            // null.
            StringBuilder name = new StringBuilder();
            if (!TextUtils.isEmpty(getF_name_cn())) {
                name.append(getF_name_cn());
            }
            if (!TextUtils.isEmpty(getF_name_en())) {
                name.append(" ").append(getF_name_en());
            }
            return name.toString();
        }

        @Override
        public String getPhoneNum() {
            // Returns mobile unchanged, so a missing number comes back as null.
            return getMobile();
        }

    }
}
