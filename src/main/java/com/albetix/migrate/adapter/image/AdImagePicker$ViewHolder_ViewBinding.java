/*
 * Connects the two image views of an AdImagePicker.ViewHolder to its item view, and clears them
 * again on unbind. Lookup throws when either id is missing or is not an ImageView. unbind may run
 * only once: a second call throws because the target is already null.
 */
package com.albetix.migrate.adapter.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AdImagePicker$ViewHolder_ViewBinding implements Unbinder {
  private AdImagePicker.ViewHolder target;

  public AdImagePicker$ViewHolder_ViewBinding(AdImagePicker.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'imageView'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete_select, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdImagePicker.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.iv_delete = null;
  }
}
