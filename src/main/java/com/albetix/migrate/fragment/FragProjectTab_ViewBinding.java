/*
 * Connects the views of FragProjectTab's layout to its fields. The constructor looks up each view
 * by id and type, and lookup fails when a view is missing or of another class. unbind nulls the
 * fields and its own target, so a second call throws.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbviewgroup.CustomListView;

public class FragProjectTab_ViewBinding implements Unbinder {
  private FragProjectTab target;

  public FragProjectTab_ViewBinding(FragProjectTab target, View source) {
    this.target = target;

    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", CustomListView.class);
    target.ll_visa = Utils.findRequiredViewAsType(source, R.id.ll_visa, "field 'll_visa'", CustomListView.class);
    target.mTopOperate = Utils.findRequiredViewAsType(source, R.id.ll_top_operate, "field 'mTopOperate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragProjectTab target = this.target;
    // Clearing target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_project = null;
    target.ll_visa = null;
    target.mTopOperate = null;
  }
}
