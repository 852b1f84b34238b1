/*
 * Holds level and experience data as eight strings, and OldUserInfoBean embeds one as levelInfo.
 * No value is computed here. level_finished_percent is stored as given rather than derived from
 * exp, current_level_exp and next_level_exp, so these fields can disagree if they are set
 * separately.
 */
package com.albetix.migrate.model;

public class OldUserLevelInfoBean {
    /**
     * Every numeric-looking value here is a string; comparing exp with next_level_exp as text puts
     * "9" after "10", so parse both to numbers first.
     */
    private String exp;
    private String level;
    private String level_icon;//等级图标地址
    private String next_level_exp;//升级所需经验
    private String current_level_exp;//当前等级先决经验
    private String level_unfinished; //未完成升级信息
    private String level_finished_percent;//升级百分比
    private String level_desc;//升级描述


    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getNext_level_exp() {
        return next_level_exp;
    }

    public void setNext_level_exp(String next_level_exp) {
        this.next_level_exp = next_level_exp;
    }

    public String getCurrent_level_exp() {
        return current_level_exp;
    }

    public void setCurrent_level_exp(String current_level_exp) {
        this.current_level_exp = current_level_exp;
    }

    public String getLevel_unfinished() {
        return level_unfinished;
    }

    public void setLevel_unfinished(String level_unfinished) {
        this.level_unfinished = level_unfinished;
    }

    public String getLevel_finished_percent() {
        return level_finished_percent;
    }

    public void setLevel_finished_percent(String level_finished_percent) {
        this.level_finished_percent = level_finished_percent;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public void setLevel_desc(String level_desc) {
        this.level_desc = level_desc;
    }
}
