/*
 * Binds an ImmigrantInformationActivity's back view and list, and sends back-view clicks to the
 * activity's onClick through a debounced listener; unbind releases both once and throws if called
 * again.
 */
package com.albetix.migrate.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class ImmigrantInformationActivity_ViewBinding implements Unbinder {
  private ImmigrantInformationActivity target;

  private View view2131296413;

  public ImmigrantInformationActivity_ViewBinding(ImmigrantInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmigrantInformationActivity_ViewBinding(final ImmigrantInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is stored as a plain View, so any view class with this id fits; the same
    // reference is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'backBlack' and method 'onClick'");
    target.backBlack = view;
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.remit_query_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImmigrantInformationActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBlack = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class that holds the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
