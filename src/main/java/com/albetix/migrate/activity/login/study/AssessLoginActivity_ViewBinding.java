/*
 * Finds AssessLoginActivity's views by id, stores them in its fields and sends clicks on four of
 * them to the activity's onClick; unbind undoes all of this. Each lookup throws if the view is
 * missing or of the wrong type, naming the field or method in the message. The four view fields
 * keep the clicked views so unbind can detach their listeners.
 */
package com.albetix.migrate.activity.login.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AssessLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AssessLoginActivity target;

    private View view7f09037d;
    private View view7f0904b3;
    private View view7f09009d;
    private View view7f090375;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set.
     */
    public AssessLoginActivity_ViewBinding(AssessLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessLoginActivity_ViewBinding(final AssessLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.label_sendCaptcha, "field 'sendCaptcha' and method 'onClick'");
        target.sendCaptcha = Utils.castView(view, R.id.label_sendCaptcha, "field 'sendCaptcha'", TextView.class);
        view7f09037d = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing the click on to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phoenEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoenEt'", EditText.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEt'", EditText.class);
        target.captchaEt = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captchaEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.next_step, "field 'next_step' and method 'onClick'");
        target.next_step = Utils.castView(view, R.id.next_step, "field 'next_step'", TextView.class);
        view7f0904b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and jump have no fields in the activity, so only their views are kept here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AssessLoginActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, controlNextButtonState's null check on next_step is what keeps it from
        // failing.
        target.sendCaptcha = null;
        target.phoenEt = null;
        target.nameEt = null;
        target.captchaEt = null;
        target.next_step = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        view7f09037d.setOnClickListener(null);
        view7f09037d = null;
        view7f0904b3.setOnClickListener(null);
        view7f0904b3 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
    }
}
