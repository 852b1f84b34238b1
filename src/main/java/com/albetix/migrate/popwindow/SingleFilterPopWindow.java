/*
 * Shows a one-column list of filter options in a popup, with the current choice marked through
 * selectId in the adapter. Tapping an option dismisses the popup and passes that option to the
 * listener. Tapping the placeholder view dismisses it with no result. setData swaps the list and
 * the marked choice after construction.
 */
package com.albetix.migrate.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.PopSingleFilterAdapter;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.NormalFilter;

import java.util.List;

public class SingleFilterPopWindow extends PopupWindow {
    private PopSingleFilterAdapter adapter;
    private OnSingleFilterSelectListener selectListener;
    private List<NormalFilter> filters;
    private String selectId;

    public SingleFilterPopWindow(Context ctx) {
        super(ctx);
        initView(ctx);
    }

    public SingleFilterPopWindow(Context ctx, List<NormalFilter> filters, String selectId) {
        super(ctx);
        this.filters = filters;
        this.selectId = selectId;
        initView(ctx);
    }

    /**
     * The fields are updated first. The adapter, which is created during construction, is then
     * refreshed with the same values.
     */
    public void setData(List<NormalFilter> filters, String selectId) {
        this.filters = filters;
        this.selectId = selectId;
        if (adapter != null) {
            adapter.setNewData(filters, selectId);
        }
    }

    public void setSelectListener(OnSingleFilterSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void initView(Context ctx) {
        View contentView = View.inflate(ctx, R.layout.popwindow_single_filter, null);
        RecyclerView rv_filter = contentView.findViewById(R.id.rv_filter);
        // Tapping the placeholder area closes the popup and reports nothing.
        contentView.findViewById(R.id.view_placeholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rv_filter.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new PopSingleFilterAdapter(filters, selectId);
        rv_filter.setAdapter(adapter);

        rv_filter.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Dismissal comes first, so the listener sees the popup already closed. The item
                // is cast to NormalFilter because the adapter holds the filter list.
                dismiss();
                if (selectListener != null) {
                    selectListener.onFilterSelect((NormalFilter) adapter.getItem(i));
                }
            }
        });

        setContentView(contentView);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public interface OnSingleFilterSelectListener {
        void onFilterSelect(NormalFilter filter);
    }
}
