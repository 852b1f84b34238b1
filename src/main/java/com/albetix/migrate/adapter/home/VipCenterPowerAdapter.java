/*
 * Lays out each member right as a fixed-width cell, four across the screen width minus 13dp on
 * each side. The icon background and the icon are scaled from an 87.25-unit design width. The cell
 * then shows the right's icon, its name and its control tip.
 */
package com.albetix.migrate.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseLevelInfo;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class VipCenterPowerAdapter extends BaseQuickAdapter<ResponseLevelInfo.UserRight, BaseViewHolder> {
    public VipCenterPowerAdapter(@Nullable List<ResponseLevelInfo.UserRight> data) {
        super(R.layout.item_vip_center_power, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseLevelInfo.UserRight item) {
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        ImageView backgroundImage = helper.getView(R.id.iv_power_bg);
        float width = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(13) * 2) / 4f;
        // Example: 1080 px with dip2px(13) of 39 gives a width of (1080 - 78) / 4 = 250.5 and a
        // scale of 250.5 / 87.25 ≈ 2.871. The background square is then 109 px, the icon 66 px,
        // and the cell width truncates to 250.
        double scale = width / 87.25;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
        params.width = params.height = (int) (38 * scale);
        backgroundImage.setLayoutParams(params);

        // The cell's own width is forced so that exactly four cells fit across the list.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl_content.getLayoutParams();
        layoutParams.width = (int) width;
        cl_content.setLayoutParams(layoutParams);

        // When rights is null, the icon size, image and title are left unset, but tv_count is
        // still written.
        if (null != item.getRights()) {
            ImageView powerImage = helper.getView(R.id.iv_power);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) powerImage.getLayoutParams();
            params2.width = params2.height = (int) (23 * scale);
            powerImage.setLayoutParams(params2);
            ImageLoadProxy.loadCornerImage(helper.getView(R.id.iv_power), item.getRights().getF_rights_icon(), 0);
            helper.setText(R.id.tv_title, item.getRights().getF_rights_name());
        }
        helper.setText(R.id.tv_count, item.getCtrl_tip());
    }
}
