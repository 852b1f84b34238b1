/*
 * Connects the cancel, clear and back views of a BaseSearch to its onClick through debouncing
 * listeners, after the parent binding has bound its own views. Each view is kept so unbind can
 * detach its listener, and unbind can run only once: a second call throws because target is
 * already null.
 */
package com.albetix.migrate.activity.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebView_ViewBinding;

public class BaseSearch_ViewBinding extends AtWebView_ViewBinding {
  private BaseSearch target;

  private View viewTvCancel;

  private View viewIvDelete;

  private View viewIbBack;

  public BaseSearch_ViewBinding(BaseSearch target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearch_ViewBinding(final BaseSearch target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and the text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaches each listener before the parent unbinds so the views no longer point back to the
    // activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;

    super.unbind();
  }
}
