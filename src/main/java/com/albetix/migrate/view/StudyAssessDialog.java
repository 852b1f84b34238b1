/*
 * Shows a full-screen PopupWindow with a dimmed backdrop, a remote image loaded through Universal
 * Image Loader, and a close mark below the image. The window appears at once while the image
 * loads; a completed load reveals the close mark, and a failed load dismisses the window. Tapping
 * the image dismisses the window and starts StudyAssessActivity, and tapping the close mark only
 * dismisses. The backdrop has no click handler. All building runs through runOnUiThread.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.activity.home.StudyAssessActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 留学页评估弹窗：全屏显示一张图片，点图片进入留学评估，点关闭按钮关闭；
 * 图片加载失败时直接关闭
 */
public class StudyAssessDialog {

    public static void show(final Activity activity, final View parentView, final String imageUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setGravity(Gravity.CENTER);
                root.setBackgroundColor(Color.parseColor("#80000000"));
                // Full-screen and unclipped, so the dim covers the whole screen. The transparent
                // drawable leaves all painting to root's color.
                final PopupWindow pWindow = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                pWindow.setClippingEnabled(false);
                pWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView imgView = new ImageView(activity);
                //按图片比例显示
                imgView.setAdjustViewBounds(true);
                // The image is the screen width minus 40dp on each side, and adjustViewBounds sets
                // its height from the image's aspect ratio.
                int margin = dp(activity, 40);
                LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                imgLp.leftMargin = margin;
                imgLp.rightMargin = margin;
                root.addView(imgView, imgLp);

                //关闭按钮：图片加载完成后才显示
                final TextView closeView = new TextView(activity);
                closeView.setText("×");
                closeView.setTextColor(Color.WHITE);
                closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                closeView.setGravity(Gravity.CENTER);
                // INVISIBLE rather than GONE keeps the 44dp box and its 15dp top margin reserved,
                // so the image does not shift when the mark appears.
                closeView.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(dp(activity, 44), dp(activity, 44));
                closeLp.topMargin = dp(activity, 15);
                root.addView(closeView, closeLp);
                closeView.setOnClickListener(v -> pWindow.dismiss());

                imgView.setOnClickListener(v -> {
                    pWindow.dismiss();
                    activity.startActivity(new Intent(activity, StudyAssessActivity.class));
                });

                // ImageLoader must have been configured before this runs. The popup is already
                // showing when the listener fires, so a failure dismisses a visible window.
                ImageLoader.getInstance().displayImage(imageUrl, imgView, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        pWindow.dismiss();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                });
                // parentView supplies the window token and must be attached when this runnable
                // executes.
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }

    private static int dp(Activity activity, float value) {
        // Converts dp to pixels and truncates toward zero; for example, 40dp at density 3.0 gives
        // 120.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
