/*
 * Binds AtMyTicket's pager and tab layout by id and type, using the window decor view when no
 * source view is given. unbind clears both fields and may be called only once.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;

public class AtMyTicket_ViewBinding implements Unbinder {
  private AtMyTicket target;

  public AtMyTicket_ViewBinding(AtMyTicket target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtMyTicket_ViewBinding(AtMyTicket target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    AtMyTicket target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
