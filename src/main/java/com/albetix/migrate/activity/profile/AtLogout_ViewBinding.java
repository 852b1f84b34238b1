/*
 * Connects AtLogout to its layout. The constructor finds the phone text view and sends debounced
 * clicks on the confirm-logout button to target.onClick(). unbind() then nulls the phone field and
 * detaches the click listener, so the binding no longer holds the activity or the button.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.text.MediumTextView;

public class AtLogout_ViewBinding implements Unbinder {
  private AtLogout target;

  private View view2131296534;

  public AtLogout_ViewBinding(AtLogout target) {
    // Searching from the window's decor view means lookups cover the activity's whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AtLogout_ViewBinding(final AtLogout target, View source) {
    this.target = target;

    target.mMtvPhone = Utils.findRequiredViewAsType(source, R.id.mtv_phone, "field 'mMtvPhone'", MediumTextView.class);
    view2131296534 = Utils.findRequiredView(source, R.id.tv_confirm_logout, "method 'onClick'");
    view2131296534.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AtLogout target = this.target;
    // target is cleared on the first call, so a second unbind throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMtvPhone = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
