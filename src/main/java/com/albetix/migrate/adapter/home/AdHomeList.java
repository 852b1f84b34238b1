/*
 * Binds small talk entries into theme rows showing title, end date, author and a rounded image,
 * and exposes mListener for the host to register; a row tap logs event 201039 with the link and
 * position, then opens the item's link_url through JumpHelper.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;

import java.util.List;

/**
 * 文件描述：HomeList的Adapter
 */
public class AdHomeList extends BaseQuickAdapter<HomeTalk.DataBean.LittleBean, BaseViewHolder> {

    public MyOnItemListener mListener = new MyOnItemListener();
    /**
     * Taken from the first bound image and shared by every row afterwards, with its height fixed
     * at 290 pixels regardless of screen size.
     */
    private FrameLayout.LayoutParams lParams = null;

    public AdHomeList(@Nullable List<HomeTalk.DataBean.LittleBean> data) {
        super(R.layout.item_home_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTalk.DataBean.LittleBean item) {
        // A null item returns early, leaving the recycled row unchanged.
        if (item == null) return;
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_post_time, item.dateEnd)
                .setText(R.id.tv_user_name, item.author);
        final ImageView iv_bg = holder.getView(R.id.iv_bg);
        if (lParams == null) {
            lParams = (FrameLayout.LayoutParams) iv_bg.getLayoutParams();
            lParams.height = 290;
        }
        iv_bg.setLayoutParams(lParams);
        ImageLoadProxy.loadCornerImage(iv_bg, item.editorImage_url, 3);
    }


    public class MyOnItemListener extends OnItemClickListener {
        MyOnItemListener() {}

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            String url = getData().get(position).link_url;
            HnbAgent.onClickEvent("201039", "act_home_hnb_post_entry", "url", url, "pos", "" + position);
            // The cast requires the adapter's context to be an Activity.
            JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, new String[]{url});
        }
    }
}
