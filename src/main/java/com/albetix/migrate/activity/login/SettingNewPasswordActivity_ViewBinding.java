/*
 * Binds SettingNewPasswordActivity's annotated fields and click handler to views in a layout tree.
 * The constructor looks up each id under the source view, casts it to the field's type and stores
 * it on the target. The back arrow and next button also get debouncing listeners that call
 * target.onClick. unbind nulls those fields and removes both listeners; a second call throws
 * IllegalStateException.
 */
package com.albetix.migrate.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

public class SettingNewPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingNewPasswordActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f090300;

  private View view7f0904b2;

  public SettingNewPasswordActivity_ViewBinding(SettingNewPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewPasswordActivity_ViewBinding(final SettingNewPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090300 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPw = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'newPw'", EditText.class);
    target.surePw = Utils.findRequiredViewAsType(source, R.id.password_et_sure, "field 'surePw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hpcvAuthCode = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcvAuthCode'", HnbPhoneCodeView.class);
  }

  @Override
  public void unbind() {
    SettingNewPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.newPw = null;
    target.surePw = null;
    target.nextBtn = null;
    target.hpcvAuthCode = null;

    // Removing the listeners from the views stops them from holding a reference to the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
