/*
 * Connects a HomeRecyleHead to views inside a given root view, using Butter Knife's Unbinder
 * contract. The constructor looks up six required child views and stores them in the target's
 * fields. It then finds three text views and routes their clicks through debouncing listeners to
 * the target's single onClick method. The click views are also kept in fields so that unbind can
 * detach their listeners and clear every reference. After that, a second unbind is refused.
 */
package com.albetix.migrate.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbviewgroup.MarqueeView;

public class HomeRecyleHead_ViewBinding implements Unbinder {
  private HomeRecyleHead target;

  /**
   * Kept only so unbind can remove the click listener set on the tv_all_theme view.
   */
  private View view7f0b0218;

  private View view7f0b0585;

  private View view7f0b0531;

  public HomeRecyleHead_ViewBinding(HomeRecyleHead target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mStubView = Utils.findRequiredViewAsType(source, R.id.home_assess, "field 'mStubView'", LinearLayout.class);
    target.home_expert = Utils.findRequiredViewAsType(source, R.id.home_expert, "field 'home_expert'", LinearLayout.class);
    target.hsv_category = Utils.findRequiredViewAsType(source, R.id.hsv_category, "field 'hsv_category'", HnbHorScrollView.class);
    target.ll_category_1 = Utils.findRequiredViewAsType(source, R.id.ll_category_1, "field 'll_category_1'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rcv_daka = Utils.findRequiredViewAsType(source, R.id.rcv_daka, "field 'rcv_daka'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_theme, "method 'onClick'");
    view7f0b0218 = view;
    // Debouncing drops clicks that come too soon after one already handled. All three views share
    // target.onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_notable, "method 'onClick'");
    view7f0b0585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_class, "method 'onClick'");
    view7f0b0531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecyleHead target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStubView = null;
    target.home_expert = null;
    target.hsv_category = null;
    target.ll_category_1 = null;
    target.marqueeView = null;
    target.rcv_daka = null;

    view7f0b0218.setOnClickListener(null);
    view7f0b0218 = null;
    view7f0b0585.setOnClickListener(null);
    view7f0b0585 = null;
    view7f0b0531.setOnClickListener(null);
    view7f0b0531 = null;
  }
}
