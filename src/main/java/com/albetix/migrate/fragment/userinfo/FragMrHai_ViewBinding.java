/*
 * Binds FragMrHai's three views by looking them up by id in the given root view and casting them
 * to their field types, and clears those fields again on unbind.
 */
package com.albetix.migrate.fragment.userinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragMrHai_ViewBinding implements Unbinder {
    private FragMrHai target;

    public FragMrHai_ViewBinding(FragMrHai target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted
        // name is used in that error message.
        target.rv_hai = Utils.findRequiredViewAsType(source, R.id.rv_hai, "field 'rv_hai'", RecyclerView.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
        target.loading_pager_success = Utils.findRequiredViewAsType(source, R.id.loading_pager_success, "field 'loading_pager_success'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FragMrHai target = this.target;
        // A second unbind throws. Clearing target first means this binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_hai = null;
        target.loading_layout = null;
        target.loading_pager_success = null;
    }
}
