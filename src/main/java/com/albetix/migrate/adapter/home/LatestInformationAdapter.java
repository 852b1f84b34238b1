/*
 * Binds each latest-information entry to a news row: its title, its formatted creation time, its
 * formatted view count behind a fixed label, and its image.
 */
package com.albetix.migrate.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.MirgateLatestInformationBean;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LatestInformationAdapter extends BaseQuickAdapter<MirgateLatestInformationBean.DataBean.ListBean,BaseViewHolder> {

    public LatestInformationAdapter(@Nullable List<MirgateLatestInformationBean.DataBean.ListBean> data) {
        super(R.layout.adapter_migrate_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MirgateLatestInformationBean.DataBean.ListBean item) {
        // The chained setText calls all target the same row holder.
        helper.setText(R.id.newsTitle, item.getTitle())
                .setText(R.id.newsTime, item.getFormatCreateTime())
                .setText(R.id.newsRead, "阅读  " + item.getFormatedViewNum());
        // Only a non-null image address is loaded. When it is null, the ImageView is not touched
        // in this bind.
        if (item.getEssImg() != null) {
            ImageView newsImg = helper.getView(R.id.newsImg);
            ImageLoader.getInstance().displayImage(item.getEssImg(), newsImg, Loader.MyDisplayImageOptions(10));
        }

    }
}
