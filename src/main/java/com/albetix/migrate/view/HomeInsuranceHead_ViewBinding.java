/*
 * Connects a HomeInsuranceHead to the views inside its inflated header. The constructor finds each
 * annotated view by id under the given root and stores it in the target's field, and it gives
 * fifteen views a click listener that forwards to target.onClick. unbind reverses this: it nulls
 * the target's view fields and removes each listener, and it may be called only once. The
 * binding's own view fields hold only the clickable views, because unbind needs them to detach
 * listeners; views that only fill a field are reached through the target.
 */
package com.albetix.migrate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnb3D.HnbHouseCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnb3D.HnbItemHouseViewPager;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;

public class HomeInsuranceHead_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private HomeInsuranceHead target;

  /**
   * Like the fourteen fields after it, keeps a clickable view so unbind can remove its listener.
   */
  private View view7f09068f;

  private View view7f090691;

  private View view7f090690;

  private View view7f09044c;

  private View view7f09044f;

  private View view7f09044e;

  private View view7f09044b;

  private View view7f09044a;

  private View view7f09044d;

  private View view7f090871;

  private View view7f09007a;

  private View view7f09045d;

  private View view7f090461;

  private View view7f09025e;

  private View view7f0904fa;

  /**
   * Runs on the UI thread and stops with an exception at the first required view missing from
   * source, leaving the later fields unassigned.
   */
  @UiThread
  public HomeInsuranceHead_ViewBinding(final HomeInsuranceHead target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id and casts it to the field's type; the quoted text names the field in
    // the error message if the lookup or the cast fails.
    target.home_expert = Utils.findRequiredViewAsType(source, R.id.home_expert, "field 'home_expert'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.hsv_category = Utils.findRequiredViewAsType(source, R.id.hsv_category, "field 'hsv_category'", HnbHorScrollView.class);
    target.ll_category_1 = Utils.findRequiredViewAsType(source, R.id.ll_category_1, "field 'll_category_1'", LinearLayout.class);
    // The field is a plain View, so only the lookup is needed, with no cast.
    target.marginLayout = Utils.findRequiredView(source, R.id.margin_layout, "field 'marginLayout'");
    // A view that is both a field and a click target is found once, then cast and assigned, and
    // the same reference is kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.theme_left_img, "field 'themeLeftImg' and method 'onClick'");
    target.themeLeftImg = Utils.castView(view, R.id.theme_left_img, "field 'themeLeftImg'", ImageView.class);
    view7f09068f = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once;
    // onClick then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_right_top_img, "field 'themeRightTopImg' and method 'onClick'");
    target.themeRightTopImg = Utils.castView(view, R.id.theme_right_top_img, "field 'themeRightTopImg'", ImageView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_right_bottom_img, "field 'themeRightBottomImg' and method 'onClick'");
    target.themeRightBottomImg = Utils.castView(view, R.id.theme_right_bottom_img, "field 'themeRightBottomImg'", ImageView.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views only fill fields and get no listener.
    target.viewPager100 = Utils.findRequiredViewAsType(source, R.id.yx_100_viewPager, "field 'viewPager100'", HnbItemHouseViewPager.class);
    target.highRentViewPager = Utils.findRequiredViewAsType(source, R.id.high_rent_viewPager, "field 'highRentViewPager'", HnbItemHouseViewPager.class);
    target.tjZjViewPager = Utils.findRequiredViewAsType(source, R.id.tj_zj_viewPager, "field 'tjZjViewPager'", HnbItem3DViewPager.class);
    target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'cardViewPager'", HnbHouseCardViewPager.class);
    target.houseNews = Utils.findRequiredViewAsType(source, R.id.house_news, "field 'houseNews'", RecyclerView.class);
    // A view bound only to onClick has no field on the target; the binding's own reference is what
    // lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.method_one, "method 'onClick'");
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.method_two, "method 'onClick'");
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.method_three, "method 'onClick'");
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.method_four, "method 'onClick'");
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.method_five, "method 'onClick'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.method_six, "method 'onClick'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_more_expert, "method 'onClick'");
    view7f090871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tz_class, "method 'onClick'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_100_house, "method 'onClick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_high_rent, "method 'onClick'");
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and plan_layout both route to onClick, where they share one branch.
    view = Utils.findRequiredView(source, R.id.goto_made_plan, "method 'onClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_layout, "method 'onClick'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeInsuranceHead target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding no longer refers to the target.
    this.target = null;

    // Clears every field assigned in the constructor, so the target stops pointing at views of the
    // released layout.
    target.home_expert = null;
    target.ll_class = null;
    target.hsv_category = null;
    target.ll_category_1 = null;
    target.marginLayout = null;
    target.themeLeftImg = null;
    target.themeRightTopImg = null;
    target.themeRightBottomImg = null;
    target.viewPager100 = null;
    target.highRentViewPager = null;
    target.tjZjViewPager = null;
    target.cardViewPager = null;
    target.houseNews = null;

    // Removing each listener drops the anonymous listener objects, each of which captured the
    // target.
    view7f09068f.setOnClickListener(null);
    view7f09068f = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090871.setOnClickListener(null);
    view7f090871 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
  }
}
