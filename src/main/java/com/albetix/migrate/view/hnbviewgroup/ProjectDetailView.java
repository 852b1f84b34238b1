/*
 * Builds a row of price cells from a list of PriceItem, with one inflated cell per item and a thin
 * vertical divider between neighbours. setDataList stores the list and calls initData, which
 * clears the old children and rebuilds every cell. Each cell fills a main MoneyView, a second
 * MoneyView that shows a struck-through amount, and a description TextView.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.model.project.PriceItem;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilStr;

import java.util.ArrayList;

public class ProjectDetailView extends LinearLayout {

    private ArrayList<PriceItem> dataList = new ArrayList<>();

    /**
     * A null list is ignored, so the previous list and its views stay on screen.
     */
    public void setDataList(ArrayList<PriceItem> dataList) {
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        initData(dataList);
    }

    private void initData(ArrayList<PriceItem> dataList) {
        // When UtilStr.isListValid rejects the list, nothing is cleared, so the old cells remain.
        if (!UtilStr.isListValid(dataList)) {
            return;
        }
        // Clearing first means repeated calls replace the cells instead of appending to them.
        removeAllViews();

        for (int i = 0; i < dataList.size(); i++) {
            PriceItem dataObject = dataList.get(i);
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.project_price_item, this, false);
            MoneyView money = headView.findViewById(R.id.moneyView);
            MoneyView hideMoney = headView.findViewById(R.id.moneyViewHide);
            TextView price_desc = headView.findViewById(R.id.tv_price_desc);
            // Rows that show a struck-through amount get no top padding on the description; all
            // other rows get 6dp.
            if (dataObject.needStrikethrough) {
                price_desc.setPadding(0,0,0,0);
            } else {
                price_desc.setPadding(0,DensityUtil.dip2px(getContext(), 6f),0,0);
            }

            // Empty fields are skipped, so the inflated layout's default text stays in place.
            if (!TextUtils.isEmpty(dataObject.price)) {
                money.setMoneyText(dataObject.price);
            }
            if (!TextUtils.isEmpty(dataObject.unit)) {
                money.setSuffixText(dataObject.unit);
            }
            if (!TextUtils.isEmpty(dataObject.describe)) {
                price_desc.setText(dataObject.describe);
            }
            if (dataObject.needPrefix) {
                money.setPrefixText(dataObject.prefixString);
            }

            // The struck-through view is shown only when requested; otherwise it is GONE, so it
            // takes no space in the cell.
            if (dataObject.needStrikethrough) {
                hideMoney.setVisibility(VISIBLE);
                hideMoney.setNeedStrikethrough(true);
                hideMoney.setMoneyText(dataObject.needStrikethroughString);
                hideMoney.requestlayout();
                hideMoney.postInvalidate();
            } else {
                hideMoney.setVisibility(GONE);
            }

            money.requestlayout();

            // A width of 0 with weight 1 gives every cell an equal share of the leftover width
            // when the row is horizontal.
            LayoutParams layoutParams = new LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            addView(headView, getChildCount(), layoutParams);
            // Dividers go only between cells. For 3 items the children are cell, divider, cell,
            // divider, cell, which makes 5 views.
            if (i != dataList.size() - 1) {
                addVerticalDivider(getChildCount());
            }
        }
    }

    private void addVerticalDivider(int index) {
        View divider = new View(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.gray));

        // The divider is 2 px wide and 24dp tall, centered on the cross axis.
        LayoutParams params = new LayoutParams(2, DensityUtil.dip2px(getContext(), 24f));
        params.gravity = Gravity.CENTER;

        addView(divider, index, params);
    }

    public ProjectDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProjectDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectDetailView(Context context) {
        this(context, null);
    }
}
