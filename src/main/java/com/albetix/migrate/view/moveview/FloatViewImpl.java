/*
 * Supplies what FloatViewLayout reads once in setmFloatView: the view to float, its edge gap in
 * dp, and whether touches outside that view pass through.
 */
package com.albetix.migrate.view.moveview;

import android.view.View;

/**
 * FloatViewLayout的悬浮View配置
 */
public abstract class FloatViewImpl {

    /**
     * 创建悬浮View
     */
    public abstract View createFloatView();

    /**
     * 贴边后与屏幕左右边缘的距离(dp)
     */
    public int setFloatViewSideOffset() {
        return 10;
    }

    /**
     * true：悬浮View以外的区域不拦截触摸，下层页面可正常操作；false：拦截
     */
    public boolean setEnableBackground() {
        return false;
    }
}
