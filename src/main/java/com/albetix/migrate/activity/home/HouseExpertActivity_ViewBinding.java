/*
 * Connects HouseExpertActivity to its views. The constructor stores the loading layout and the
 * RecyclerView in the activity's fields. It also installs a debouncing listener on the back view
 * that forwards taps to onClick. unbind releases the fields and the listener exactly once, and a
 * repeat call throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;

public class HouseExpertActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and later calls check that null to detect a repeat.
   */
  private HouseExpertActivity target;

  /**
   * Holds the back view only so that its listener can be removed in unbind.
   */
  private View view2131296413;

  @UiThread
  public HouseExpertActivity_ViewBinding(HouseExpertActivity target) {
    // Searches the whole window through its decor view for each bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseExpertActivity_ViewBinding(final HouseExpertActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the view is missing or is not a LoadingLayout, and the quoted field name
    // appears in that error.
    target.loading = Utils.findRequiredViewAsType(source, R.id.lpl_loadingPager, "field 'loading'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296413 = view;
    // The debouncing listener ignores a second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseExpertActivity target = this.target;
    // Throws when bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recyclerView = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
