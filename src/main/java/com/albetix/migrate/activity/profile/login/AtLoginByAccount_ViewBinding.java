/*
 * Binds the account-login screen's two input fields and login button. It also routes taps on the
 * login button and the forgot-password text to the activity's onClick. unbind clears the fields,
 * detaches both listeners and may run only once.
 */
package com.albetix.migrate.activity.profile.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

public class AtLoginByAccount_ViewBinding implements Unbinder {
    private AtLoginByAccount target;

    private View view2131296471;
    private View view2131298076;

    public AtLoginByAccount_ViewBinding(AtLoginByAccount target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtLoginByAccount_ViewBinding(final AtLoginByAccount target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the view is missing or is not of the given type.
        target.mHievAccount = Utils.findRequiredViewAsType(source, R.id.hiev_account, "field 'mHievAccount'", HnbInputEditView.class);
        target.mHievPwd = Utils.findRequiredViewAsType(source, R.id.hiev_pwd, "field 'mHievPwd'", HnbInputEditView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The forgot-password view is kept only so its listener can be attached and later removed,
        // since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
        view2131298076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AtLoginByAccount target = this.target;
        // A second call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHievAccount = null;
        target.mHievPwd = null;
        target.btnLogin = null;

        // Detaching the listeners drops the references they hold to the activity.
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131298076.setOnClickListener(null);
        view2131298076 = null;
    }
}
