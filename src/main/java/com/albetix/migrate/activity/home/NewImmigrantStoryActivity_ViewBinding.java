/*
 * Binds NewImmigrantStoryActivity's back view and RecyclerView into its fields and forwards back
 * clicks to the activity's onClick through a debouncing listener. unbind() nulls both fields,
 * detaches the listener and throws if it is called a second time.
 */
package com.albetix.migrate.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class NewImmigrantStoryActivity_ViewBinding implements Unbinder {
  private NewImmigrantStoryActivity target;

  private View view7f09009d;

  public NewImmigrantStoryActivity_ViewBinding(NewImmigrantStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewImmigrantStoryActivity_ViewBinding(final NewImmigrantStoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is stored untyped in backBlack and also kept privately so unbind() can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'backBlack' and method 'onClick'");
    target.backBlack = view;
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewImmigrantStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBlack = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous handler, which captures the activity.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
