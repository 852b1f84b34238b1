/*
 * Shows a filter popup with two tag groups: a single-choice sort order and a multiple-choice
 * investment purpose. The chosen order key and the set of chosen purpose keys are kept in fields
 * and pushed to the tag adapters as they change. Reset only changes the choices on screen. Ok
 * dismisses the popup and reports the order entry, the matching purpose entries and the raw
 * purpose keys to the listener. setData replaces the lists, the choices and the popup width, then
 * refreshes both adapters.
 */
package com.albetix.migrate.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.PopListFilterOrderAdapter;
import com.albetix.migrate.adapter.PopListFilterPurposeAdapter;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.NormalFilter;
import com.albetix.migrate.view.taglayout.FlowTagLayout;
import com.albetix.migrate.view.taglayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListFilterPopWindow extends PopupWindow {
    private PopListFilterOrderAdapter orderAdapter;
    private PopListFilterPurposeAdapter purposeAdapter;
    private OnFilterChooseListener chooseListener;
    /**
     * 排序
     */
    private List<NormalFilter> order;
    /**
     * Key of the chosen sort entry. initSelect fills it with the key "0" when it is null or empty
     * and such an entry exists.
     */
    private String orderSelectId;
    /**
     * 投资目的
     */
    private List<NormalFilter> investPurpose;
    private List<String> purposeSelectIds;

    public void setChooseListener(OnFilterChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public ListFilterPopWindow(Context ctx) {
        super(ctx);
        initView(ctx);
    }

    public ListFilterPopWindow(Context ctx, List<NormalFilter> order, String orderSelectId, List<NormalFilter> investPurpose, List<String> purposeSelectIds) {
        super(ctx);
        this.order = order;
        this.orderSelectId = orderSelectId;
        this.investPurpose = investPurpose;
        // The caller's keys are copied into a list this window owns, so later toggles and resets
        // do not change the caller's list.
        this.purposeSelectIds = new ArrayList<>();
        if (purposeSelectIds != null) {
            this.purposeSelectIds.addAll(purposeSelectIds);
        }
        initView(ctx);
    }

    public void setData(List<NormalFilter> order, String orderSelectId, List<NormalFilter> investPurpose, List<String> purposeSelectIds, int width) {
        this.order = order;
        this.orderSelectId = orderSelectId;
        this.investPurpose = investPurpose;

        // The width is set first because initSelect and the purpose adapter both read it back
        // through getWidth.
        setWidth(width);
        if (purposeSelectIds != null) {
            // The copy must happen before the clear below. If the caller passes this window's own
            // list back in, clear would otherwise empty it and addAll would then add nothing.
            purposeSelectIds = new ArrayList<>(purposeSelectIds);
        }
        if (this.purposeSelectIds != null) {
            this.purposeSelectIds.clear();
        } else {
            this.purposeSelectIds = new ArrayList<>();
        }
        if (purposeSelectIds != null) {
            this.purposeSelectIds.addAll(purposeSelectIds);
        }
        if (orderAdapter != null) {
            initSelect();
        }
        if (purposeAdapter != null) {
            this.purposeAdapter.setNewData(this.investPurpose, this.purposeSelectIds, getWidth());
        }
    }

    private void initView(Context ctx) {
        View contentView = View.inflate(ctx, R.layout.popwindow_filter_list, null);
        FlowTagLayout ftlOrder = contentView.findViewById(R.id.ftl_order);
        FlowTagLayout ftlPurpose = contentView.findViewById(R.id.ftl_purpose);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);

        // 1: single choice, 2: multiple choice
        ftlOrder.setTagCheckedMode(1);
        ftlPurpose.setTagCheckedMode(2);

        orderAdapter = new PopListFilterOrderAdapter(order, null);
        ftlOrder.setAdapter(orderAdapter);
        ftlOrder.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout realParent, List<Integer> selectedIndexList) {
                // Starts from null, so if no selected index is within range, no order stays
                // chosen. When several indexes arrive, the last in-range one wins.
                orderSelectId = null;
                if (selectedIndexList != null && selectedIndexList.size() > 0) {
                    for (Integer i : selectedIndexList) {
                        if (i < order.size()) {
                            orderSelectId = order.get(i).getKey();
                            orderAdapter.setSelectList(Arrays.asList(orderSelectId));
                        }
                    }
                }
            }
        });
        initSelect();

        // The adapter is given the same purposeSelectIds list that the listener below edits.
        purposeAdapter = new PopListFilterPurposeAdapter(investPurpose, purposeSelectIds);
        ftlPurpose.setAdapter(purposeAdapter);
        ftlPurpose.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout realParent, List<Integer> selectedIndexList) {
                // Each reported index toggles its key. Starting from ["a"], an index for key "a"
                // leaves [] while an index for key "b" gives ["a", "b"].
                if (selectedIndexList != null && selectedIndexList.size() > 0) {
                    for (Integer i : selectedIndexList) {
                        if (i < investPurpose.size()) {
                            NormalFilter filter = investPurpose.get(i);
                            if (purposeSelectIds.contains(filter.getKey())) {
                                purposeSelectIds.remove(filter.getKey());
                            } else {
                                purposeSelectIds.add(filter.getKey());
                            }
                            purposeAdapter.setSelectList(purposeSelectIds);
                        }
                    }
                }
            }
        });

        tvReset.setOnClickListener(clickListener);
        tvOk.setOnClickListener(clickListener);

        setContentView(contentView);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * An empty orderSelectId falls back to the entry whose key is "0". Otherwise the entry with
     * the matching key is selected. If no key matches, the adapter gets the new data with nothing selected.
     */
    private void initSelect() {
        // A null order list leaves the order adapter unchanged.
        if (order == null) {
            return;
        }
        if (TextUtils.isEmpty(orderSelectId)) {
            for (NormalFilter smf : order) {
                if ("0".equals(smf.getKey())) {
                    orderSelectId = smf.getKey();
                    orderAdapter.setNewData(order, Arrays.asList(orderSelectId), getWidth());
                    return;
                }
            }
        } else {
            for (NormalFilter smf : order) {
                if (orderSelectId.equals(smf.getKey())) {
                    orderSelectId = smf.getKey();
                    orderAdapter.setNewData(order, Arrays.asList(orderSelectId), getWidth());
                    return;
                }
            }
        }
        // Reached only when no key matched, including when no entry has the key "0".
        orderAdapter.setNewData(order, new ArrayList<String>(), getWidth());
    }

    /**
     * Java runs this initializer right after the super constructor and before initView, so the
     * listener is already set when the buttons receive it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reset:
                    actionClickReset();
                    break;
                case R.id.tv_ok:
                    actionClickOk();
                    break;
            }
        }
    };

    private void actionClickOk() {
        dismiss();
        if (chooseListener != null) {
            NormalFilter orderFilter = null;
            // The order entry is found by key and stays null if no entry matches orderSelectId.
            for (NormalFilter smf : order) {
                if (smf.getKey().equals(orderSelectId)) {
                    orderFilter = smf;
                    break;
                }
            }
            // Null when there are no purpose entries at all. Otherwise it holds the chosen entries
            // in investPurpose order, and it may be empty.
            List<NormalFilter> investPurposeFilter = null;
            if (investPurpose.size() > 0) {
                investPurposeFilter = new ArrayList<>();
                for (NormalFilter smf : investPurpose) {
                    if (purposeSelectIds.contains(smf.getKey())) {
                        investPurposeFilter.add(smf);
                    }
                }
            }
            // The keys are passed as this window's own list, so a later toggle or reset changes
            // the list the listener received.
            chooseListener.onFilterChoose(orderFilter, investPurposeFilter, purposeSelectIds);
        }
    }

    private void actionClickReset() {
        // Reset picks the first order entry rather than the "0" fallback used by initSelect, and
        // with an empty order list the previous key stays. It neither dismisses the popup nor
        // notifies the listener, so nothing is reported until Ok.
        if (order != null && order.size() > 0) {
            orderSelectId = order.get(0).getKey();
        }
        purposeSelectIds.clear();

        orderAdapter.setSelectList(Arrays.asList(orderSelectId));
        purposeAdapter.setSelectList(purposeSelectIds);
    }

    public interface OnFilterChooseListener {
        void onFilterChoose(NormalFilter order, List<NormalFilter> investPurpose, List<String> purposeKeys);
    }
}
