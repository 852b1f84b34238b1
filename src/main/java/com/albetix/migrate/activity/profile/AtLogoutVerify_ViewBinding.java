/*
 * Wires AtLogoutVerify's six fields to views by id and sends clicks on the send-code, clear and
 * confirm views to its single onClick(View), which switches on the view id. Each click goes
 * through ButterKnife's DebouncingOnClickListener, so rapid repeat taps are dropped. The three
 * clickable views are kept in their own fields so unbind can detach their listeners. unbind also
 * nulls the activity's fields and throws if called a second time.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.text.MediumTextView;

public class AtLogoutVerify_ViewBinding implements Unbinder {
  private AtLogoutVerify target;

  /**
   * Held only so unbind can remove the listener; the same views are also stored in the activity's
   * fields.
   */
  private View viewGetCode;

  private View viewClear;

  private View viewConfirm;

  public AtLogoutVerify_ViewBinding(AtLogoutVerify target) {
    // Looks views up from the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AtLogoutVerify_ViewBinding(final AtLogoutVerify target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the message names the field and method so
    // that failure is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_logout_get_verification_code, "field 'mTvLogoutGetVerificationCode' and method 'onClick'");
    target.mTvLogoutGetVerificationCode = Utils.castView(view, R.id.tv_logout_get_verification_code, "field 'mTvLogoutGetVerificationCode'", MediumTextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout_clear_verification_code, "field 'mIvLogoutClearVerificationCode' and method 'onClick'");
    target.mIvLogoutClearVerificationCode = Utils.castView(view, R.id.iv_logout_clear_verification_code, "field 'mIvLogoutClearVerificationCode'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVerificationCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_tips, "field 'mTvVerificationCodeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_logout, "field 'mTvConfirmLogout' and method 'onClick'");
    target.mTvConfirmLogout = Utils.castView(view, R.id.tv_confirm_logout, "field 'mTvConfirmLogout'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtLogoutVerify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling the fields
    // again.
    this.target = null;

    target.mTvPhone = null;
    target.mEtVerificationCode = null;
    target.mTvLogoutGetVerificationCode = null;
    target.mIvLogoutClearVerificationCode = null;
    target.mTvVerificationCodeTips = null;
    target.mTvConfirmLogout = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
