/*
 * Fills the three layout fields of AtTag from the given root view with Butter Knife's
 * required-view lookups, which throw if an id is missing or has the wrong type, and unbind sets
 * them back to null.
 */
package com.albetix.migrate.activity.qa;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbviewgroup.TagLinearLayout;

public class AtTag_ViewBinding implements Unbinder {
  private AtTag target;

  public AtTag_ViewBinding(AtTag target) {
    // Defaults the root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AtTag_ViewBinding(AtTag target, View source) {
    this.target = target;

    target.llSelectedTag = Utils.findRequiredViewAsType(source, R.id.ll_selected_tag, "field 'llSelectedTag'", LinearLayout.class);
    target.parentpanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentpanel'", TagLinearLayout.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AtTag target = this.target;
    // Clearing target first makes any repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectedTag = null;
    target.parentpanel = null;
    target.layout_container = null;
  }
}
