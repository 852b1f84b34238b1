/*
 * Connects a FragTribe instance to the views of its inflated layout. The constructor looks up the
 * loading layout, swipe container, publish button and recycler by id, stores them in the target's
 * fields, and routes publish-button clicks to the target's onClick. unbind undoes all of this and
 * can run only once after construction.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

public class FragTribe_ViewBinding implements Unbinder {
  private FragTribe target;

  /**
   * Kept only so that unbind can detach the click listener from the publish button.
   */
  private View view7f0902af;

  public FragTribe_ViewBinding(final FragTribe target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.lpl_loadingPager, "field 'loadingLayout'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.smsl_swipe_container, "field 'swipe'", SuperSwipeRefreshLayout.class);
    // The description string names both the field and the click method, so a failed lookup reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.ib_publish, "field 'ib_pub' and method 'onClick'");
    target.ib_pub = Utils.castView(view, R.id.ib_publish, "field 'ib_pub'", ImageView.class);
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragTribe target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.swipe = null;
    target.ib_pub = null;
    target.recycler = null;

    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
  }
}
