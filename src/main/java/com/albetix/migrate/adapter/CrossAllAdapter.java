/*
 * Card adapter for cross items. The cover image and the fee strip take heights scaled from the
 * screen width minus 10dp on each side, which keeps the design proportions on any screen. The
 * strip holds four value and unit pairs: service fee, discounted fee, cycle and process count.
 * Each value is capped at a quarter of the card width, minus 5dp padding on each side and minus
 * the measured width of its unit text.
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

public class CrossAllAdapter extends BaseQuickAdapter<ResponseCrossAll, BaseViewHolder> {
    public CrossAllAdapter(List<ResponseCrossAll> data) {
        super(R.layout.item_cross_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseCrossAll item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        //手动计算并写入宽度
        float width = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(10) * 2;
        // The cast requires the cover's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_cover.getLayoutParams();
        //设计稿尺寸：354.5 x 198.5
        layoutParams.height = (int) (width / 354.5 * 198.5);
        // Setting the params back is what applies the changed height. Example: a 1080px screen at
        // 3x density gives width 1080 - 60 = 1020, so the cover is 1020 / 354.5 * 198.5, about
        // 571px tall.
        iv_cover.setLayoutParams(layoutParams);
        ImageLoadProxy.loadCornerImage(helper.getView(R.id.iv_cover), item.getCover_pc(), 0);

        LinearLayout ll_fee = helper.getView(R.id.ll_fee);
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) ll_fee.getLayoutParams();
        //设计稿尺寸：354.5 x 76
        layoutParams1.height = (int) (width / 354.5 * 76);
        ll_fee.setLayoutParams(layoutParams1);

        helper.setText(R.id.tv_tag, item.getParent_category_text());
        helper.setText(R.id.tv_project, item.getName());

        //居中 搞一个明天必死的算法
        float fourItem = width / 4;
        helper.setText(R.id.tv_service_money, item.getFee_service());
        helper.setText(R.id.tv_service_money_tag, item.getFee_service_unit());
        TextView tvServiceMoney = helper.getView(R.id.tv_service_money);
        TextView tvServiceMoneyTag = helper.getView(R.id.tv_service_money_tag);
        float measureTextTag1 = tvServiceMoneyTag.getPaint().measureText(tvServiceMoneyTag.getText().toString());
        // Example: at 3x density a quarter is 1020 / 4 = 255px. Minus 30px padding and a 40px
        // unit, the fee text may use up to 185px.
        tvServiceMoney.setMaxWidth((int) (fourItem - DensityUtil.dip2px(5) * 2 - measureTextTag1));

        helper.setText(R.id.tv_vip_money, item.getFee_service_discount());
        helper.setText(R.id.tv_vip_money_tag, item.getFee_service_discount_unit());
        TextView tvServiceMoney2 = helper.getView(R.id.tv_vip_money);
        TextView tvServiceMoneyTag2 = helper.getView(R.id.tv_vip_money_tag);
        // The unit widths for this pair and the two below are measured with the service unit
        // view's Paint, so its text size governs all four measurements.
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
