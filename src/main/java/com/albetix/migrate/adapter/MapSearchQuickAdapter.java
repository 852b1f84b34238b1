/*
 * Renders quick-filter chips in a four-column grid and highlights the chips that match a selection
 * map keyed by filter type. setSelect replaces the map and redraws every row. convert looks up the
 * selected value for the item's type and compares it with the item's key. The "investPurpose" type
 * is the exception: its stored value is a comma-separated list, which containPurpose searches.
 * Each chip's width is recomputed from the screen width on every bind.
 */
package com.albetix.migrate.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;
import com.albetix.migrate.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des Map search filter quick adapter
 */
public class MapSearchQuickAdapter extends BaseQuickAdapter<ResponseMapSearchFilter.NormalFilter, BaseViewHolder> {

    /**
     * Maps a filter type to its selected key or keys. It starts as an empty map, so no chip is
     * highlighted until it is filled. getSelect hands out this same map, so changes made through
     * it show only after a refresh.
     */
    private Map<String, String> select;

    public Map<String, String> getSelect() {
        return select;
    }

    public void setSelect(Map<String, String> select) {
        this.select = select;
        // Rebind every row so each chip's highlight follows the new map.
        notifyDataSetChanged();
    }

    public MapSearchQuickAdapter(List<ResponseMapSearchFilter.NormalFilter> data) {
        super(R.layout.item_map_search_quick_filter, data);
        this.select = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapSearchFilter.NormalFilter item) {
        helper.setText(R.id.tv_quick, item.getValue());
        // Null when this type has no entry in the map; the unselected style is then used below.
        String selectValue = select.get(item.getType());
        TextView view = helper.getView(R.id.tv_quick);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Screen width, minus a 17dp margin on each side and five 12dp gaps, is split into 4
        // columns. With a 1080 px screen, dip2px(17) = 51 and dip2px(12) = 36, that gives 1080 -
        // 102 - 180 = 798, and 798/4 = 199 px per chip.
        int size = DensityUtil.getScreenWidth(view.getContext())
                - DensityUtil.dip2px(17) * 2    // margin
                - DensityUtil.dip2px(12) * 5;   // space width
        params.width = size / 4;
        view.setLayoutParams(params);
        if (TextUtils.isEmpty(selectValue)) {
            helper.setBackgroundRes(R.id.tv_quick, R.drawable.map_search_filter_quick_unselect_bg);
            helper.setTextColor(R.id.tv_quick, view.getContext().getColor(R.color.color_333333));
        } else {
            // This type allows several choices, so the chip is selected when its key is any of the
            // comma-separated values.
            if ("investPurpose".equals(item.getType())) {
                boolean isSelect = containPurpose(selectValue, item.getKey());
                if (isSelect) {
                    helper.setBackgroundRes(R.id.tv_quick, R.drawable.map_search_filter_quick_select_bg);
                    helper.setTextColor(R.id.tv_quick, view.getContext().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tv_quick, R.drawable.map_search_filter_quick_unselect_bg);
                    helper.setTextColor(R.id.tv_quick, view.getContext().getColor(R.color.color_333333));
                }
            } else if (selectValue.equals(item.getKey())) {
                helper.setBackgroundRes(R.id.tv_quick, R.drawable.map_search_filter_quick_select_bg);
                helper.setTextColor(R.id.tv_quick, view.getContext().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_quick, R.drawable.map_search_filter_quick_unselect_bg);
                helper.setTextColor(R.id.tv_quick, view.getContext().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Matches whole tokens only. With "1,3", key "3" matches but key "13" does not. Tokens are not
     * trimmed, so "1, 3" does not match key "3". An empty value returns false.
     */
    private boolean containPurpose(String selectValue, String key) {
        if (!TextUtils.isEmpty(selectValue)) {
            String[] split = selectValue.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }
}
