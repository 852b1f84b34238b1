/*
 * Binds AtFindPswOne's phone-code view and next button and routes button taps to its onClick
 * through a DebouncingOnClickListener. The button is also kept in btnNextClickView so unbind can
 * detach the listener. unbind clears the fields and may run only once.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

public class AtFindPswOne_ViewBinding implements Unbinder {
  private AtFindPswOne target;

  private View btnNextClickView;

  public AtFindPswOne_ViewBinding(AtFindPswOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtFindPswOne_ViewBinding(AtFindPswOne target, View source) {
    this.target = target;

    target.hpcvAuthCode = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcvAuthCode'", HnbPhoneCodeView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view
    // identifies both users of that id.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNext' and method 'onClick'");
    // castView checks the already found view against Button without looking it up a second time.
    target.btnNext = Utils.castView(view, R.id.btn_next_step, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtFindPswOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hpcvAuthCode = null;
    target.btnNext = null;

    // Removing the listener stops later taps from calling onClick on an activity whose fields are
    // now null.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
