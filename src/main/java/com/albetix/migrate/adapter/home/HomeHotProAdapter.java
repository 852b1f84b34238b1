/*
 * Binds hot project entries into home cards through BaseQuickAdapter. Each card gets a bold
 * country, a bold title, the reason text and an image with rounded corners. The image height is
 * computed from the screen width so two cards fit side by side at a fixed aspect ratio. Tapping
 * the country opens AtProject for that country.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.project.AtProject;
import com.albetix.migrate.model.HotProEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

public class HomeHotProAdapter extends BaseQuickAdapter<HotProEntity, BaseViewHolder> {

    private Activity context;

    public HomeHotProAdapter(List<HotProEntity> data, Activity context) {
        super(R.layout.home_hot_pro, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotProEntity item) {

        TextView country = helper.getView(R.id.address);
        // Wrapping the text in a b tag and parsing it with Html.fromHtml renders it bold. Any
        // markup inside the value is parsed as well.
        country.setText(Html.fromHtml("<b>"+item.getCountry()+"</b>"));
        helper.setText(R.id.hot_pro_title, Html.fromHtml("<b>" + item.getName() + "</b>"));
        helper.setText(R.id.hot_pro_info, item.getReason());
        ImageView imageView = helper.getView(R.id.hot_pro_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The width left after three 8 dp gaps is split in half and scaled by 92/167. For example,
        // with a 1080 px screen and dip2px(8) returning 24: 1080 − 72 = 1008, half is 504, and 504
        // / 167 × 92 ≈ 277.6, which is cast to 277 px.
        int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(8) * 3;
        float a = (float) width / 2;
        a = a / 167 * 92;
        layoutParams.height = (int) a;
        imageView.setLayoutParams(layoutParams);
        ImageLoadProxy.loadCornerImage(imageView, item.getImg(), 12);
        helper.addOnClickListener(R.id.address);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据国家跳转
                UtilUI.startHotProActivity(context, AtProject.class, item.getCountry());
            }
        });
    }

}
