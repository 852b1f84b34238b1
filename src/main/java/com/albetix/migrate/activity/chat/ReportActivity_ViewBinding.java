/*
 * Binds ReportActivity's two EditTexts, its RadioGroup, its two MediumTextViews and its submit
 * TextView from a root view. The submit view is looked up once: it is cast into the tv_submit
 * field and is also given a debouncing click listener that calls target.onClick. unbind nulls
 * every field, detaches that listener and refuses a second call.
 */
package com.albetix.migrate.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.text.MediumTextView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f0907bf;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different type.
    target.et_report = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'et_report'", EditText.class);
    target.et_report_content = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'et_report_content'", EditText.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.tv_report_tag = Utils.findRequiredViewAsType(source, R.id.tv_report_tag, "field 'tv_report_tag'", MediumTextView.class);
    target.tv_report_type = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tv_report_type'", MediumTextView.class);
    // A single lookup serves both the field and the click handler, as the description string
    // states.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0907bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Throws if bindings were already cleared, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_report = null;
    target.et_report_content = null;
    target.rg_type = null;
    target.tv_report_tag = null;
    target.tv_report_type = null;
    target.tv_submit = null;

    // Detaching the listener stops late clicks from calling into the released activity.
    view7f0907bf.setOnClickListener(null);
    view7f0907bf = null;
  }
}
