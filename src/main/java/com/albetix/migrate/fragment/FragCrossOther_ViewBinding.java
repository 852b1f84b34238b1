/*
 * Wires FragCrossOther's four bound fields. The constructor resolves each required view in source
 * by id and stores it in the fragment's package-private field, and unbind nulls all four.
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in its
 * message. Because FragCrossOther's callbacks read these fields, a response that arrives after
 * unbind sees nulls.
 */
package com.albetix.migrate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragCrossOther_ViewBinding implements Unbinder {
    private FragCrossOther target;

    @UiThread
    public FragCrossOther_ViewBinding(FragCrossOther target, View source) {
        this.target = target;

        target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
        target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
        target.loading_pager_success = Utils.findRequiredViewAsType(source, R.id.loading_pager_success, "field 'loading_pager_success'", SmartRefreshLayout.class);
        target.loadingPager = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'loadingPager'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragCrossOther target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_tab = null;
        target.rv_data = null;
        target.loading_pager_success = null;
        target.loadingPager = null;
    }
}
