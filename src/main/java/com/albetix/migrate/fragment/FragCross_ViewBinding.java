/*
 * Binds the four view fields of FragCross (loading layout, bottom search bar, view pager and
 * XTabLayout) by finding their ids in the source view with ButterKnife, and nulls them again in
 * unbind.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;

public class FragCross_ViewBinding implements Unbinder {
  private FragCross target;

  /**
   * Each lookup is required and type-checked, so the source layout must hold all four ids with
   * matching view types or construction throws.
   */
  @UiThread
  public FragCross_ViewBinding(FragCross target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'loadingLayout'", LoadingLayout.class);
    target.search_bottom = Utils.findRequiredViewAsType(source, R.id.search_bottom, "field 'search_bottom'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
  }

  /**
   * Works once: the first call clears target and the fields, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragCross target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.search_bottom = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
