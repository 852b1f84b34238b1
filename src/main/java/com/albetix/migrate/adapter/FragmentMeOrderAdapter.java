/*
 * Shows each tool as a label with its icon drawn above the text.
 */
package com.albetix.migrate.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ToolsEntity;

import java.util.List;

public class FragmentMeOrderAdapter extends BaseQuickAdapter<ToolsEntity, BaseViewHolder> {
    public FragmentMeOrderAdapter(List<ToolsEntity> data) {
        super(R.layout.adapter_fragment_me_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsEntity item) {
        TextView tvTools = helper.getView(R.id.tv_tools);
        tvTools.setText(item.getToolName());
        // The icon is a drawable resource id placed in the top slot; 0 leaves the start, end and
        // bottom slots empty.
        tvTools.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getToolImg(), 0, 0);
    }
}
