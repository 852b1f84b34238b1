/*
 * Looks up the views of an AtAssessGuide layout by id, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's single onClick. Each Utils.findRequiredView call
 * throws if the id is missing from the source view, so the layout must contain all seven ids
 * before binding. The clickable views are also kept here, so unbind can detach their listeners
 * after the activity's fields are nulled. unbind works once; a second call throws.
 */
package com.albetix.migrate.activity.guide;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.text.MediumTextView;

public class AtAssessGuide_ViewBinding implements Unbinder {
  private AtAssessGuide target;

  /**
   * The four views that got click listeners, kept so unbind can remove the listeners without
   * reading the activity's fields, which it has already cleared.
   */
  private View btnNextView;
  private View mBtnLoginView;
  private View ibBackView;
  private View tvQuickLoginView;

  public AtAssessGuide_ViewBinding(AtAssessGuide target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AtAssessGuide_ViewBinding(final AtAssessGuide target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been let
    // through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbtnLogin, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.rbtnLogin, "field 'mBtnLogin'", RadioButton.class);
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onClick'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topBarView = Utils.findRequiredView(source, R.id.topBar, "field 'topBarView'");
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "field 'tv_quick_login' and method 'onClick'");
    target.tv_quick_login = Utils.castView(view, R.id.tv_quick_login, "field 'tv_quick_login'", MediumTextView.class);
    tvQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AtAssessGuide target = this.target;
    // target doubles as the "still bound" flag: it is set to null here, so any later call ends in
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.btn_next = null;
    target.mTvPage = null;
    target.mBtnLogin = null;
    target.mIbBack = null;
    target.topBarView = null;
    target.tv_quick_login = null;

    // Clearing the listeners drops each anonymous listener's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvQuickLoginView.setOnClickListener(null);
    tvQuickLoginView = null;
  }
}
