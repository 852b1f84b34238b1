/*
 * Binds AtShining's skip label and advert image, wiring the label's clicks through a debounced
 * listener to the activity's onClick. unbind clears both fields, then detaches the listener
 * through the saved view reference. A second unbind throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.ShapeView;

public class AtShining_ViewBinding implements Unbinder {
    private AtShining target;

    /**
     * Skip label kept separately so its listener can be removed after target.tv_jump is nulled.
     */
    private View view7f090734;

    public AtShining_ViewBinding(AtShining target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtShining_ViewBinding(final AtShining target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onClick'");
        // castView checks that the view found for the click binding is a ShapeView before it is
        // stored in the field.
        target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", ShapeView.class);
        view7f090734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_shanping = Utils.findRequiredViewAsType(source, R.id.iv_shanping, "field 'iv_shanping'", ImageView.class);
    }

    @Override
    public void unbind() {
        AtShining target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_jump = null;
        target.iv_shanping = null;

        view7f090734.setOnClickListener(null);
        view7f090734 = null;
    }
}
