/*
 * Fills the password screen's two input fields and confirm button from the activity's view tree,
 * and attaches no click listeners. unbind clears the three fields and throws if called a second
 * time.
 */
package com.albetix.migrate.activity.profile.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

public class AtSetLoginPwd_ViewBinding implements Unbinder {
    private AtSetLoginPwd target;


    public AtSetLoginPwd_ViewBinding(AtSetLoginPwd target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtSetLoginPwd_ViewBinding(AtSetLoginPwd target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or is not of the given type.
        target.mHievSetPsw = Utils.findRequiredViewAsType(source, R.id.hiev_set_psw, "field 'mHievSetPsw'", HnbInputEditView.class);
        target.mHievConfirmPsw = Utils.findRequiredViewAsType(source, R.id.hiev_confirm_psw, "field 'mHievConfirmPsw'", HnbInputEditView.class);
        target.mBtnConfirmPsw = Utils.findRequiredViewAsType(source, R.id.btn_confirm_psw, "field 'mBtnConfirmPsw'", Button.class);
    }

    @Override
    public void unbind() {
        AtSetLoginPwd target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHievSetPsw = null;
        target.mHievConfirmPsw = null;
        target.mBtnConfirmPsw = null;

    }
}
