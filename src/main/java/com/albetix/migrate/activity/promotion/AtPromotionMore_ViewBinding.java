/*
 * Binds tab_layout and viewpager on AtPromotionMore to their required views by id, looking them up
 * in the window's decor view when no source view is given.
 */
package com.albetix.migrate.activity.promotion;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;

public class AtPromotionMore_ViewBinding implements Unbinder {
  private AtPromotionMore target;

  public AtPromotionMore_ViewBinding(AtPromotionMore target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtPromotionMore_ViewBinding(AtPromotionMore target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AtPromotionMore target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
