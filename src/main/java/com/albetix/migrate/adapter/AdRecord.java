/*
 * Adapter for a list of plain strings, used as either history or suggestion records. In history
 * mode each row shows a delete icon registered as a child click. MyItemTouchListener removes the
 * tapped row on a child click. On a row click it logs an event chosen by the mode and passes the
 * row text to the host listener. The listener instance is exposed so the host can register it;
 * taps reach it only after that.
 */
package com.albetix.migrate.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.statistics.HnbAgent;

import java.util.List;

public class AdRecord extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnRecyclerItemListener itemListener;
    public boolean isHistory;
    public MyItemTouchListener itemTouchListener;

    public AdRecord(boolean isHistory, List<String> data, OnRecyclerItemListener itemListener) {
        super(R.layout.item_history, data);
        this.isHistory = isHistory;
        this.itemListener = itemListener;
        if (itemTouchListener == null) {
            itemTouchListener = new MyItemTouchListener();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_his_record, item);
        if (isHistory) {
            helper.getView(R.id.iv_his_del).setVisibility(View.VISIBLE);
            // Registering the icon as a child view is what lets its taps arrive in
            // onItemChildClick instead of the row click.
            helper.addOnClickListener(R.id.iv_his_del);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so row text lines up in both
            // modes.
            helper.getView(R.id.iv_his_del).setVisibility(View.INVISIBLE);
        }
    }

    public void setHistoryType(int type) {
        // Type 1 means suggestion mode; any other value, for example 0 or 2, means history mode.
        // Rows change only after the next rebind.
        isHistory = (type == 1) ? false : true;
    }

    public class MyItemTouchListener extends OnItemClickListener {
        MyItemTouchListener() {
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // When the removal empties the list, the footers are dropped as well, so nothing is
            // left under an empty list.
            adapter.remove(position);
            if (adapter.getData() != null && adapter.getData().size() == 0) {
                removeAllFooterView();
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (isHistory) {
                HnbAgent.onClickEvent("118001");
            } else {
                HnbAgent.onClickEvent("118003");
            }
            if (itemListener != null) {
                // The host receives the tapped string and the fixed source code 2.
                itemListener.onItemClickListener(getData().get(position), 2);
            }
        }
    }
}
