/*
 * Fills a course card from a ClassListEntity: a cover sized from the screen width, a title, an
 * optional description, advantage chips, two tag slots and a price. The holder's views are reused
 * across items, so every field is rewritten or cleared on each bind.
 */
package com.albetix.migrate.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ClassListEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImmigrantClassRoomListAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {
    public ImmigrantClassRoomListAdapter(@Nullable List<ClassListEntity> data) {
        super(R.layout.adapter_classroom_immigrant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListEntity item) {
        ImageView imageView = helper.getView(R.id.item_img);
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Aspect 343:187 over the screen width less 34dp. For 1080 px with dip2px(34) of 102, 978
        // / 343 * 187 is 533.19, so the height becomes 533 px.
        imgParams.height = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(34))/343f * 187);
        imageView.setLayoutParams(imgParams);
        ImageLoader.getInstance().displayImage(item.getImg(),imageView, Loader.MyDisplayImageOptions(DensityUtil.dip2px(4)));
        helper.setText(R.id.title,item.getTitle());
        TextView desc = helper.getView(R.id.desc);
        // A missing or empty description collapses the view. The explicit VISIBLE undoes a GONE
        // left by an earlier item on a recycled row.
        if(item.getDesc() == null || item.getDesc().equals("")){
            desc.setVisibility(View.GONE);
        }else{
            desc.setVisibility(View.VISIBLE);
            desc.setText(item.getDesc());
        }
        LinearLayout tags = helper.getView(R.id.tags);
        // Old chips are removed before new ones are inflated, one per advantage entry.
        // getAdvantage must not return null.
        tags.removeAllViews();
        for(int i=0; i < item.getAdvantage().size();i++){
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_class_tags,null);
            TextView tagName = tagView.findViewById(R.id.tagName);
            tagName.setText(item.getAdvantage().get(i));
            tags.addView(tagView);
        }
        // Blanking first keeps stale text out when getTags is null, empty or has one entry. Only
        // the first two entries are ever shown.
        helper.setText(R.id.time,"");
        helper.setText(R.id.study,"");
        if(item.getTags() != null && item.getTags().size() > 0){
            helper.setText(R.id.time,item.getTags().get(0));
            if(item.getTags().size() > 1){
                helper.setText(R.id.study,item.getTags().get(1));
            }
        }
        helper.setText(R.id.price,item.getTotal_prices());
    }
}
