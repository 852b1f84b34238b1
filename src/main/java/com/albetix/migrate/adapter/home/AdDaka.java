/*
 * Binds large talk cards for a horizontal home list: each card is sized from the screen width,
 * shows the item's title and image, and opens the item's talk link on tap after logging event
 * 201039 with the link and the card's position.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

/**
 * 文件描述：HomeDaka的Adapter
 */

public class AdDaka extends BaseQuickAdapter<HomeTalk.DataBean.BigBean, BaseViewHolder> {

    public AdDaka(@Nullable List<HomeTalk.DataBean.BigBean> data) {
        super(R.layout.item_home_daka, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTalk.DataBean.BigBean item) {
        if (item == null) return;

        UtilUI.handleCompatWithCardView((CardView) holder.getView(R.id.cardView));

        holder.setText(R.id.tv_expert_field, item.title);

        final View itemView = holder.getConvertView();
        // Width is the screen width divided by 1.3, rounded to the nearest pixel by adding 0.5
        // before truncation: 1080 / 1.3 + 0.5 ≈ 831.3, giving 831.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.3 + 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(p);
        ImageLoadProxy.displayImageWithLoading(item.greatImage_url, (ImageView) holder.getView(R.id.iv_expert_bg));
        // The listener is replaced on every bind, so a recycled card always opens the item it
        // currently shows; its position is read at click time via getAdapterPosition.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //add analytics
                HnbAgent.onClickEvent("201039", "act_home_hnb_post_entry", "url", item.talk_link, "pos", "" + holder.getAdapterPosition());
                JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, new String[]{item.talk_link});
            }
        });
    }

}
