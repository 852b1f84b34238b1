/*
 * Binds each WhitePagerEntity to a tall tile: an image sized as one of three columns at a 750:1334
 * aspect, and a title.
 */
package com.albetix.migrate.adapter.home;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.WhitePagerEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class WhitePagerAdapter extends BaseQuickAdapter<WhitePagerEntity,BaseViewHolder> {
    public WhitePagerAdapter(@Nullable List<WhitePagerEntity> data) {
        super(R.layout.adapter_white_pager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhitePagerEntity item) {
        ImageView backgroundImage = helper.getView(R.id.iv_bg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
        // The screen width minus 40dp and two 20dp gaps is split by three. With 1080 px and dip2px
        // values of 120, 60 and 60, that gives 840 / 3 = 280, then 280 / 750 * 1334 = 498.03,
        // truncated to 498 px.
        params.height = (int) (((DensityUtil.getScreenWidth(backgroundImage.getContext()) - DensityUtil.dip2px(40) - DensityUtil.dip2px(20) * 2)/3) / 750f * 1334);
        backgroundImage.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(item.getF_icon(),backgroundImage, Loader.MyDisplayImageOptions(0));
        helper.setText(R.id.tv_name,item.getF_title());
    }
}
