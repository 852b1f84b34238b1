/*
 * Binds AtPswReset's three password inputs and the submit button by id and type, failing if a
 * required view is missing. No click listener is attached here. unbind nulls the four fields and
 * rejects a second call with an IllegalStateException.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

public class AtPswReset_ViewBinding implements Unbinder {
  private AtPswReset target;

  public AtPswReset_ViewBinding(AtPswReset target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtPswReset_ViewBinding(AtPswReset target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout that puts a different view type under
    // one of these ids fails here at bind time rather than at first use.
    target.hievPswOld = Utils.findRequiredViewAsType(source, R.id.hiev_psw_old, "field 'hievPswOld'", HnbInputEditView.class);
    target.hievPswFirst = Utils.findRequiredViewAsType(source, R.id.hiev_psw_first, "field 'hievPswFirst'", HnbInputEditView.class);
    target.hievPswSecond = Utils.findRequiredViewAsType(source, R.id.hiev_psw_second, "field 'hievPswSecond'", HnbInputEditView.class);
    target.btnChangerPsw = Utils.findRequiredViewAsType(source, R.id.btn_change_psw, "field 'btnChangerPsw'", Button.class);
  }

  @Override
  public void unbind() {
    AtPswReset target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hievPswOld = null;
    target.hievPswFirst = null;
    target.hievPswSecond = null;
    target.btnChangerPsw = null;
  }
}
