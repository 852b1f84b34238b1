/*
 * Connects ForgetPwBindPhoneActivity's fields to its layout. The two-argument constructor finds
 * each required view in the source view and casts it into the target's field, and it gives the
 * four clickable views a debouncing listener that forwards to target.onClick. The one-argument
 * constructor uses the window's decor view as source. unbind reverses this by nulling the target's
 * fields and detaching the listeners, and it can succeed only once.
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

public class ForgetPwBindPhoneActivity_ViewBinding implements Unbinder {

    private ForgetPwBindPhoneActivity target;
    /**
     * Kept so unbind can detach the click listeners from these same views.
     */
    private View ivBackView;
    private View cleanPhoneView;
    private View getCaptchaView;
    private View bindBtnView;

    public ForgetPwBindPhoneActivity_ViewBinding(ForgetPwBindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwBindPhoneActivity_ViewBinding(final ForgetPwBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_phoneEt, "field 'cleanPhone' and method 'onClick'");
        target.cleanPhone = Utils.castView(view, R.id.clean_phoneEt, "field 'cleanPhone'", ImageView.class);
        cleanPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The edit fields and the code view get no listener here; the activity attaches its own
        // text watchers to the edit fields.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onClick'");
        target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
        getCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha_et, "field 'captchaEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClick'");
        target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
        bindBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.hpcvAuthCode = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcvAuthCode'", HnbPhoneCodeView.class);
    }

    @Override
    public void unbind() {
        ForgetPwBindPhoneActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.cleanPhone = null;
        target.phoneEt = null;
        target.getCaptcha = null;
        target.captchaEt = null;
        target.bindBtn = null;
        target.hpcvAuthCode = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        cleanPhoneView.setOnClickListener(null);
        cleanPhoneView = null;
        getCaptchaView.setOnClickListener(null);
        getCaptchaView = null;
        bindBtnView.setOnClickListener(null);
        bindBtnView = null;
    }
}
