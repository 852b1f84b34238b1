/*
 * Scales design-draft sizes to the current screen: width grows with screen width relative to 375,
 * and height follows from the design's aspect ratio.
 */
package com.albetix.migrate.utils;

import android.content.Context;

/**
 * 按设计稿比例换算控件尺寸。设计稿宽 375，控件宽度随屏幕宽度等比缩放，高度保持设计稿的宽高比。
 */
public class ConvertUtils {

    private static final float DESIGN_WIDTH = 375f;

    private ConvertUtils() {
    }

    /**
     * 例如 1080px 宽的屏幕上 getWidgetSize(ctx, 104, 58.5f) 得到 299 x 168。
     *
     * @param designWidth  设计稿上的宽度
     * @param designHeight 设计稿上的高度
     */
    public static WidgetSize getWidgetSize(Context context, int designWidth, float designHeight) {
        int width = (int) (DensityUtil.getScreenWidth(context) / DESIGN_WIDTH * designWidth);
        // Height derives from the already truncated width, so both sides stay in the design's
        // ratio. designWidth must be non-zero.
        int height = (int) (width * designHeight / designWidth);
        return new WidgetSize(width, height);
    }

    /**
     * 换算后的宽高（px）。
     */
    public static class WidgetSize {
        private final int width;
        private final int height;

        public WidgetSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
