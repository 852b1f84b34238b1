/*
 * Connects ExpertActivity to its views. The constructor finds the loading layout and the
 * RecyclerView under a source view and stores them in the activity's fields. It also sets a
 * debouncing click listener on the back view that forwards to the activity's onClick. unbind
 * undoes all of this once, and a second call throws.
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

public class ExpertActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ExpertActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back view.
   */
  private View view2131296413;

  @UiThread
  public ExpertActivity_ViewBinding(ExpertActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertActivity_ViewBinding(final ExpertActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this lookup fail, and the quoted text names
    // the field in that error.
    target.loading = Utils.findRequiredViewAsType(source, R.id.lpl_loadingPager, "field 'loading'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296413 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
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
    ExpertActivity target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recyclerView = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
