/*
 * Binds AtPhoneDetail's number label and wires the dial view's click to target.onClick through a
 * debouncing listener. The clicked view is kept in a field so that unbind can remove its listener
 * as well as clear the label.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtPhoneDetail_ViewBinding implements Unbinder {
  private AtPhoneDetail target;

  private View view7f090722;

  public AtPhoneDetail_ViewBinding(AtPhoneDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtPhoneDetail_ViewBinding(final AtPhoneDetail target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_num, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hnb_phone_number, "method 'onClick'");
    view7f090722 = view;
    // Debouncing drops rapid repeated taps, so a quick double tap does not open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AtPhoneDetail target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    view7f090722.setOnClickListener(null);
    view7f090722 = null;
  }
}
