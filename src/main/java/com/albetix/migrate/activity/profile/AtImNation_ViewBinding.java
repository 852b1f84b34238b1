/*
 * Connects AtImNation's grid and save button to their views by id and routes save clicks to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops clicks arriving in
 * quick succession. unbind clears those references and the click listener and may run only once; a
 * second call throws.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.NationTipGrid;

public class AtImNation_ViewBinding implements Unbinder {
  private AtImNation target;

  private View viewGotoSave;

  public AtImNation_ViewBinding(AtImNation target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AtImNation_ViewBinding(final AtImNation target, View source) {
    this.target = target;

    View view;
    target.ntgNationTip = Utils.findRequiredViewAsType(source, R.id.ntg_nation_tip, "field 'ntgNationTip'", NationTipGrid.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_save, "field 'btnGotoSave' and method 'onViewClicked'");
    target.btnGotoSave = Utils.castView(view, R.id.btn_goto_save, "field 'btnGotoSave'", Button.class);
    viewGotoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AtImNation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntgNationTip = null;
    target.btnGotoSave = null;

    viewGotoSave.setOnClickListener(null);
    viewGotoSave = null;
  }
}
