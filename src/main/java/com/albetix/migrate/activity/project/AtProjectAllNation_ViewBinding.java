/*
 * Connects AtProjectAllNation's grid field to the view with id nationRcv in the activity's decor
 * view, failing fast if that view is missing. unbind clears the field and may only run once,
 * because a second call finds no target and throws.
 */
package com.albetix.migrate.activity.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtProjectAllNation_ViewBinding implements Unbinder {
  private AtProjectAllNation target;

  @UiThread
  public AtProjectAllNation_ViewBinding(AtProjectAllNation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtProjectAllNation_ViewBinding(AtProjectAllNation target, View source) {
    this.target = target;

    target.nationRcv = Utils.findRequiredViewAsType(source, R.id.nationRcv, "field 'nationRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtProjectAllNation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nationRcv = null;
  }
}
