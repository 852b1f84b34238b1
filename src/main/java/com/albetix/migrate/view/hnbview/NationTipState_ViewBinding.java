/*
 * Binds NationTipState's four view fields by id from a source view and clears them on unbind. Each
 * lookup is required, so a layout that lacks an id or holds the wrong view type fails during
 * binding. Unbind may run once. A second call throws because the target reference has already been
 * cleared.
 */
package com.albetix.migrate.view.hnbview;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class NationTipState_ViewBinding implements Unbinder {
    private NationTipState target;

    public NationTipState_ViewBinding(NationTipState target) {
        // The target is used as its own source, so the ids are searched in its own view hierarchy.
        this(target, target);
    }

    public NationTipState_ViewBinding(NationTipState target, View source) {
        this.target = target;

        target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
        target.rbWantYiming = Utils.findRequiredViewAsType(source, R.id.rb_want_yiming, "field 'rbWantYiming'", RadioButton.class);
        target.rbEdYiming = Utils.findRequiredViewAsType(source, R.id.rb_ed_yiming, "field 'rbEdYiming'", RadioButton.class);
        target.rgYimingState = Utils.findRequiredViewAsType(source, R.id.rg_yiming_state, "field 'rgYimingState'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        NationTipState target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStateTitle = null;
        target.rbWantYiming = null;
        target.rbEdYiming = null;
        target.rgYimingState = null;
    }
}
