/*
 * Binds AdQa.Item3VH's five view fields and routes clicks on tv_evaluate and rl_evaluate to the
 * holder's toEvaluate. The two clicked views are also kept in this object, because unbind must
 * detach their listeners after the holder's fields are nulled. The anonymous listeners hold the
 * holder, so leaving them attached would keep it reachable from those views.
 */
package com.albetix.migrate.adapter.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AdQa$Item3VH_ViewBinding implements Unbinder {
  private AdQa.Item3VH target;

  private View tvEvaluateView;

  private View rlEvaluateView;

  public AdQa$Item3VH_ViewBinding(final AdQa.Item3VH target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method: the view is found once, cast for the
    // field, remembered for unbind, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'toEvaluate'");
    target.tv_evaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    tvEvaluateView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still being handled; otherwise it forwards the clicked view to
    // toEvaluate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEvaluate(p0);
      }
    });
    target.tv_prefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.arrow_right = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrow_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rl_evaluate' and method 'toEvaluate'");
    target.rl_evaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rl_evaluate'", RelativeLayout.class);
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEvaluate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdQa.Item3VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_evaluate = null;
    target.tv_prefix = null;
    target.iv_left = null;
    target.arrow_right = null;
    target.rl_evaluate = null;

    // Listeners are removed through the kept view references, which is why this can still run
    // after the holder's fields are null.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
  }
}
