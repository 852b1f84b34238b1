/*
 * Holds the details of one lesson item as plain properties: scalar strings, a single SeriesEntity,
 * and three lists holding ClassListEntity items, IntroEntity items and plain strings. There is no
 * logic. Every reference field is null until its setter runs, and the list setters keep the
 * caller's list by reference instead of copying it.
 */
package com.albetix.migrate.model;

import java.util.ArrayList;

public class LessonDetailEntity {

    private String type;

    public ArrayList<ClassListEntity> getList() {
        return list;
    }

    public void setList(ArrayList<ClassListEntity> list) {
        this.list = list;
    }

    /**
     * Declared after its own accessors; the placement has no effect, because methods may refer to
     * fields declared later in the class.
     */
    private ArrayList<ClassListEntity> list;

    private String img;
    /**
     * A single SeriesEntity here, whereas LessonEntity holds a list of them.
     */
    private SeriesEntity series;
    private String desc;
    private String id;
    private String title;
    /**
     * The counts and amounts in this group are strings, so a caller must parse them and cope with
     * null or non-numeric text.
     */
    private String total_prices;
    private String learn_num;
    private String mins;
    private String audio_url;
    private ArrayList<IntroEntity> intro_list;
    private ArrayList<String> advantage;

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public SeriesEntity getSeries() {
        return series;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_prices() {
        return total_prices;
    }

    public String getLearn_num() {
        return learn_num;
    }

    public String getMins() {
        return mins;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public ArrayList<IntroEntity> getIntro_list() {
        return intro_list;
    }

    public ArrayList<String> getAdvantage() {
        return advantage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSeries(SeriesEntity series) {
        this.series = series;
    }

    public void setAdvantage(ArrayList<String> advantage) {
        this.advantage = advantage;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_prices(String total_prices) {
        this.total_prices = total_prices;
    }

    public void setLearn_num(String learn_num) {
        this.learn_num = learn_num;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setIntro_list(ArrayList<IntroEntity> intro_list) {
        this.intro_list = intro_list;
    }
}
