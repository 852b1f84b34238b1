/*
 * Shows a full-screen popup recommending a project, filled from a ProDetailBackEntity with a
 * country, an HTML-styled reason, a fixed title, a cover image and a user avatar. show builds and
 * displays the popup on the UI thread. The popup and its root view are held in static fields
 * shared with disMiss, so disMiss only reaches the most recently shown popup. Closing reports a
 * click event and finishes the calling activity. Tapping the image dismisses the popup and, when
 * the entity has a non-blank URL, opens it and reports the click with the project id.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.model.ProDetailBackEntity;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotProDialog {

    /**
     * Shared across calls: set by show and cleared by disMiss.
     */
    private static PopupWindow pWindow;
    private static View inflaterView;

    public static void show(final Activity activity, final View parentView, final ProDetailBackEntity entity) {
        // Posting to the UI thread lets callers invoke show from any thread, because views can
        // only be built and shown there.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                inflaterView = LayoutInflater.from(activity).inflate(R.layout.dialog_pro, null, false);
                pWindow = new PopupWindow(inflaterView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // With clipping off, the full-size window may extend past the screen bounds.
                pWindow.setClippingEnabled(false);

                inflaterView.findViewById(R.id.dialog_close).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disMiss();
                        HnbDCAgent.onNewClickEvent("600","260006","0",activity.getLocalClassName());
                        // The close button ends the whole activity, not just the popup.
                        activity.finish();
                    }
                });

                ((TextView) inflaterView.findViewById(R.id.dialog_address)).setText(entity.getCountry());
                ((TextView) inflaterView.findViewById(R.id.dialog_info)).setText(Html.fromHtml("<font color='#3FA2FF'><b>专家推荐: </b></font>" + (entity.getReason() == null ? "" : entity.getReason())));
                ((TextView) inflaterView.findViewById(R.id.dialog_title)).setText(Html.fromHtml("<b>签约此项目的人也在关注</b>"));
                TopCirleImageView dialogImg = inflaterView.findViewById(R.id.dialog_img);
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) dialogImg.getLayoutParams();
                // Height keeps a 272:140 ratio of the screen width minus 60dp. For example, with a
                // 1080px screen and dip2px(60) yielding 180, (1080 - 180) / 272 * 140 ≈ 463.2,
                // which the cast truncates to 463.
                param.height = (int) ((DensityUtil.getScreenWidth(dialogImg.getContext()) - DensityUtil.dip2px(60)) / 272f * 140);
                dialogImg.setLayoutParams(param);
                ImageLoader.getInstance().displayImage(entity.getImg(), dialogImg, Loader.MyDisplayImageOptions(0));
                dialogImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disMiss();
                        // A null or whitespace-only URL leaves the popup closed, with no jump and
                        // no report.
                        if (entity.getUrl() != null && !entity.getUrl().trim().equals("")) {
                            JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{entity.getUrl()});
                            ReportDCEntity entity1 = new ReportDCEntity();
                            entity1.setUrl(entity.getUrl());
                            entity1.setPos(entity.getProject_id());
                            HnbDCAgent.onNewClickEvent("600","260005","0",activity.getLocalClassName(),entity1);
                        }
                    }
                });
                ImageView dialog_user_icon = inflaterView.findViewById(R.id.dialog_user_icon);
                ImageLoader.getInstance().displayImage(entity.getHead_img(), dialog_user_icon, Loader.MyDisplayImageOptions(360));
                // Shown only after every view has been filled and wired.
                pWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
    }

    public static void disMiss() {
        if (pWindow != null) {
            pWindow.dismiss();
            inflaterView = null;
            pWindow = null;
        }
    }


}
