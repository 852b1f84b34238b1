/*
 * Connects StudyAssessActivity's view fields to the views in its layout, sends clicks on the
 * next-step and back views to its onClick, and undoes all of it in unbind.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class StudyAssessActivity_ViewBinding implements Unbinder {
  private StudyAssessActivity target;

  private View view7f0904b3;

  private View view7f09009d;

  /**
   * Uses the window's decor view as the root that every view id is searched in.
   */
  public StudyAssessActivity_ViewBinding(StudyAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyAssessActivity_ViewBinding(final StudyAssessActivity target, View source) {
    this.target = target;

    View view;
    target.questionPosition = Utils.findRequiredViewAsType(source, R.id.question_position, "field 'questionPosition'", TextView.class);
    target.questionAcount = Utils.findRequiredViewAsType(source, R.id.question_acount, "field 'questionAcount'", TextView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    // next_step is both stored in nextStep and given a click listener, and it is kept in
    // view7f0904b3 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    view7f0904b3 = view;
    // DebouncingOnClickListener passes the click to doClick and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // back gets only a click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyAssessActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionPosition = null;
    target.questionAcount = null;
    target.questionTitle = null;
    target.nextStep = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
