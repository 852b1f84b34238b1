/*
 * Wires FragCrossAll's three bound fields. The constructor finds each required view in source by
 * id and assigns it to the fragment, and unbind sets them back to null. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the field name passed in appears in that
 * message.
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

public class FragCrossAll_ViewBinding implements Unbinder {
    private FragCrossAll target;

    @UiThread
    public FragCrossAll_ViewBinding(FragCrossAll target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'mLoadingLayout'", LoadingLayout.class);
        target.rv_cross = Utils.findRequiredViewAsType(source, R.id.rv_cross, "field 'rv_cross'", RecyclerView.class);
        target.loading_pager_success = Utils.findRequiredViewAsType(source, R.id.loading_pager_success, "field 'loading_pager_success'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragCrossAll target = this.target;
        // unbind can succeed only once per binding; a second call finds target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails even if nulling the fields
        // were interrupted.
        this.target = null;

        target.mLoadingLayout = null;
        target.rv_cross = null;
        target.loading_pager_success = null;
    }
}
