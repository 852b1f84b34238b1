/*
 * Binds AtBindPhone's code view, no-bind tip and finish button by id, and routes finish-button
 * clicks to the activity's onClick through a debouncing listener. The button is also kept in its
 * own field so that unbind can remove the listener after nulling the activity's fields. Unbind
 * works once, and a second call throws.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

public class AtBindPhone_ViewBinding implements Unbinder {
  private AtBindPhone target;

  private View btnFinishView;

  public AtBindPhone_ViewBinding(AtBindPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtBindPhone_ViewBinding(final AtBindPhone target, View source) {
    this.target = target;

    View view;
    target.hpcvAuthCode = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcvAuthCode'", HnbPhoneCodeView.class);
    target.tvNoBindTip = Utils.findRequiredViewAsType(source, R.id.tv_no_bind_phone, "field 'tvNoBindTip'", TextView.class);
    // Fetched as a plain View first so the same reference can carry the click listener and be cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on a previous one, so
    // one tap sends a single bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtBindPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hpcvAuthCode = null;
    target.tvNoBindTip = null;
    target.btnFinish = null;

    // Removing the listener drops the click path back into the activity; the view reference is
    // then released.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
