/*
 * Binds the activity's views: it finds rcv_activity in the given root (by default the window's
 * decor view) and stores it in mRecyclerView. unbind clears that field and may run only once.
 */
package com.albetix.migrate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class FragHotActivity_ViewBinding implements Unbinder {
  private FragHotActivity target;

  public FragHotActivity_ViewBinding(FragHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragHotActivity_ViewBinding(FragHotActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragHotActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
