package com.albetix.migrate.listener;

import android.graphics.Bitmap;

/**
 * 显示当前GridView图片的位置
 */

public interface OnShowImageListener {
    /**
     * 显示View中各个Item的图片
     *
     * @param bitmap    图片
     * @param viewIndex View的索引
     */
    void showImage(Bitmap bitmap, int viewIndex);

    /**
     * 如果本地有缓存的图片，那么直接使用本地的图片
     *
     * @param imageBitmap 图片
     * @param viewIndex   View的索引
     */
    void imageExits(Bitmap imageBitmap, int viewIndex);
}
