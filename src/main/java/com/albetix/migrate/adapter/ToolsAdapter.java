/*
 * Binds tool entries into item_tools cells, sizing the icon, background and bottom images from the
 * screen width before loading the entry's background and icon images and setting its name.
 */
package com.albetix.migrate.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseTools;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<ResponseTools, BaseViewHolder> {
    public ToolsAdapter(@Nullable List<ResponseTools> data) {
        super(R.layout.item_tools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseTools item) {
        ImageView bg = helper.getView(R.id.iv_bg);
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageView bottom_bg = helper.getView(R.id.iv_bottom_bg);
        // Cell width is half the screen after four 8dp gaps; on a 1080px screen where dip2px(8) is
        // 24 this gives (1080 - 96) / 2 = 492.
        float width = (DensityUtil.getScreenWidth(mContext) - 4 * DensityUtil.dip2px(8)) / 2f;
        //根据屏幕计算图标图标宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The icon is a square at 30% of the cell width: 492 * 0.3 = 147.6, truncated to 147.
        layoutParams.width = layoutParams.height = (int) (width * 0.3f);
        icon.setLayoutParams(layoutParams);

        //根据屏幕计算背景颜色宽高
        RelativeLayout.LayoutParams bg_lp = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        // Height keeps a 171.5:85.5 ratio to width: 492 / 171.5 * 85.5 ≈ 245.3.
        double height = width / 171.5f * 85.5;
        // The coloured background is 13dp smaller than the bottom image in both directions, e.g.
        // 245.3 - 39 → 206 high and 492 - 39 = 453 wide when dip2px(13) is 39.
        bg_lp.height = (int) (height - DensityUtil.dip2px(13));
        bg_lp.width = (int) (width - DensityUtil.dip2px(13));
        bg.setLayoutParams(bg_lp);

        //根据屏幕计算底部背景图片宽高
        RelativeLayout.LayoutParams bottomRelativeLayout = (RelativeLayout.LayoutParams) bottom_bg.getLayoutParams();
        bottomRelativeLayout.height = (int) height;
        bottomRelativeLayout.width = (int) width;
        bottom_bg.setLayoutParams(bottomRelativeLayout);
        bottom_bg.setBackgroundResource(R.drawable.image_tools_item_bg);

        ImageLoadProxy.loadImage(helper.getView(R.id.iv_bg), item.getF_background_img());
        ImageLoadProxy.loadImage(helper.getView(R.id.iv_icon), item.getF_icon());

        helper.setText(R.id.tv_name, item.getF_name());
    }
}
