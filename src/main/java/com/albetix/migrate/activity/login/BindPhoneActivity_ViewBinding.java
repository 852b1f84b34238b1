/*
 * Wires a BindPhoneActivity to its layout. The constructor finds each required view under a source
 * view, casts it to the field's type and stores it on the activity. The back, clear-phone,
 * get-code and bind views also get a debounced listener that forwards to the activity's onClick.
 * unbind reverses this once, nulling the fields and detaching the four listeners; a second call
 * throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131296430;

  private View view2131296569;

  private View view2131296853;

  private View view2131297024;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view
    // has another type, so a layout mismatch fails here at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131297024 = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the first one, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_phoneEt, "field 'cleanPhone' and method 'onClick'");
    target.cleanPhone = Utils.castView(view, R.id.clean_phoneEt, "field 'cleanPhone'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onClick'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.hpcvAuthCode = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcvAuthCode'", HnbPhoneCodeView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call fails on this check with
    // IllegalStateException rather than reaching the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.cleanPhone = null;
    target.phoneEt = null;
    target.getCaptcha = null;
    target.captchaEt = null;
    target.bindBtn = null;
    target.userIcon = null;
    target.userName = null;
    target.hpcvAuthCode = null;

    // Removing the listeners drops the anonymous instances that hold the activity as target, so a
    // view that outlives the screen no longer references it.
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
