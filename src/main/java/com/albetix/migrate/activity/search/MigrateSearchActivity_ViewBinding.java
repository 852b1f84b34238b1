/*
 * Fills the activity's four view fields by looking up each id in a source view, which defaults to
 * the window's decor view, and checking its type; unbind clears the same fields and the target
 * reference.
 */
package com.albetix.migrate.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class MigrateSearchActivity_ViewBinding implements Unbinder {
  private MigrateSearchActivity target;

  public MigrateSearchActivity_ViewBinding(MigrateSearchActivity target) {
    // The decor view spans the whole window, so lookups reach any view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MigrateSearchActivity_ViewBinding(MigrateSearchActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.rv_note = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rv_note'", RecyclerView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MigrateSearchActivity target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.rv_note = null;
    target.iv_delete = null;
  }
}
