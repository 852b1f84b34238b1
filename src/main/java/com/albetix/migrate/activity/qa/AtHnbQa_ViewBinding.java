/*
 * Binds AtHnbQa's views by id from a source view, which is the window's decor view unless one is
 * given. Clicks on the ask button and the search field are routed to the activity's onClick. The
 * two clickable views are kept in fields so unbind can detach their listeners after clearing every
 * bound field, and a second unbind throws.
 */
package com.albetix.migrate.activity.qa;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;

public class AtHnbQa_ViewBinding implements Unbinder {
  private AtHnbQa target;

  /**
   * Kept only so unbind can remove the tv_ask click listener.
   */
  private View view7f0906da;

  /**
   * Kept only so unbind can remove the et_search click listener.
   */
  private View view7f0901ef;

  public AtHnbQa_ViewBinding(AtHnbQa target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtHnbQa_ViewBinding(final AtHnbQa target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll_qa_root = Utils.findRequiredViewAsType(source, R.id.ll_qa_root, "field 'll_qa_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tv_ask' and method 'onClick'");
    target.tv_ask = Utils.castView(view, R.id.tv_ask, "field 'tv_ask'", TextView.class);
    view7f0906da = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one already handled, so a
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unuseView = Utils.findRequiredView(source, R.id.unuseView, "field 'unuseView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.div_line = Utils.findRequiredView(source, R.id.div_line, "field 'div_line'");
  }

  @Override
  public void unbind() {
    AtHnbQa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll_qa_root = null;
    target.tv_ask = null;
    target.et_search = null;
    target.unuseView = null;
    target.tabLayout = null;
    target.div_line = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    view7f0906da.setOnClickListener(null);
    view7f0906da = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
