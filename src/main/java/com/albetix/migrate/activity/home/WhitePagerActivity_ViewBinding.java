/*
 * Binds the white pager screen's views to fields of the activity and wires the back icon's click
 * to the activity's onClick. Lookups are by resource id in a source view, and unbind clears the
 * same fields and the listener so the activity no longer holds them.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class WhitePagerActivity_ViewBinding implements Unbinder {
  private WhitePagerActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener later.
   */
  private View view7f090300;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public WhitePagerActivity_ViewBinding(WhitePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhitePagerActivity_ViewBinding(final WhitePagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rv_white_pager_list = Utils.findRequiredViewAsType(source, R.id.rv_white_pager_list, "field 'rv_white_pager_list'", RecyclerView.class);
    target.hrv_100questionAndanswer_list = Utils.findRequiredViewAsType(source, R.id.hrv_100questionAndanswer_list, "field 'hrv_100questionAndanswer_list'", RecyclerView.class);
    target.rl_top_bar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rl_top_bar'", RelativeLayout.class);
    target.tv_page_title = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tv_page_title'", TextView.class);
    target.tv_title_whitepager = Utils.findRequiredViewAsType(source, R.id.tv_title_whitepager, "field 'tv_title_whitepager'", TextView.class);
    target.tv_title_question_answer = Utils.findRequiredViewAsType(source, R.id.tv_title_question_answer, "field 'tv_title_question_answer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090300 = view;
    // The debouncing listener drops repeated taps that arrive too close together before passing
    // the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhitePagerActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_white_pager_list = null;
    target.hrv_100questionAndanswer_list = null;
    target.rl_top_bar = null;
    target.tv_page_title = null;
    target.tv_title_whitepager = null;
    target.tv_title_question_answer = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
  }
}
