/*
 * Wires AtTagSubject to its views with Butter Knife: it looks up recycler_sub and the
 * ib_select_call button in the given root view and forwards that button's clicks to target.onClick
 * through a debouncing listener, and unbind releases both.
 */
package com.albetix.migrate.activity.qa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView;

public class AtTagSubject_ViewBinding implements Unbinder {
  private AtTagSubject target;

  private View viewIbSelectCall;

  public AtTagSubject_ViewBinding(AtTagSubject target) {
    // Uses the window decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AtTagSubject_ViewBinding(final AtTagSubject target, View source) {
    this.target = target;

    target.recycler_sub = Utils.findRequiredViewAsType(source, R.id.recycler_sub, "field 'recycler_sub'", HnbRecyclerView.class);
    viewIbSelectCall = Utils.findRequiredView(source, R.id.ib_select_call, "method 'onClick'");
    viewIbSelectCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AtTagSubject target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_sub = null;

    viewIbSelectCall.setOnClickListener(null);
    viewIbSelectCall = null;
  }
}
