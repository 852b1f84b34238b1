/*
 * Binds a ForgetPasswordActivity to its layout. The constructor stores the back, clear-phone,
 * phone, get-code, code, next and phone-code views on the activity's fields. The four clickable
 * ones get a debounced listener that calls the activity's onClick, where they are told apart by
 * view id. unbind clears the fields, then detaches those listeners, and may run only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131296569;

  private View view2131296853;

  private View view2131297024;

  private View view2131297458;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window content for the ids, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with the quoted field and method names,
    // so layout and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Each clickable view is held in its own field only so unbind can remove its listener later.
    view2131297024 = view;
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
    // Repeated taps on get-code are filtered by the debouncing listener, which helps keep two
    // countdown threads from starting from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    view2131297458 = view;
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
    ForgetPasswordActivity target = this.target;
    // The null check makes a second unbind throw IllegalStateException instead of failing on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.cleanPhone = null;
    target.phoneEt = null;
    target.getCaptcha = null;
    target.captchaEt = null;
    target.nextBtn = null;
    target.hpcvAuthCode = null;

    // Detaching each listener releases the anonymous instance holding the activity, so the views
    // no longer keep it reachable.
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
  }
}
