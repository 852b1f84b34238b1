/*
 * Supplies investment-purpose options to a popup tag list in four columns and marks every option
 * whose key is in selectList, so several can be shown selected at once. setNewData sets the
 * options, the selection and the popup width in one call. The width field stays 0 until then, so
 * that call must come before the rows are laid out. Each getView call builds a new row and ignores
 * convertView.
 */
package com.albetix.migrate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.view.taglayout.OnInitSelectedPosition;

import java.util.List;

/**
 * @des filter purpose listView adapter
 */
public class PopListFilterPurposeAdapter extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * May be null, in which case getCount reports 0.
     */
    private List<ResponseMapSearchFilter.NormalFilter> data;
    /**
     * Keys of the selected purposes; when null, no option is drawn as selected.
     */
    private List<String> selectList;
    private int parentWidth;        // popWindow content parent view width

    public PopListFilterPurposeAdapter(List<ResponseMapSearchFilter.NormalFilter> data, List<String> selectList) {
        this.data = data;
        this.selectList = selectList;
    }

    /**
     * Replaces only the selection and redraws, keeping the options and width.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void setNewData(List<ResponseMapSearchFilter.NormalFilter> data, List<String> selectList, int width) {
        this.data = data;
        this.selectList = selectList;
        this.parentWidth = width;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null rather than throwing.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResponseMapSearchFilter.NormalFilter item = data.get(position);
        // Inflated without a parent on every call, so each row's layout params are set fresh
        // below.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_search_filter_list, null);
        TextView tvFilter = inflate.findViewById(R.id.tv_filter);
        tvFilter.setText(data.get(position).getValue());
        // An option is drawn as selected when its key is anywhere in selectList.
        if (selectList != null && selectList.contains(item.getKey())) {
            tvFilter.setBackgroundResource(R.drawable.map_search_filter_quick_select_bg);
            tvFilter.setTextColor(parent.getContext().getColor(R.color.white));
        } else {
            tvFilter.setBackgroundResource(R.drawable.map_search_filter_quick_unselect_bg);
            tvFilter.setTextColor(parent.getContext().getColor(R.color.color_333333));
        }
        // set width
        int size = (parentWidth - DensityUtil.dip2px(12) * 5) / 4;
        // Four columns with five 12dp gaps. With parentWidth 900 and dip2px(12) = 36, (900 -
        // 180)/4 = 180 px per option.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvFilter.getLayoutParams();
        layoutParams.width = size;
        tvFilter.setLayoutParams(layoutParams);
        return inflate;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Out-of-range or missing data reports not selected.
        if (data == null || data.size() <= position) {
            return false;
        }
        ResponseMapSearchFilter.NormalFilter item = data.get(position);
        return selectList.contains(item);
    }
}
