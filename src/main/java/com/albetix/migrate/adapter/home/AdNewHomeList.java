/*
 * Binds theme and brand entries into item_newhome_theme rows through BaseQuickAdapter. For each
 * entry it sets the title and the periods text, loads the background image, and fills the time and
 * read views from the first two tags. It handles no clicks, so any click handling must be attached
 * from outside.
 */
package com.albetix.migrate.adapter.home;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.IntelligenceEntity;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 专题和品牌的Adapter
 */

public class AdNewHomeList extends BaseQuickAdapter<IntelligenceEntity, BaseViewHolder> {

    private FrameLayout.LayoutParams lParams = null;

    public AdNewHomeList(List<IntelligenceEntity> data) {
        super(R.layout.item_newhome_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligenceEntity item) {
        // Skipping a null entry leaves the recycled row showing its earlier content.
        if (item == null) {
            return;
        }
        // A null periods value is shown as an empty string rather than passed to setText.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_name, item.getPeriods() == null ? "" : item.getPeriods());
        ImageView imageView = helper.getView(R.id.iv_bg);
        ImageLoader.getInstance().displayImage(item.getImg(), imageView, Loader.MyDisplayImageOptions(4));
        // Tag 0 fills the time view and tag 1 the read view. Missing tags leave those views
        // empty.
        helper.setText(R.id.tv_post_time, "")
                .setText(R.id.tv_read, "");
        if (item.getTags() != null) {
            if (item.getTags().size() > 0) {
                helper.setText(R.id.tv_post_time, item.getTags().get(0));
            }
            if (item.getTags().size() > 1) {
                helper.setText(R.id.tv_read, item.getTags().get(1));
            }
        }

    }
}
