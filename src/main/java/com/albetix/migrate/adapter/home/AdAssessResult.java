/*
 * Binds assessment results into rows showing a project name, a recommendation line prefixed with
 * 推荐：, and a flag image. The public mListener, once registered by the host, opens the item's url
 * through JumpHelper both when the row is tapped and when its tv_view child is tapped; only the
 * row tap records analytics event 201024.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.AssessResult;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;

import java.util.List;

/**
 * 文件描述：评估结果列表的Adapter
 */

public class AdAssessResult extends BaseQuickAdapter<AssessResult.DataBean, BaseViewHolder> {

    public MyOnItemClickListener mListener = new MyOnItemClickListener();

    public AdAssessResult(@Nullable List<AssessResult.DataBean> data) {
        super(R.layout.item_home_assess_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessResult.DataBean item) {
        // A null item returns early and leaves the recycled row showing its previous contents.
        if (item == null) return;
        helper.setText(R.id.tv_pro_name, item.name);
        helper.setText(R.id.tv_pro_desc, "推荐：" + item.recommend);
        ImageView view = helper.getView(R.id.nation_flag);
        ImageLoadProxy.displayHeadIcon(item.icon, view);
        // Without this registration, taps on tv_view would not reach onItemChildClick.
        helper.addOnClickListener(R.id.tv_view);
    }

    class MyOnItemClickListener extends OnItemClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            switch (view.getId()) {
                case R.id.tv_view:
                    // The cast requires the adapter's context to be an Activity.
                    JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, new String[]{getData().get(position).url});
                    break;
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            HnbAgent.onClickEvent("201024", "act_home_assess_B_show");
            JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, new String[]{getData().get(position).url});
        }
    }
}
