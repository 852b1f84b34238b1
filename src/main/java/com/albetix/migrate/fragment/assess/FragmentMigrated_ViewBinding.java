/*
 * ButterKnife binding for FragmentMigrated: the constructor looks up the grid and background image
 * in the inflated view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.albetix.migrate.fragment.assess;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.NationTipGrid;

public class FragmentMigrated_ViewBinding implements Unbinder {
  private FragmentMigrated target;

  public FragmentMigrated_ViewBinding(FragmentMigrated target, View source) {
    this.target = target;

    // Required lookup: a layout without ntg_nation_tip fails here, while the image is optional and
    // may stay null.
    target.ntg_nation_tip = Utils.findRequiredViewAsType(source, R.id.ntg_nation_tip, "field 'ntg_nation_tip'", NationTipGrid.class);
    target.mIvPageBg = Utils.findOptionalViewAsType(source, R.id.iv_page_bg, "field 'mIvPageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentMigrated target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntg_nation_tip = null;
    target.mIvPageBg = null;
  }
}
