/*
 * Binds saved-article entries into rows: a cover sized by ConvertUtils from a 104 by 58.5
 * reference, the article title, the first cover picture and the entry's creation time. Because
 * rows are recycled, every branch sets or clears the title and image so that no previous entry's
 * content stays visible.
 */
package com.albetix.migrate.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseCollectionMrHai;
import com.albetix.migrate.utils.ConvertUtils;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class MrHaiAdapter extends BaseQuickAdapter<ResponseCollectionMrHai.MrHaiItem, BaseViewHolder> {
    public MrHaiAdapter(List<ResponseCollectionMrHai.MrHaiItem> data) {
        super(R.layout.item_mr_hai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCollectionMrHai.MrHaiItem item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
        // The width and height derived from the 104 x 58.5 reference are written into the params
        // object that the cover view already holds.
        ConvertUtils.WidgetSize widgetSize = ConvertUtils.getWidgetSize(ivCover.getContext(), 104, 58.5f);
        layoutParams.width = widgetSize.getWidth();
        layoutParams.height = widgetSize.getHeight();
        ResponseCollectionMrHai.ArticleInfo ai = item.getArticle_info();
        // When article_info is null, the title and the cover are cleared on this row. Only the
        // time is set.
        if (ai != null) {
            helper.setText(R.id.tv_title, ai.getTitle());
            List<ResponseCollectionMrHai.Cover> cover = ai.getCover();
            // Only the first cover is used. A null or empty list clears the image so a recycled
            // row does not keep an old picture.
            if (cover != null && cover.size() > 0) {
                ResponseCollectionMrHai.Cover c = cover.get(0);
                ImageLoadProxy.loadCornerImage(ivCover, c.getOriginal_file_full_path(), 0);
            } else {
                ivCover.setImageDrawable(null);
            }
        } else {
            helper.setText(R.id.tv_title, "");
            ivCover.setImageDrawable(null);
        }
        // The time is set on every path, whether or not article info exists.
        helper.setText(R.id.tv_time, item.getF_create_time());
    }
}
