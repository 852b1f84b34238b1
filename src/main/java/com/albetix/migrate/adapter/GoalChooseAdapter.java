/*
 * Goal card adapter that binds the title, description and action text, and sizes each card's
 * height from the screen width with a fixed height-to-width ratio.
 */
package com.albetix.migrate.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.utils.DensityUtil;

import java.util.List;

public class GoalChooseAdapter extends BaseQuickAdapter<ObjTag, BaseViewHolder> {

    public GoalChooseAdapter(List<ObjTag> data) {
        super(R.layout.item_goal_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjTag item) {
        LinearLayout mLlContent = helper.getView(R.id.ll_content);
        // The cast requires the content layout to be the item's root, a direct child of the
        // RecyclerView.
        RecyclerView.LayoutParams mLlContentLayoutParams = (RecyclerView.LayoutParams) mLlContent.getLayoutParams();
        float itemWidth = DensityUtil.getScreenWidth(mContext) -  DensityUtil.dip2px(34) * 2;
        // Example: on a 1080px screen at 3x density, the width is 1080 - 204 = 876 and the height
        // is 876 * 0.6612378, about 579px.
        int itemHeight = (int) ( itemWidth * 0.6612378f);
        mLlContentLayoutParams.height = itemHeight;
        mLlContent.setLayoutParams(mLlContentLayoutParams);
        helper.setText(R.id.tv_title, item.getTagName());
        helper.setText(R.id.tv_content, item.getDesc());
        helper.setText(R.id.tv_action, item.getGoal());
    }
}
