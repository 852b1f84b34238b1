/*
 * Connects ContactActivity's banner field and two buttons to the views in a given root. Both
 * buttons call target.onClick through debouncing listeners. The button views are kept in fields so
 * that unbind can detach their listeners and release the target and its field.
 */
package com.albetix.migrate.activity.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View view7f090766;

  private View view7f09030e;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted description when the id is missing from the
    // layout.
    target.mRlOpenPromissionSetting = Utils.findRequiredViewAsType(source, R.id.rl_open_permission_setting, "field 'mRlOpenPromissionSetting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_permission_setting, "method 'onClick'");
    view7f090766 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_permission_setting, "method 'onClick'");
    view7f09030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlOpenPromissionSetting = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
  }
}
