/*
 * Butter Knife style binder that finds three views by id under a root view, stores them in the
 * matching AtSettings fields, and sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's whole window decor view.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;

public class AtSettings_ViewBinding implements Unbinder {
  private AtSettings target;

  public AtSettings_ViewBinding(AtSettings target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtSettings_ViewBinding(AtSettings target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested type, and the
    // message names the field.
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    target.base_item_layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'base_item_layout'", BaseItemLayout.class);
    target.tv_user_terms =Utils.findRequiredViewAsType(source, R.id.tv_user_terms, "field 'tv_user_terms'", TextView.class);
  }

  @Override
  public void unbind() {
    AtSettings target = this.target;
    // A second unbind finds target already null and throws, so each binder instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_out = null;
    target.base_item_layout = null;
    target.tv_user_terms = null;
  }
}
