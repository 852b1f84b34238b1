package com.albetix.migrate.base;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 经典下拉刷新头，可按首页背景切换箭头、转圈和标题的颜色，以及松手提示文字
 */
public class MyClassicRefreshHeader extends ClassicsHeader {

    public MyClassicRefreshHeader(Context context) {
        super(context);
    }

    public MyClassicRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 箭头图片
     */
    public void setArrowImage(int resId) {
        setArrowResource(resId);
    }

    /**
     * 刷新中转圈的颜色
     */
    public void setProgressColor(int color) {
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
            mProgressView.invalidateDrawable(mProgressDrawable);
        }
    }

    /**
     * 标题文字颜色
     */
    public void setRefreshTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * 松手提示文字(如"释放刷新"/"继续下拉有惊喜")
     */
    public void setReleaseText(String text) {
        mTextRelease = text;
    }
}
