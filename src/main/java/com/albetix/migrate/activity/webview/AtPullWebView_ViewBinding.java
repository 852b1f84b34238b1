/*
 * Adds the swipe layout to the base web view binding. The parent binds its views first. unbind
 * clears this class's target and the swipe field, then delegates to the parent, and it throws if
 * called twice.
 */
package com.albetix.migrate.activity.webview;

import android.view.View;

import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

public class AtPullWebView_ViewBinding extends AtWebView_ViewBinding {
  private AtPullWebView target;

  public AtPullWebView_ViewBinding(AtPullWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtPullWebView_ViewBinding(AtPullWebView target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AtPullWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;

    super.unbind();
  }
}
