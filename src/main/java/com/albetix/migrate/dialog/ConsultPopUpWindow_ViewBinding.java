/*
 * Assigns the three bound TextView fields of ConsultPopUpWindow by id from the inflated view and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or has another
 * type. unbind works once; a second call throws IllegalStateException.
 */
package com.albetix.migrate.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class ConsultPopUpWindow_ViewBinding implements Unbinder {
  private ConsultPopUpWindow target;

  public ConsultPopUpWindow_ViewBinding(ConsultPopUpWindow target, View source) {
    this.target = target;

    target.tv_online_consult = Utils.findRequiredViewAsType(source, R.id.tv_online_consult, "field 'tv_online_consult'", TextView.class);
    target.tv_phone_consult = Utils.findRequiredViewAsType(source, R.id.tv_phone_consult, "field 'tv_phone_consult'", TextView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultPopUpWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_online_consult = null;
    target.tv_phone_consult = null;
    target.tv_header = null;
  }
}
