/*
 * Binds each ImmigrantStoryEntity to a story row: the title, an optional description, a wide image
 * sized from the screen width, and the read, comment and collect counts.
 */
package com.albetix.migrate.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ImmigrantStoryEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewImmigrantStroyAdapter extends BaseQuickAdapter<ImmigrantStoryEntity, BaseViewHolder> {
    public NewImmigrantStroyAdapter(@Nullable List<ImmigrantStoryEntity> data) {
        super(R.layout.adapter_new_immigrant_story, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImmigrantStoryEntity item) {
        helper.setText(R.id.story_title,item.getTitle());
        TextView itemDesc = helper.getView(R.id.story_desc);
        // TextUtils.isEmpty treats null and "" alike. Visibility is set in both branches because
        // row views are recycled.
        if(TextUtils.isEmpty(item.getDesc())){
            itemDesc.setVisibility(View.GONE);
        }else{
            itemDesc.setVisibility(View.VISIBLE);
            helper.setText(R.id.story_desc,item.getDesc());
        }
        ImageView imageView = helper.getView(R.id.story_img);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Aspect 352:110 over the screen width minus 20dp. With 1080 px and dip2px(20) of 60, 1020
        // / 352 * 110 is 318.75, truncated to 318 px.
        params.height = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(20))/352f * 110f);
        imageView.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(item.getImg(),imageView, Loader.MyDisplayImageOptions(10));
        // Null, empty or whitespace-only view counts display as "0" rather than blank or the text
        // "null".
        String view = (item.getView() == null || item.getView().trim().equals("")) ? "0" : item.getView();
        helper.setText(R.id.story_read,view + " 阅读");
        helper.setText(R.id.story_pl,item.getComments());
        helper.setText(R.id.story_collect,item.getCollect());
    }
}
