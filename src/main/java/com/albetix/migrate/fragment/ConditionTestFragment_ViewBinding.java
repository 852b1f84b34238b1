/*
 * Binds ConditionTestFragment's ll_container and nation_item from the inflated view and clears
 * them again in unbind; the fragment can use those fields only after this constructor has run.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.NationTipItem;

public class ConditionTestFragment_ViewBinding implements Unbinder {
  private ConditionTestFragment target;

  @UiThread
  public ConditionTestFragment_ViewBinding(ConditionTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.nation_item = Utils.findRequiredViewAsType(source, R.id.nation_item, "field 'nation_item'", NationTipItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionTestFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.nation_item = null;
  }
}
