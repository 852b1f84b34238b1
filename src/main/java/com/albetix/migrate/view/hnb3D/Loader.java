/*
 * Builds Universal Image Loader display options with one shared placeholder, memory and disk
 * caching, EXIF orientation handling and RGB_565 decoding. The only input, a pixel radius, chooses
 * between a rounded-corner displayer and a plain one.
 */
package com.albetix.migrate.view.hnb3D;

import android.graphics.Bitmap;

import com.albetix.migrate.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 图片加载配置
 */
public class Loader {

    /**
     * @param radius 圆角半径(px)，0为直角，360等大值显示为圆形
     */
    public static DisplayImageOptions MyDisplayImageOptions(int radius) {
        // Uses the same placeholder drawable while loading, for an empty URI and on failure. A
        // positive radius rounds the corners; zero or a negative value picks the plain displayer.
        // RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_image_default_74)
                .showImageForEmptyUri(R.drawable.bg_image_default_74)
                .showImageOnFail(R.drawable.bg_image_default_74)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(radius > 0 ? new RoundedBitmapDisplayer(radius) : new SimpleBitmapDisplayer())
                .build();
    }
}
