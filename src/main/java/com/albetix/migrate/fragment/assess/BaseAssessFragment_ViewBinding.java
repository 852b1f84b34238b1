/*
 * Looks up BaseAssessFragment's views by id in the inflated view and clears them again on unbind.
 * The grid is required and fails binding if absent, while the background image is optional, which
 * is why initUI null-checks mIvPageBg but not the grid.
 */
package com.albetix.migrate.fragment.assess;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.NationTipGrid;

public class BaseAssessFragment_ViewBinding implements Unbinder {
  private BaseAssessFragment target;

  public BaseAssessFragment_ViewBinding(BaseAssessFragment target, View source) {
    this.target = target;

    target.ntg_nation_tip = Utils.findRequiredViewAsType(source, R.id.ntg_nation_tip, "field 'ntg_nation_tip'", NationTipGrid.class);
    target.mIvPageBg = Utils.findOptionalViewAsType(source, R.id.iv_page_bg, "field 'mIvPageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseAssessFragment target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntg_nation_tip = null;
    target.mIvPageBg = null;
  }
}
