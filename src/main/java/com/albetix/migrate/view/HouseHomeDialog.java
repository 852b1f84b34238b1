/*
 * Shows a full-screen popup holding one image loaded from imageUrl; tapping the image opens url
 * and closes the popup. No static state is kept: each call builds its own PopupWindow, which the
 * listeners capture. The close button is made visible only once the image has loaded. A failed or
 * cancelled load dismisses the popup at once, so it is not left showing without its image.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.albetix.migrate.R;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.utils.JumpHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class HouseHomeDialog {


    public static void show(final Activity activity, final View parentView, final String imageUrl, final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_house_home, null, false);
                // Final so the anonymous listeners below can dismiss this same window.
                final PopupWindow pWindow = new PopupWindow(inflaterView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                pWindow.setClippingEnabled(false);
                final ImageView closeImg = (ImageView) inflaterView.findViewById(R.id.iv_close);
                closeImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the close with its event code before dismissing.
                        FuntionReport.Report_702("270070");
                        pWindow.dismiss();
                    }
                });
                ImageView imgView = (ImageView) inflaterView.findViewById(R.id.iv_img);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
                // A WRAP_CONTENT height lets the view's height follow the loaded picture rather
                // than a size fixed in the layout.
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                imgView.setAdjustViewBounds(true);//设置ImageView根据图片资源的比例进行缩放，这样才能更好的使用wrap_content
                imgView.setLayoutParams(params);

                ImageLoader.getInstance().displayImage(imageUrl, imgView, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed load closes the popup straight away.
                        pWindow.dismiss();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The only place the close button is revealed, so it appears just after a
                        // successful load.
                        closeImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        // A cancelled load is treated the same as a failure.
                        pWindow.dismiss();
                    }
                });
                imgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the target URL with the activity as context, then closes the
                        // popup.
                        JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{url});
                        pWindow.dismiss();
                    }
                });
                // parentView supplies the window to attach to; CENTER with zero offsets centres
                // the popup.
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }
}
