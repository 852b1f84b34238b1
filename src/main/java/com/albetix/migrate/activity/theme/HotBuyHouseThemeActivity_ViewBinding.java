/*
 * Finds the activity's back view, RecyclerView and parent layout under a source view and assigns
 * them to its fields. Back-button clicks go through a debouncing listener to onClick. unbind
 * clears the fields and the listener and may run only once.
 */
package com.albetix.migrate.activity.theme;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class HotBuyHouseThemeActivity_ViewBinding implements Unbinder {
  private HotBuyHouseThemeActivity target;

  private View view2131296413;

  public HotBuyHouseThemeActivity_ViewBinding(HotBuyHouseThemeActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HotBuyHouseThemeActivity_ViewBinding(final HotBuyHouseThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'backBlack' and method 'onClick'");
    target.backBlack = view;
    // The view is kept so unbind can remove its click listener.
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotBuyHouseThemeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBlack = null;
    target.recyclerView = null;
    target.parentView = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
