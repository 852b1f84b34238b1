/*
 * Binds the captcha-login screen's views into fields of LoginWithCaptchaActivity and sends their
 * clicks to its onClick. The constructor looks up each view under a root view, fills the typed
 * fields, and keeps each clickable view in a private field so unbind can detach its listener
 * later. unbind may run only once: it nulls the activity's view fields, removes each stored
 * listener and drops the references, and a second call throws.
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

public class LoginWithCaptchaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so null here means the bindings
   * were already released.
   */
  private LoginWithCaptchaActivity target;

  /**
   * Each view7f field keeps one clickable view only so unbind can remove its listener; views
   * without a click handler are not kept.
   */
  private View view7f090300;

  private View view7f090139;

  private View view7f090255;

  private View view7f09040c;

  private View view7f090417;

  private View view7f09055c;

  private View view7f090413;

  private View view7f090415;

  public LoginWithCaptchaActivity_ViewBinding(LoginWithCaptchaActivity target) {
    // Uses the activity window's decor view as the search root, so any view in the whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithCaptchaActivity_ViewBinding(final LoginWithCaptchaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string only
    // feeds that error message; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090300 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity's
    // single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_phoneEt, "field 'cleanPhone' and method 'onClick'");
    target.cleanPhone = Utils.castView(view, R.id.clean_phoneEt, "field 'cleanPhone'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneEt and captchaEt are bound as typed fields only; they get no click listener and so no
    // stored view.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onClick'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_user_terms = Utils.findRequiredViewAsType(source, R.id.tv_user_terms, "field 'tv_user_terms'", TextView.class);
    target.cb_login_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_login_agree_protocol, "field 'cb_login_agree_protocol'", CheckBox.class);
    // The last four views are click targets only: they have no field on the activity, just a
    // stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.login_with_phoneAndPassWord, "method 'onClick'");
    view7f090417 = view;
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
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithCaptchaActivity target = this.target;
    // Guards against a second unbind, because target is nulled right after, so the guard trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer holds these views after unbind.
    target.iv_back = null;
    target.cleanPhone = null;
    target.phoneEt = null;
    target.getCaptcha = null;
    target.captchaEt = null;
    target.loginBtn = null;
    target.tv_user_terms = null;
    target.cb_login_agree_protocol = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // keeps the target activity reachable from the view.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
  }
}
