/*
 * Finds the four views BaseUploadHelper marks with @BindView and assigns them to its fields, then
 * sets those fields back to null in unbind.
 */
package com.albetix.migrate.activity.theme;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class BaseUploadHelper_ViewBinding implements Unbinder {
    private BaseUploadHelper target;

    @UiThread
    public BaseUploadHelper_ViewBinding(BaseUploadHelper target) {
        // With no separate root given, the lookup searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseUploadHelper_ViewBinding(BaseUploadHelper target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here rather than at
        // first use.
        target.updateTV = Utils.findRequiredViewAsType(source, R.id.updateTV, "field 'updateTV'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'gridView'", RecyclerView.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.parentPanel = Utils.findRequiredView(source, R.id.parentPanel, "field 'parentPanel'");
    }

    @Override
    public void unbind() {
        BaseUploadHelper target = this.target;
        // A second unbind throws, since the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateTV = null;
        target.gridView = null;
        target.progressBar2 = null;
        target.parentPanel = null;
    }
}
