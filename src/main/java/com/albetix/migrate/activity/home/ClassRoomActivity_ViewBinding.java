/*
 * Binds ClassRoomActivity's tab bar, pager and title bar, and routes back-button clicks through a
 * debounced listener to the activity's onClick. The single-argument constructor roots lookups at
 * the window's decor view. unbind nulls the three fields and detaches the listener.
 */
package com.albetix.migrate.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;

public class ClassRoomActivity_ViewBinding implements Unbinder {
    private ClassRoomActivity target;

    /**
     * Back view reference exists only for unbind, since the activity has no field for it.
     */
    private View view7f09009d;

    public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        // Bound for its click only, so the view is looked up but not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassRoomActivity target = this.target;
        // A second call throws rather than detaching an already-cleared listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.titleLayout = null;

        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
