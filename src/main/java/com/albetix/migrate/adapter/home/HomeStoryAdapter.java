/*
 * Binds story entries into item_home_story cards through BaseQuickAdapter. Each card gets a
 * rounded image sized from the screen width, plus a title and a description that are hidden when
 * empty. It also shows the read, comment and collect counts. The layoutResId constructor argument
 * is not consulted; item_home_story is always used.
 */
package com.albetix.migrate.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.StoryEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class HomeStoryAdapter extends BaseQuickAdapter<StoryEntity, BaseViewHolder> {

    public HomeStoryAdapter(int layoutResId, List<StoryEntity> data) {
        super(R.layout.item_home_story, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.story_img);
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The width left after 20 dp is scaled by 110/352. For example, with a 1080 px screen and
        // dip2px(20) returning 60: 1020 / 352 × 110 = 318.75, which is cast to 318 px.
        int i = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(20)) / 352.0F * 110.0F);
        lParams.height = i;
        imageView.setLayoutParams(lParams);
        ImageLoadProxy.loadCornerImage(imageView, item.getBack_img(), 10);
        TextView tv_title = (TextView) helper.getView(R.id.story_title);
        // Visibility is set in both branches so a reused card doesn't keep a hidden or shown state
        // from its previous entry.
        if (TextUtils.isEmpty(item.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
        }

        TextView tv_info = (TextView) helper.getView(R.id.story_info);
        if (TextUtils.isEmpty(item.getDesc())) {
            tv_info.setVisibility(View.GONE);
        } else {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setText(item.getDesc());
        }

        // Only a null view count falls back to "0"; the comment and collect values are set as they
        // are.
        helper.setText(R.id.story_read, (item.getViews() == null ? "0" : item.getViews()) + " 阅读")
                .setText(R.id.story_pl, item.getComments())
                .setText(R.id.story_collect, item.getCollect());
    }

}
