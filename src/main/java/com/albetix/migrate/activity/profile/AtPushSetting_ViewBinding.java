/*
 * Binds the three slide switches of the push setting screen to their view ids, failing through
 * Utils if any view is missing or of the wrong type. unbind clears them and can run only once.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.SlideSwitch;

public class AtPushSetting_ViewBinding implements Unbinder {
  private AtPushSetting target;

  public AtPushSetting_ViewBinding(AtPushSetting target) {
    // With no explicit source view, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AtPushSetting_ViewBinding(AtPushSetting target, View source) {
    this.target = target;

    target.sw3 = Utils.findRequiredViewAsType(source, R.id.push_sw3, "field 'sw3'", SlideSwitch.class);
    target.sw4 = Utils.findRequiredViewAsType(source, R.id.push_sw4, "field 'sw4'", SlideSwitch.class);
    target.sw5 = Utils.findRequiredViewAsType(source, R.id.push_sw5, "field 'sw5'", SlideSwitch.class);
  }

  @Override
  public void unbind() {
    AtPushSetting target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw3 = null;
    target.sw4 = null;
    target.sw5 = null;
  }
}
