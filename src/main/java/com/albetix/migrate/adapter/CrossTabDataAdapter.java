/*
 * Card adapter for the content area beside the tab column. It uses the same layout logic as the
 * full list, but the card width is the screen width minus the tab column (90.5/375 of the screen,
 * the same ratio the tab adapter uses) minus 10dp on each side. That width sets the heights of the
 * cover and the fee strip to design proportions. It also caps each of the four value and unit
 * pairs at a quarter of the width, less padding and unit width. If the tab column ratio changes,
 * it must change in both adapters.
 */
package com.albetix.migrate.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseCrossAll;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class CrossTabDataAdapter extends BaseQuickAdapter<ResponseCrossAll, BaseViewHolder> {
    public CrossTabDataAdapter(List<ResponseCrossAll> data) {
        super(R.layout.item_cross_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCrossAll item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        //手动计算并写入宽度
        float width =DensityUtil.getScreenWidth(mContext) - (DensityUtil.getScreenWidth(mContext) / 375f * 90.5f) - DensityUtil.dip2px(10) *2;
        // The cast requires the cover's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_cover.getLayoutParams();
        //设计稿尺寸：263.75 x 147.9
        layoutParams.height = (int) ( width/263.75f*147.9f);
        // Example: on a 1080px screen at 3x density, width = 1080 - 260.64 - 60 = 759.36. The
        // cover is then 759.36 / 263.75 * 147.9, about 425px tall.
        iv_cover.setLayoutParams(layoutParams);
        ImageLoadProxy.loadCornerImage(helper.getView(R.id.iv_cover), item.getCover_pc(), 0);

        LinearLayout ll_fee = helper.getView(R.id.ll_fee);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ll_fee.getLayoutParams();
        //设计稿尺寸：264.15 x 56.65
        layoutParams1.height = (int) (width / 264.15f * 56.65f);
        ll_fee.setLayoutParams(layoutParams1);

        helper.setText(R.id.tv_tag, item.getParent_category_text());
        helper.setText(R.id.tv_project, item.getName());


        //居中 搞一个明天必死的算法
        float fourItem = width  / 4;
        helper.setText(R.id.tv_service_money, item.getFee_service());
        helper.setText(R.id.tv_service_money_tag, item.getFee_service_unit());
        TextView tvServiceMoney = helper.getView(R.id.tv_service_money);
        TextView tvServiceMoneyTag = helper.getView(R.id.tv_service_money_tag);
        float measureTextTag1 = tvServiceMoneyTag.getPaint().measureText(tvServiceMoneyTag.getText().toString());
        // Example: a quarter of 759.36 is about 189.8. Minus 30px padding and the unit's measured
        // width, that gives the value's maximum width in pixels.
        tvServiceMoney.setMaxWidth((int) (fourItem - DensityUtil.dip2px(5) * 2 - measureTextTag1));

        helper.setText(R.id.tv_vip_money, item.getFee_service_discount());
        helper.setText(R.id.tv_vip_money_tag, item.getFee_service_discount_unit());
        TextView tvServiceMoney2 = helper.getView(R.id.tv_vip_money);
        TextView tvServiceMoneyTag2 = helper.getView(R.id.tv_vip_money_tag);
        // This pair and the two below measure their unit text with the service unit view's Paint.
        float measureTextTag2 = tvServiceMoneyTag.getPaint().measureText(tvServiceMoneyTag2.getText().toString());
        tvServiceMoney2.setMaxWidth((int) (fourItem - DensityUtil.dip2px(5) * 2 - measureTextTag2));

        helper.setText(R.id.tv_circle, item.getCycle());
        helper.setText(R.id.tv_circle_tag, item.getCycle_unit());
        TextView tvServiceMoney3 = helper.getView(R.id.tv_circle);
        TextView tvServiceMoneyTag3 = helper.getView(R.id.tv_circle_tag);
        float measureTextTag3 = tvServiceMoneyTag.getPaint().measureText(tvServiceMoneyTag3.getText().toString());
        tvServiceMoney3.setMaxWidth((int) (fourItem - DensityUtil.dip2px(5) * 2 - measureTextTag3));

        helper.setText(R.id.tv_process, item.getHandle_process_count());
        // The process count uses a fixed unit string instead of a value from the item.
        helper.setText(R.id.tv_process_tag, "个");
        TextView tvServiceMoney4 = helper.getView(R.id.tv_process);
        TextView tvServiceMoneyTag4 = helper.getView(R.id.tv_process_tag);
        float measureTextTag4 = tvServiceMoneyTag.getPaint().measureText(tvServiceMoneyTag4.getText().toString());
        tvServiceMoney4.setMaxWidth((int) (fourItem - DensityUtil.dip2px(5) * 2 - measureTextTag4));
    }
}
