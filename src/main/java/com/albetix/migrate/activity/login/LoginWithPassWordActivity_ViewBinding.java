/*
 * Binds the password-login screen's views into fields of LoginWithPassWordActivity and sends
 * clicks from six views to its onClick. The constructor finds each view under a root view, fills
 * the typed fields, and keeps each clickable view so unbind can detach its listener. unbind may
 * run only once: it nulls the activity's fields, removes the stored listeners and drops the
 * references, and a second call throws.
 */
package com.albetix.migrate.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class LoginWithPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so null marks the bindings as released.
   */
  private LoginWithPassWordActivity target;

  private View view7f090300;

  private View view7f090139;

  private View view7f09040b;

  private View view7f090416;

  private View view7f09055c;

  private View view7f090230;

  public LoginWithPassWordActivity_ViewBinding(LoginWithPassWordActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithPassWordActivity_ViewBinding(final LoginWithPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and castView throws when the
    // view is not an ImageView; the strings only feed those error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields are bound as typed fields only; the activity attaches its own text
    // watchers to them.
    target.mobilelOrEmail = Utils.findRequiredViewAsType(source, R.id.input_mobileOrEmail, "field 'mobilelOrEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_phoneEt, "field 'cleanPhone' and method 'onClick'");
    target.cleanPhone = Utils.castView(view, R.id.clean_phoneEt, "field 'cleanPhone'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passWorld = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passWorld'", EditText.class);
    // The login button is both a field, because the activity toggles its enabled state and
    // background, and a click target.
    view = Utils.findRequiredView(source, R.id.loginWithPhoneOrEmail, "field 'loginWithPhoneOrEmail' and method 'onClick'");
    target.loginWithPhoneOrEmail = Utils.castView(view, R.id.loginWithPhoneOrEmail, "field 'loginWithPhoneOrEmail'", TextView.class);
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_terms = Utils.findRequiredViewAsType(source, R.id.tv_user_terms, "field 'tv_user_terms'", TextView.class);
    target.cb_login_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_login_agree_protocol, "field 'cb_login_agree_protocol'", CheckBox.class);
    // These three views only forward clicks; the activity has no field for them, so only unbind
    // keeps a reference.
    view = Utils.findRequiredView(source, R.id.login_with_phoneAndCaptcha, "method 'onClick'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_label, "method 'onClick'");
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pw, "method 'onClick'");
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithPassWordActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mobilelOrEmail = null;
    target.cleanPhone = null;
    target.passWorld = null;
    target.loginWithPhoneOrEmail = null;
    target.tv_user_terms = null;
    target.cb_login_agree_protocol = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // keeps the target activity reachable from the view.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
