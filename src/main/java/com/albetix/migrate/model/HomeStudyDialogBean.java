/*
 * Bean for a dialog's settings: an int is_enabled flag and two picture strings, picture and
 * picturex3, with no logic.
 */
package com.albetix.migrate.model;

public class HomeStudyDialogBean{
    /**
     * Stored as an int, not a boolean; it defaults to 0 when unset, and this class gives no
     * meaning to particular values.
     */
    private int is_enabled;
    private String picture;
    private String picturex3;

    public int getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(int is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicturex3() {
        return picturex3;
    }

    public void setPicturex3(String picturex3) {
        this.picturex3 = picturex3;
    }
}
