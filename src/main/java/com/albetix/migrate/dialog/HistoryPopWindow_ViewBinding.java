/*
 * ButterKnife binder that assigns HistoryPopWindow's RecyclerView from the rcv_his id, and throws
 * if that view is missing or of another type. unbind nulls the field and throws on a second call.
 */
package com.albetix.migrate.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class HistoryPopWindow_ViewBinding implements Unbinder {
    private HistoryPopWindow target;

    public HistoryPopWindow_ViewBinding(HistoryPopWindow target, View source) {
        this.target = target;

        target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_his, "field 'rcv_history'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_history = null;
    }
}
