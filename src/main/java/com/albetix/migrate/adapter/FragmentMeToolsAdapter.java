/*
 * Tool grid adapter that binds each tool's icon and name, plus an unread-count badge when the
 * layout has one. The badge is hidden for counts of zero or less and capped at "99+".
 */
package com.albetix.migrate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ToolsEntity;

import java.util.List;

public class FragmentMeToolsAdapter extends BaseQuickAdapter<ToolsEntity, BaseViewHolder> {
    public FragmentMeToolsAdapter(List<ToolsEntity> data) {
        super(R.layout.adapter_fragment_me_tools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsEntity item) {
        TextView tvTools = helper.getView(R.id.tv_tools);
        ImageView iv = helper.getView(R.id.iv_icon);

        iv.setImageResource(item.getToolImg());
        tvTools.setText(item.getToolName());
        TextView tvTips = helper.getView(R.id.tv_tips);
        int count = item.getMessageCount();
        // The null check covers layouts with no badge view, since a missing id yields null here.
        if (tvTips != null) {
            if (count > 0) {
                tvTips.setVisibility(View.VISIBLE);
                // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge with GONE, so it
                // takes no space.
                if (count > 99) {
                    tvTips.setText("99+");
                } else {
                    tvTips.setText(String.valueOf(count));
                }
            } else {
                tvTips.setVisibility(View.GONE);
            }
        }
    }
}
