/*
 * Connects the activity's view fields to the views in its layout and sends clicks on six of those
 * views to the activity's onClick. The constructor looks up each view and fails if it is missing
 * or has the wrong type. The clickable views are kept in fields so that unbind can remove their
 * listeners and clear every reference. A second unbind throws, because target is already null.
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

public class HouseReigsterActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  private HouseReigsterActivity target;

  /**
   * Each view kept in these fields is one that has a click listener, so unbind can detach that
   * listener later.
   */
  private View view7f090300;

  private View view7f090139;

  private View view7f09055b;

  private View view7f090255;

  private View view7f09025d;

  private View view7f0907f6;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public HouseReigsterActivity_ViewBinding(HouseReigsterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw if a view is missing or has the wrong type. The
   * description strings are used in those error messages. DebouncingOnClickListener filters out
   * rapid repeat taps before they reach onClick.
   */
  public HouseReigsterActivity_ViewBinding(final HouseReigsterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_phoneEt, "field 'cleanPhone' and method 'onClick'");
    target.cleanPhone = Utils.castView(view, R.id.clean_phoneEt, "field 'cleanPhone'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onClick'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'tv_user_terms' and method 'onClick'");
    target.tv_user_terms = Utils.castView(view, R.id.tv_user_terms, "field 'tv_user_terms'", TextView.class);
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_login_agree_protocol = Utils.findRequiredViewAsType(source, R.id.cb_login_agree_protocol, "field 'cb_login_agree_protocol'", CheckBox.class);
    // goto_login only gets a click listener and has no field on the activity. Its view is kept
    // just so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.goto_login, "method 'onClick'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseReigsterActivity target = this.target;
    // Guards against unbinding twice, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.phoneEt = null;
    target.cleanPhone = null;
    target.captchaEt = null;
    target.passwordEt = null;
    target.registerBtn = null;
    target.getCaptcha = null;
    target.tv_user_terms = null;
    target.cb_login_agree_protocol = null;

    // Removing each listener stops the views from keeping a reference back to the activity through
    // onClick.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
  }
}
