/*
 * Shows each hot country as a single image loaded from the entry's img address into
 * adapter_hot_country rows.
 */
package com.albetix.migrate.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.HotCountryEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeHotCountryListAdapter extends BaseQuickAdapter<HotCountryEntity, BaseViewHolder> {

    public HomeHotCountryListAdapter(List<HotCountryEntity> data) {
        super(R.layout.adapter_hot_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCountryEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_hot_country);
        // No display options are given, so the image loader's defaults apply.
        ImageLoader.getInstance().displayImage(item.getImg(), imageView);
    }
}
