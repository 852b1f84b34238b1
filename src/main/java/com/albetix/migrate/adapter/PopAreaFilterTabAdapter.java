/*
 * Renders first-level tabs in the area filter popup. The selected tab gets a transparent
 * background (color 0) and the others get color_f0f0f0. The constructor, setNewData and
 * setSelectId all set selectId; only setSelectId triggers a refresh without new data.
 */
package com.albetix.migrate.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;

import java.util.List;

public class PopAreaFilterTabAdapter extends BaseQuickAdapter<ResponseMapSearchFilter.CountryFilterLevelOne, BaseViewHolder> {

    private String selectId;

    public PopAreaFilterTabAdapter(List<ResponseMapSearchFilter.CountryFilterLevelOne> data, String id) {
        super(R.layout.item_area_filter_tab, data);
        selectId = id;
    }

    public void setNewData(List<ResponseMapSearchFilter.CountryFilterLevelOne> data, String id) {
        selectId = id;
        super.setNewData(data);
    }

    public void setSelectId(String id) {
        selectId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapSearchFilter.CountryFilterLevelOne item) {
        helper.setText(R.id.tv_tab, item.getName());
        // A tab with a null or empty id counts as selected when selectId is also null or empty.
        if (TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(selectId)) {
            helper.setBackgroundColor(R.id.tv_tab, 0);
            return;
        }
        // Otherwise the tab is selected only on an exact id match; a null id never matches here.
        if (item.getId() != null && item.getId().equals(selectId)) {
            helper.setBackgroundColor(R.id.tv_tab, 0);
        } else {
            helper.setBackgroundColor(R.id.tv_tab, helper.getView(R.id.tv_tab).getContext().getColor(R.color.color_f0f0f0));
        }
    }
}
