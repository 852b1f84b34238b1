/*
 * Groups three optional promotions, each a static nested read-only class reached through its own
 * getter. Nothing links the parts, so callers test each getter for null on its own and may show
 * any subset of them.
 */
package com.albetix.migrate.model;

/**
 * 首页运营位：弹窗 popup、悬浮按钮 suspension、下拉“二楼” second_floor，各部分可能为 null。
 */
public class ResponseActive {

    private PopUp popup;
    private Suspension suspension;
    private SecondFloor second_floor;

    public PopUp getPopup() {
        return popup;
    }

    public Suspension getSuspension() {
        return suspension;
    }

    public SecondFloor getSecond_floor() {
        return second_floor;
    }

    /**
     * 活动弹窗，interval_time 是两次弹出至少间隔的天数。
     */
    public static class PopUp {

        private String img;
        private String url;
        /**
         * A primitive long reads 0, not null, when no value was filled, so a missing interval
         * cannot be told apart from an explicit zero.
         */
        private long interval_time;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public long getInterval_time() {
            return interval_time;
        }
    }

    /**
     * 悬浮按钮：两张图、两行文字和文字颜色。
     */
    public static class Suspension {

        private String img1;
        private String img2;
        private String text1;
        private String text2;
        /**
         * The color is kept as text; turning it into a color value is left to the caller, which
         * must cope with a null or badly formed string.
         */
        private String text_color;
        private String url;

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText_color() {
            return text_color;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 下拉二楼的背景图和打开的链接。
     */
    public static class SecondFloor {

        /**
         * Holds only an image and a link, with no timing field like the one in PopUp.
         */
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
