/*
 * Tab list adapter whose rows show item names with a width cap derived from the 90.5-of-375 design
 * width. The row whose id equals chooseId is drawn selected: blue text, white background and a
 * visible marker. All other rows are drawn plain. setChooseId swaps the selection and rebinds
 * every row.
 */
package com.albetix.migrate.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseCrossTab;
import com.albetix.migrate.utils.DensityUtil;

import java.util.List;

public class CrossTabAdapter extends BaseQuickAdapter<ResponseCrossTab.ResponseCrossTabChild, BaseViewHolder> {

    private String chooseId;

    public CrossTabAdapter(List<ResponseCrossTab.ResponseCrossTabChild> data, String chooseId) {
        super(R.layout.item_cross_tab, data);
        this.chooseId = chooseId;
    }

    public void setChooseId(String chooseId){
        this.chooseId = chooseId;
        // A full rebind is needed so the previously selected row is also redrawn plain.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ResponseCrossTab.ResponseCrossTabChild item) {
        TextView tv_tab_title = helper.getView(R.id.tv_tab_title);
        //设计稿宽度为90.5  使用比例算法
        float width=  (DensityUtil.getScreenWidth(mContext) / 375f * 90.5f) - DensityUtil.dip2px(10) *2;
        // Example: on a 1080px screen at 3x density, 1080 / 375 * 90.5 is about 260.6, minus 60
        // leaves a cap of 200px.
        tv_tab_title.setMaxWidth((int) (width));
        tv_tab_title.setText(item.getName());
        // A null or empty chooseId matches nothing, so every row is drawn plain.
        if (!TextUtils.isEmpty(chooseId) && chooseId.equals(item.getId())){
            // Context.getColor(int) needs API level 23 or higher.
            tv_tab_title.setTextColor(tv_tab_title.getContext().getColor(R.color.color_3FA2FF));
            helper.setBackgroundColor(R.id.cl_item,Color.WHITE);
            helper.setVisible(R.id.view_choose,true);
        }else {
            tv_tab_title.setTextColor(tv_tab_title.getContext().getColor(R.color.color_666666));
            helper.setBackgroundColor(R.id.cl_item,Color.TRANSPARENT);
            helper.setVisible(R.id.view_choose,false);
        }
    }
}
