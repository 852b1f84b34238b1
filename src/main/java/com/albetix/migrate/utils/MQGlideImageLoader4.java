/*
 * Glide 4 adapter for the MQImageLoader image hooks. displayImage loads into a view, with
 * placeholder, error image and target size. downloadImage fetches a Drawable and passes it on as a
 * Bitmap. Both first resolve the path through getPath. They report to the caller's listener with
 * that resolved path.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

public class MQGlideImageLoader4 extends MQImageLoader {

    /**
     * 显示图片
     */
    @Override
    public void displayImage(Activity activity, final ImageView imageView, String path, int loadingResId, int failResId, int width, int height, final MQDisplayImageListener displayImageListener) {
        final String finalPath = getPath(path);
        // Placeholder and error are resource ids shown while loading and on failure; override asks
        // Glide to decode at width by height.
        Glide.with(activity).load(finalPath).apply(new RequestOptions().placeholder(loadingResId).error(failResId).override(width, height)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false lets Glide go on and show the error drawable. Failures are not
                // forwarded to displayImageListener.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The listener is optional; the resolved path, not the raw one, is reported.
                if (displayImageListener != null) {
                    displayImageListener.onSuccess(imageView, finalPath);
                }
                // False leaves Glide to set the drawable into imageView as usual.
                return false;
            }
        }).into(imageView);
    }

    /**
     * 把图片下载下来
     */
    @Override
    public void downloadImage(Context context, final String path, final MQDownloadImageListener downloadImageListener) {
        final String finalPath = getPath(path);

        // The application context ties the request to the app's lifetime, so it is not cancelled
        // when an Activity is destroyed.
        Glide.with(context.getApplicationContext()).load(finalPath).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // The Drawable is converted with MQUtils.drawableToBitmap because the listener
                // takes a Bitmap.
                if (downloadImageListener != null) {
                    downloadImageListener.onSuccess(finalPath, MQUtils.drawableToBitmap(drawable));
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (downloadImageListener != null) {
                    downloadImageListener.onFailed(finalPath);
                }
            }
        });
    }
}
