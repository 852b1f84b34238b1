/*
 * Bottom dialog that shows one house's image, title, a tag line, total price, location and follow
 * state, with a follow toggle backed by HTTP calls. The constructor only builds the views and the
 * window. Content is filled when setNewData supplies a house and calls fillContent, and later
 * calls replace the shown house. Tapping the card opens the house's app link and the down arrow
 * dismisses. The follow icon either opens login or posts an add or cancel request, whose result
 * flips the shared Collect state and icon.
 */
package com.albetix.migrate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseInfoDialog extends Dialog {

    private Activity context;
    /**
     * The current house; the click listener reads it and the follow callback compares against it,
     * so it can change while a request is in flight.
     */
    private ResponseMapCountry.House city;

    private ImageView iv_logo;
    private ImageView iv_down;
    private ImageView iv_vr;
    private ImageView iv_follow;

    private TextView tv_title;
    private TextView tv_tips;
    private TextView tv_money;
    private TextView tv_location;
    private ConstraintLayout cl_content;

    /**
     * One reused buffer for both the tag line and the location line; fillContent clears it before
     * each use.
     */
    private StringBuilder builder;

    /**
     * The only path that fills the views; the constructor never calls fillContent.
     */
    public void setNewData(ResponseMapCountry.House house) {
        city = house;
        fillContent();
    }

    public HouseInfoDialog(Activity context, ResponseMapCountry.House city) {
        super(context, R.style.NoBgDialogFromBottomToTop);
        this.context = context;
        this.city = city;

        builder = new StringBuilder();

        initView(context);
    }

    private void initView(Context context) {
        View root = View.inflate(context, R.layout.dialog_house_info, null);

        cl_content = root.findViewById(R.id.cl_content);
        iv_logo = root.findViewById(R.id.iv_logo);
        iv_down = root.findViewById(R.id.iv_down);
        iv_vr = root.findViewById(R.id.iv_vr);
        iv_follow = root.findViewById(R.id.iv_follow);

        tv_title = root.findViewById(R.id.tv_title);
        tv_tips = root.findViewById(R.id.tv_tips);
        tv_money = root.findViewById(R.id.tv_money);
        tv_location = root.findViewById(R.id.tv_location);

        // The logo is 140/375 of the screen width with an 88:140 aspect; for a 1080 px screen,
        // 151200/375 gives 403 and 403*88/140 gives 253 after integer division.
        int width = DensityUtil.getScreenWidth(context) * 140 / 375;
        int height = width * 88 / 140;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_logo.getLayoutParams();
        params.width = width;
        params.height = height;

        iv_logo.setLayoutParams(params);

        iv_down.setOnClickListener(clickListener);
        cl_content.setOnClickListener(clickListener);
        iv_follow.setOnClickListener(clickListener);

        setContentView(root);
        initFullWidth();
    }

    private void initFullWidth() {
        Window window = getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width let the dialog span the whole
        // screen width at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.windowAnimations = R.style.AnimDialogBottom;
        window.setAttributes(attr);
    }

    private void actionClickFollow(ResponseMapCountry.House city) {

        // Nothing is sent when the house or its collect state is missing.
        if (city == null || city.getCollect() == null) return;
        ResponseMapCountry.Collect collect = city.getCollect();
        String url;
        Map<String, Object> params = new HashMap<>();
        params.put("_cp", "hnb");
        params.put("_cv", UtilFile.getVersionName(context));
        params.put("_v", UtilFile.getVersionName(context));
        // An already-followed house is cancelled by its collect record id; otherwise the add
        // request carries type "1" and the project id.
        if (collect.isCollect()) {
            params.put("id", collect.getId());
            url = "https://api.app.example/estate/house/cancelCollect";
        } else {
            params.put("type", "1");
            params.put("prj_id", city.getF_prj_id());
            url = "https://api.app.example/estate/house/addCollect";
        }

        NovateInstance.getInstance(context, false)
                .rxPost(url, params, new ObjectCallBack<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        // A non-zero state or null data counts as failure and shows the server's
                        // message, leaving the follow state unchanged.
                        if (httpResult.getState() != 0 || httpResult.getData() == null) {
                            ToastUtil.showMessage(httpResult.getErrorMsg());
                        } else if (HouseInfoDialog.this.city != null && HouseInfoDialog.this.city.getF_prj_id() != null
                                && HouseInfoDialog.this.city.getF_prj_id().equals(city.getF_prj_id())) {
                            // The toggle applies only if the dialog still shows the same project.
                            // Here city is the parameter captured at request time, while
                            // HouseInfoDialog.this.city is the field that setNewData may have
                            // replaced. The Collect object is flipped in place, so the house model
                            // keeps the new state.
                            ResponseMapCountry.Collect collect = HouseInfoDialog.this.city.getCollect();
                            collect.setCollect(!collect.isCollect());
                            iv_follow.setImageResource(collect.isCollect() ? R.drawable.image_follow : R.drawable.image_unfollow);
                        }
                    }

                    @Override
                    public void onError(Object o, com.tamic.novate.Throwable e) {
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onCancel(Object o, com.tamic.novate.Throwable e) {

                    }
                });
    }

    /**
     * Shared by the card, the down arrow and the follow icon; iv_vr gets no click listener.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_content:
                    // Passes the house's app URL to JumpHelper as a one-element array.
                    JumpHelper.getInstance().dealWithJumpUrl(context, null, new String[]{city.getM_url_app()});
                    break;
                case R.id.iv_down:
                    HouseInfoDialog.this.dismiss();
                    break;
                case R.id.iv_follow:
                    // Reads a stored boolean login flag, defaulting to false when absent.
                    boolean isLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
                    if (!isLogin) {
                        // 未登录 -> 跳转登录页
                        UtilUI.startAtLogin(context, "AtMain_ME");
                    } else {
                        actionClickFollow(city);
                    }
                    break;
            }
        }
    };

    private void fillContent() {
        if (city != null) {
            ImageLoadProxy.loadCornerImage(iv_logo, city.getPromotion_img(), 0);
            tv_title.setText(city.getRoom_name());
            // Clears the text left from the previous house or the previous location line.
            builder.delete(0, builder.length());
            List<String> tips = city.getApartment_type_show();
            // Example: types A and B with property right P give A·B·P; no types with P give P;
            // types without P give A·B.
            if (tips != null && tips.size() > 0) {
                for (int i = 0; i < tips.size(); i++) {
                    builder.append(tips.get(i));
                    if (i != tips.size() - 1)
                        builder.append("·");
                }
            }
            if (!TextUtils.isEmpty(city.getProperty_right())) {
                if (builder.length() > 0) builder.append("·");
                builder.append(city.getProperty_right());
            }
            tv_tips.setText("" + builder.toString());
            tv_money.setText(city.getPrice_total_rmb());
            // The VR badge is shown only when the house has a non-empty VR link.
            iv_vr.setVisibility(TextUtils.isEmpty(city.getVr_link()) ? View.GONE : View.VISIBLE);
            builder.delete(0, builder.length());
            // The location line reads country·city.
            builder.append(city.getNational_name());
            builder.append("·");
            builder.append(city.getRoom_city());
            tv_location.setText(builder.toString());
            ResponseMapCountry.Collect collect = city.getCollect();
            // Without collect data the follow icon keeps whatever image it had before.
            if (collect != null)
                iv_follow.setImageResource(collect.isCollect() ? R.drawable.image_follow : R.drawable.image_unfollow);
        }
    }
}
