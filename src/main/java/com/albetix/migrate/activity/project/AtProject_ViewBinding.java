/*
 * Connects AtProject's tab bar, pager and status-bar spacer fields to their views, and routes taps
 * on the all-nations and back buttons to AtProject.onClick. Both tap listeners ignore rapid
 * repeated clicks. The button views are kept so unbind can detach their listeners. Bindings can be
 * cleared only once, because unbind throws if the target is already gone.
 */
package com.albetix.migrate.activity.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;

public class AtProject_ViewBinding implements Unbinder {
  private AtProject target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View ibNationAllView;

  private View ibBackView;

  @UiThread
  public AtProject_ViewBinding(AtProject target) {
    // Looks up every view inside the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtProject_ViewBinding(final AtProject target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    View view;
    // A missing button id throws here instead of failing later on the first tap.
    view = Utils.findRequiredView(source, R.id.ib_nation_all, "method 'onClick'");
    ibNationAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field and listener references are dropped so the views no longer point back to the activity
    // after unbinding.
    target.mTablayout = null;
    target.mViewPager = null;
    target.space = null;

    ibNationAllView.setOnClickListener(null);
    ibNationAllView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
