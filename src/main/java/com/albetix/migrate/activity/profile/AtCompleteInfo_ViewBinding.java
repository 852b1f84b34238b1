/*
 * Binds AtCompleteInfo's intention-state view, nation grid, save button and nickname field by id.
 * Any missing view or wrong type makes binding fail. Clicks on the save button reach onViewClicked
 * through ButterKnife's debouncing listener, which drops clicks that follow too closely, so a
 * quick double tap does not send two save requests. The button is also kept in its own field so
 * that unbind can clear the listener. Unbind nulls the activity's four fields and may run only
 * once.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.NationTipGrid;
import com.albetix.migrate.view.hnbview.NationTipState;

public class AtCompleteInfo_ViewBinding implements Unbinder {
  private AtCompleteInfo target;

  private View btnGotoSaveView;

  public AtCompleteInfo_ViewBinding(AtCompleteInfo target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AtCompleteInfo_ViewBinding(final AtCompleteInfo target, View source) {
    this.target = target;

    View view;
    target.ntsYimingState = Utils.findRequiredViewAsType(source, R.id.nts_yiming_state, "field 'ntsYimingState'", NationTipState.class);
    target.ntgNationTip = Utils.findRequiredViewAsType(source, R.id.ntg_nation_tip, "field 'ntgNationTip'", NationTipGrid.class);
    // Kept as a plain View so the same reference holds the listener and is cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_goto_save, "field 'btnGotoSave' and method 'onViewClicked'");
    target.btnGotoSave = Utils.castView(view, R.id.btn_goto_save, "field 'btnGotoSave'", Button.class);
    btnGotoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    AtCompleteInfo target = this.target;
    // Target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntsYimingState = null;
    target.ntgNationTip = null;
    target.btnGotoSave = null;
    target.etNickname = null;

    // Clearing the listener drops the click path back to the released activity.
    btnGotoSaveView.setOnClickListener(null);
    btnGotoSaveView = null;
  }
}
