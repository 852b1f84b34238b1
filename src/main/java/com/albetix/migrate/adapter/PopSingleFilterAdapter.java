/*
 * Single-choice filter list that shows the option whose key equals selectId in blue and the others
 * in gray. When no selection is set, the option with key "0" is shown as chosen. The constructor
 * and setNewData set selectId, and setNewData sets it before the base refresh.
 */
package com.albetix.migrate.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;

import java.util.List;

public class PopSingleFilterAdapter extends BaseQuickAdapter<ResponseMapSearchFilter.NormalFilter, BaseViewHolder> {

    private String selectId;

    public PopSingleFilterAdapter(List<ResponseMapSearchFilter.NormalFilter> data, String id) {
        super(R.layout.item_single_filter, data);
        selectId = id;
    }

    public void setNewData(List<ResponseMapSearchFilter.NormalFilter> data, String id) {
        // Store the selection before the base refresh so the rebound rows use it.
        selectId = id;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapSearchFilter.NormalFilter item) {
        helper.setText(R.id.tv_filter, item.getValue());
        // With no selection, the option keyed "0" is highlighted; other options fall through to
        // the exact-match test below.
        if (TextUtils.isEmpty(selectId)) {
            if ("0".equals(item.getKey())) {
                helper.setTextColor(R.id.tv_filter, helper.getView(R.id.tv_filter).getContext().getColor(R.color.color_58A2F8));
                return;
            }
        }
        // A null key is never highlighted here.
        if (item.getKey() != null && item.getKey().equals(selectId)) {
            helper.setTextColor(R.id.tv_filter, helper.getView(R.id.tv_filter).getContext().getColor(R.color.color_58A2F8));
        } else {
            helper.setTextColor(R.id.tv_filter, helper.getView(R.id.tv_filter).getContext().getColor(R.color.color_565656));
        }
    }
}
