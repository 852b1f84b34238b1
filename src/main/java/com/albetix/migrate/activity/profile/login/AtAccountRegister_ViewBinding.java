/*
 * Binds the register screen's views into the activity's fields and wires their clicks, using
 * ButterKnife's helper calls. The constructor looks up each view under the given root and fails if
 * a required one is missing or of the wrong type. It keeps the three clickable views so unbind can
 * detach their listeners later. unbind may run only once, because it clears the target's fields
 * and listeners and then drops the target.
 */
package com.albetix.migrate.activity.profile.login;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbInputEditView;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

public class AtAccountRegister_ViewBinding implements Unbinder {
    private AtAccountRegister target;

    private View view2131296485;
    private View view2131297592;
    private View view2131298294;

    public AtAccountRegister_ViewBinding(AtAccountRegister target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AtAccountRegister_ViewBinding(final AtAccountRegister target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        view2131296485 = view;
        // The listener forwards the click to the activity's single onClick, which tells the views
        // apart by id, and ignores repeated clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'tv_user_terms' and method 'onClick'");
        target.tv_user_terms = Utils.castView(view, R.id.tv_user_terms, "field 'tv_user_terms'", TextView.class);
        view2131298294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_agree, "field 'rb_agree' and method 'onClick'");
        target.rb_agree = Utils.castView(view, R.id.rb_agree, "field 'rb_agree'", RadioButton.class);
        view2131297592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views get no listener, so only the field is set.
        target.hpcv_phone_code = Utils.findRequiredViewAsType(source, R.id.hpcv_phone_code, "field 'hpcv_phone_code'", HnbPhoneCodeView.class);
        target.hiev_psw_second = Utils.findRequiredViewAsType(source, R.id.hiev_psw_second, "field 'hiev_psw_second'", HnbInputEditView.class);
    }

    @Override
    public void unbind() {
        AtAccountRegister target = this.target;
        // A second call throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_register = null;
        target.tv_user_terms = null;
        target.rb_agree = null;
        target.hpcv_phone_code = null;
        target.hiev_psw_second = null;

        // The listeners are removed so the views no longer hold a reference to the activity after
        // unbinding.
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131298294.setOnClickListener(null);
        view2131298294 = null;
        view2131297592.setOnClickListener(null);
        view2131297592 = null;
    }
}
