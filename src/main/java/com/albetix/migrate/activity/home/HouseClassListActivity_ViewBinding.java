/*
 * Connects HouseClassListActivity to its views. The constructor stores the top bar and the
 * RecyclerView in the activity's fields. It also puts a debouncing click listener on the back view
 * that calls the activity's onClick. unbind clears those fields and the listener, and throws if it
 * runs a second time.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class HouseClassListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private HouseClassListActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View view2131296413;

  @UiThread
  public HouseClassListActivity_ViewBinding(HouseClassListActivity target) {
    // Looks up views from the window's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseClassListActivity_ViewBinding(final HouseClassListActivity target, View source) {
    this.target = target;

    View view;
    // The top bar must be a RelativeLayout, because a missing view or a different type makes this
    // lookup fail with the field name in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'topBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296413 = view;
    // Repeated fast taps are filtered by the debouncing listener before onClick is called.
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
    HouseClassListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
