/*
 * Connects AtNewsFlash's refresh tip TextView and its HnbRecyclerView to their layout views, and
 * nulls both on unbind.
 */
package com.albetix.migrate.activity.home.subpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView;

public class AtNewsFlash_ViewBinding implements Unbinder {
  private AtNewsFlash target;

  @UiThread
  public AtNewsFlash_ViewBinding(AtNewsFlash target) {
    // Without a source view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtNewsFlash_ViewBinding(AtNewsFlash target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the field name is passed in for its message.
    target.mTvRefreshTip = Utils.findRequiredViewAsType(source, R.id.tv_refresh_tip, "field 'mTvRefreshTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_sub, "field 'mRecyclerView'", HnbRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtNewsFlash target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRefreshTip = null;
    target.mRecyclerView = null;
  }
}
