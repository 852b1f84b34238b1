/*
 * Binds each NewsEntity to a news row: its title, its creation time and its view count behind a
 * fixed label. When the item's image list has an entry, its first image is loaded too.
 */
package com.albetix.migrate.adapter.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.NewsEntity;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HouseNewsAdapter extends BaseQuickAdapter<NewsEntity,BaseViewHolder> {

    public HouseNewsAdapter(@Nullable List<NewsEntity> data) {
        super(R.layout.adapter_house_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        // setText returns the holder, so the three text bindings chain on the same row.
        helper.setText(R.id.newsTitle,item.getF_title())
                .setText(R.id.newsTime,item.getF_create_time())
                .setText(R.id.newsRead,"阅读  " + item.getF_view());
        // A null or empty list is skipped. Entry 0 is the one shown.
        if(item.getF_img_list() != null && !item.getF_img_list().isEmpty()){
            ImageView newsImg = helper.getView(R.id.newsImg);
            ImageLoader.getInstance().displayImage(item.getF_img_list().get(0),newsImg,Loader.MyDisplayImageOptions(10));
        }

    }
}
