/*
 * Connects AtExpertList's mRecyclerview field to the view R.id.recyclerview and clears that field
 * again on unbind.
 */
package com.albetix.migrate.activity.home.subpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtExpertList_ViewBinding implements Unbinder {
  private AtExpertList target;

  @UiThread
  public AtExpertList_ViewBinding(AtExpertList target) {
    // With no source view given, looks the view up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtExpertList_ViewBinding(AtExpertList target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtExpertList target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
