/*
 * Binds the list RecyclerView of AtDakaTalk by resource id and clears that field again on unbind.
 */
package com.albetix.migrate.activity.home.subpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtDakaTalk_ViewBinding implements Unbinder {
  private AtDakaTalk target;

  public AtDakaTalk_ViewBinding(AtDakaTalk target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtDakaTalk_ViewBinding(AtDakaTalk target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtDakaTalk target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
