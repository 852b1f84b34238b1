/*
 * Fluent builder that creates a ShowTipsView up front and forwards each setting straight to it, so
 * settings apply in call order. build returns that same instance rather than a copy, so calling it
 * twice hands back one view. Nothing appears until the caller calls show on the result.
 */
package com.albetix.migrate.view.showtipsview;

import android.app.Activity;
import android.view.View;

/**
 * 新手引导配置，build() 生成 ShowTipsView
 */
public class ShowTipsBuilder {

    private final ShowTipsView showtipsView;

    public ShowTipsBuilder(Activity activity) {
        this.showtipsView = new ShowTipsView(activity);
    }

    /**
     * 要高亮的View
     */
    public ShowTipsBuilder setTarget(View v) {
        showtipsView.setTarget(v);
        return this;
    }

    /**
     * 引导图片
     */
    public ShowTipsBuilder setImageResource(int resId) {
        showtipsView.setImageResource(resId);
        return this;
    }

    /**
     * 高亮框颜色（颜色资源id）
     */
    public ShowTipsBuilder setCircleColor(int colorResId) {
        // Expects a color resource id, not a color value. It is resolved here, so the view stores
        // the color itself.
        showtipsView.setCircleColor(showtipsView.getResources().getColor(colorResId));
        return this;
    }

    /**
     * 遮罩透明度 0~255
     */
    public ShowTipsBuilder setBackgroundAlpha(int alpha) {
        showtipsView.setBackgroundAlpha(alpha);
        return this;
    }

    /**
     * true：圆形高亮；false：圆角矩形
     */
    public ShowTipsBuilder isCircle(boolean isCircle) {
        showtipsView.setCircle(isCircle);
        return this;
    }

    /**
     * 圆角矩形高亮的圆角(dp)
     */
    public ShowTipsBuilder setRadius(int radius) {
        // Stored in dp and converted at draw time; it has no effect when isCircle(true) is set.
        showtipsView.setRadius(radius);
        return this;
    }

    /**
     * 引导图与高亮区域右对齐
     */
    public ShowTipsBuilder isAlignRight(boolean alignRight) {
        showtipsView.setAlignRight(alignRight);
        return this;
    }

    /**
     * 引导图与高亮区域水平居中
     */
    public ShowTipsBuilder isAlignCenter(boolean alignCenter) {
        showtipsView.setAlignCenter(alignCenter);
        return this;
    }

    /**
     * true：高亮区域宽度使用 setWidth 的值
     */
    public ShowTipsBuilder isCustomer(boolean isCustomer) {
        // The custom width only takes effect when this is true and setWidth is above zero.
        // Centering that width on the target also needs isAlignCenter(true).
        showtipsView.setCustomer(isCustomer);
        return this;
    }

    /**
     * 自定义高亮宽度(px)，配合 isCustomer(true)
     */
    public ShowTipsBuilder setWidth(int width) {
        showtipsView.setCustomWidth(width);
        return this;
    }

    /**
     * 延迟显示(ms)
     */
    public ShowTipsBuilder setDelay(int delay) {
        // A value of zero or less shows on the next posted frame instead of after a delay.
        showtipsView.setDelay(delay);
        return this;
    }

    public ShowTipsView build() {
        return showtipsView;
    }
}
