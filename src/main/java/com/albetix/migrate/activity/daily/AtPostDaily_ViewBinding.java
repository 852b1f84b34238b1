/*
 * Binds the post page's text field and area label on top of the upload base's bindings. The base
 * constructor runs first and its fields are bound before these two. Unbinding clears these two
 * fields and then hands off to the base.
 */
package com.albetix.migrate.activity.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.BaseUploadHelper_ViewBinding;

public class AtPostDaily_ViewBinding extends BaseUploadHelper_ViewBinding {

    private AtPostDaily target;

    public AtPostDaily_ViewBinding(AtPostDaily target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtPostDaily_ViewBinding(final AtPostDaily target, View source) {
        super(target, source);

        // This subclass keeps its own typed reference, because its unbind nulls fields that only
        // AtPostDaily declares.
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_theme_content, "field 'etContent'", EditText.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    }

    @Override
    public void unbind() {
        AtPostDaily target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a repeated unbind throw before the base unbind runs a
        // second time.
        this.target = null;

        target.etContent = null;
        target.tv_area = null;

        super.unbind();
    }
}
