/*
 * ButterKnife binder that copies three TextViews from the inflated layout into
 * ExpertConsultPopUpWindow's fields, and later clears them. findRequiredViewAsType throws if an id
 * is missing or the view has another type, and its message names the field. unbind works once; a
 * second call throws because target is already null.
 */
package com.albetix.migrate.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class ExpertConsultPopUpWindow_ViewBinding implements Unbinder {
    private ExpertConsultPopUpWindow target;

    public ExpertConsultPopUpWindow_ViewBinding(ExpertConsultPopUpWindow target, View source) {
        this.target = target;

        target.tv_online_consult = Utils.findRequiredViewAsType(source, R.id.tv_online_consult, "field 'tv_online_consult'", TextView.class);
        target.tv_phone_consult = Utils.findRequiredViewAsType(source, R.id.tv_phone_consult, "field 'tv_phone_consult'", TextView.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpertConsultPopUpWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_online_consult = null;
        target.tv_phone_consult = null;
        target.tv_header = null;
    }
}
