/*
 * Binds the main screen's pager container and bottom tab bar into AtMain's fields, using the decor
 * view as root by default, and nulls both in unbind. There are no click bindings, so unbind only
 * has to clear fields, and a second call throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.tablayout.NewTabLayout;

public class AtMain_ViewBinding implements Unbinder {
    private AtMain target;

    public AtMain_ViewBinding(AtMain target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtMain_ViewBinding(AtMain target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", FrameLayout.class);
        target.mNavTab = Utils.findRequiredViewAsType(source, R.id.nav_tab, "field 'mNavTab'", NewTabLayout.class);
    }

    @Override
    public void unbind() {
        AtMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mNavTab = null;
    }
}
