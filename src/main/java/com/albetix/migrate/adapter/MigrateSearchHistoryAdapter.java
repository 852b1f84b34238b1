/*
 * Feeds past search strings to a tag layout through the plain BaseAdapter contract, inflating
 * item_search_history for a tag only when no recycled view is passed in. It implements
 * OnInitSelectedPosition but reports no position as initially selected.
 */
package com.albetix.migrate.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.view.taglayout.OnInitSelectedPosition;

import java.util.List;

public class MigrateSearchHistoryAdapter extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * May be null, in which case getCount reports 0 and getItem returns null.
     */
    private List<String> data;

    public MigrateSearchHistoryAdapter(List<String> data) {
        this.data = data;
    }

    public void setNewData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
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
        // Reads the list directly, so position must be below getCount.
        String item = data.get(position);
        // Reuse the recycled view when one is given; only the text changes, so each slot is
        // inflated once.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_search_history, null);
        }
        TextView textView = convertView.findViewById(R.id.tv_item);
        textView.setText(item);
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns false for every position, so no history tag starts out selected.
        return false;
    }
}
