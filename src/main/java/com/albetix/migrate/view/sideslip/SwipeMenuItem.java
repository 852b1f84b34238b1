/*
 * Plain value holder for one menu button; setters return this for chaining, and package-private
 * getters let the menu code read the values back.
 */
package com.albetix.migrate.view.sideslip;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 侧滑菜单里的一个按钮：背景色、文字、文字颜色、宽高，设置方法可以链式调用
 */
public class SwipeMenuItem {

    /**
     * Colors are color ints rather than resource ids; left unset they are 0, which is fully
     * transparent.
     */
    private int backgroundColor;
    private String text;
    private int textColor;
    /**
     * Width and height stay WRAP_CONTENT until they are set.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * 像素，也可以是MATCH_PARENT/WRAP_CONTENT
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
