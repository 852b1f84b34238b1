/*
 * Connects FragStudy's three view fields to views found by id in the inflated layout, and nulls
 * them again in unbind.
 */
package com.albetix.migrate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.StudyScrollView;
import com.albetix.migrate.view.hnbviewgroup.SuperStudySwipeRefreshLayout;
import com.albetix.migrate.webview.HnbWebView;

public class FragStudy_ViewBinding implements Unbinder {
  private FragStudy target;

  public FragStudy_ViewBinding(FragStudy target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", HnbWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StudyScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SuperStudySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragStudy target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
  }
}
