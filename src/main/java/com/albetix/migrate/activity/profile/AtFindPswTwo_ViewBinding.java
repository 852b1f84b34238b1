/*
 * Binds AtFindPswTwo's two password views and its change button, and sends button taps to onClick
 * through a DebouncingOnClickListener. The button view is also kept in btnChangePswClickView so
 * unbind can remove that listener. unbind nulls every bound field and may be called only once,
 * because a second call finds target cleared and throws.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbInputEditView;

public class AtFindPswTwo_ViewBinding implements Unbinder {
  private AtFindPswTwo target;

  private View btnChangePswClickView;

  public AtFindPswTwo_ViewBinding(AtFindPswTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtFindPswTwo_ViewBinding(AtFindPswTwo target, View source) {
    this.target = target;

    target.hievPswFirst = Utils.findRequiredViewAsType(source, R.id.hiev_psw_first, "field 'hievPswFirst'", HnbInputEditView.class);
    target.hievPswSecond = Utils.findRequiredViewAsType(source, R.id.hiev_psw_second, "field 'hievPswSecond'", HnbInputEditView.class);
    View view;
    // The description names both the field and the method, so a missing-view error names both
    // users of this id.
    view = Utils.findRequiredView(source, R.id.btn_change_psw, "field 'btnChangePsw' and method 'onClick'");
    target.btnChangePsw = Utils.castView(view, R.id.btn_change_psw, "field 'btnChangePsw'", Button.class);
    btnChangePswClickView = view;
    // The debouncing listener passes the tapped view to the activity's onClick, which dispatches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtFindPswTwo target = this.target;
    // target is cleared before the fields, so a repeated unbind throws even after a partial first
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hievPswFirst = null;
    target.hievPswSecond = null;
    target.btnChangePsw = null;

    // Removing the listener stops taps from reaching an activity whose fields are now null.
    btnChangePswClickView.setOnClickListener(null);
    btnChangePswClickView = null;
  }
}
