/*
 * Binds AtWelcome's panel, advert area, logo and background views, and wires the enter button and
 * the skip label to the same activity onClick. That method receives the clicked view and can tell
 * the two apart by it. Both clickable views are also kept in this class so that unbind can detach
 * their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.ShapeView;

public class AtWelcome_ViewBinding implements Unbinder {
    private AtWelcome target;

    private View view7f0900d6;
    private View view7f090734;

    public AtWelcome_ViewBinding(AtWelcome target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtWelcome_ViewBinding(final AtWelcome target, View source) {
        this.target = target;

        View view;
        // Looked up by the parentPanel id and required to be an ImageView.
        target.rl = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'rl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btn_guide_enter' and method 'onClick'");
        target.btn_guide_enter = Utils.castView(view, R.id.btn_guide_enter, "field 'btn_guide_enter'", ShapeView.class);
        view7f0900d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", RelativeLayout.class);
        target.iv_shanping = Utils.findRequiredViewAsType(source, R.id.iv_shanping, "field 'iv_shanping'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onClick'");
        target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", ShapeView.class);
        view7f090734 = view;
        // Separate listener instance per view, but both forward to the same target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomLogo = Utils.findRequiredViewAsType(source, R.id.bottom_logo, "field 'bottomLogo'", ImageView.class);
        target.bottom_bg = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bottom_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        AtWelcome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.btn_guide_enter = null;
        target.ad_layout = null;
        target.iv_shanping = null;
        target.tv_jump = null;
        target.bottomLogo = null;
        target.bottom_bg = null;

        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        // Both saved views must be detached; only the fields on target were nulled above.
        view7f090734.setOnClickListener(null);
        view7f090734 = null;
    }
}
