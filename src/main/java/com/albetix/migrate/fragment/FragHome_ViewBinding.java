/*
 * Binds FragHome's loading layout, swipe-refresh container, ib_select_call ViewStub and
 * RecyclerView from the source view through ButterKnife, and nulls them again in unbind.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

public class FragHome_ViewBinding implements Unbinder {
  private FragHome target;

  /**
   * Every lookup is required and type-checked, so the source layout must contain all four ids with
   * these types or construction throws.
   */
  @UiThread
  public FragHome_ViewBinding(FragHome target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    // The field holds the ViewStub found under this id, not whatever view the stub may later
    // inflate.
    target.ib_select_call = Utils.findRequiredViewAsType(source, R.id.ib_select_call, "field 'ib_select_call'", ViewStub.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.swipeRefreshLayout = null;
    target.ib_select_call = null;
    target.recycler = null;
  }
}
