/*
 * Connects a HomeNewRecyleHead to the child views of a given root view, then undoes that link. The
 * constructor looks up each required child by resource id and stores it in a field of the target.
 * It also puts debounced click listeners on four more children, and all four forward to the
 * target's single onClick. unbind clears every field and listener again. The target reference and
 * the four clickable views are the state the two methods share, so unbind must follow construction
 * and can succeed only once.
 */
package com.albetix.migrate.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.view.hnb3D.HnbCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;

public class HomeNewRecyleHead_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind. A null value is how unbind recognises that the
   * binding was already cleared.
   */
  private HomeNewRecyleHead target;

  /**
   * Each of the four View fields keeps one clickable child found in the constructor. Only this
   * binding holds these views, not the target, and unbind uses them to detach exactly the
   * listeners added here.
   */
  private View view7f0906d5;

  private View view7f0906d4;

  private View view7f0906d2;

  private View view7f09045f;

  /**
   * All lookups search source, not the target. The quoted string passed with each id describes the
   * binding and goes into the exception that the required lookups raise when a view is absent or
   * has another type. So a layout lacking any of these ids fails here rather than later.
   */
  public HomeNewRecyleHead_ViewBinding(HomeNewRecyleHead target, View source) {
    this.target = target;

    target.home_expert = Utils.findRequiredViewAsType(source, R.id.home_expert, "field 'home_expert'", LinearLayout.class);
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertLayout'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.hsv_category = Utils.findRequiredViewAsType(source, R.id.hsv_category, "field 'hsv_category'", HnbHorScrollView.class);
    target.ll_category_1 = Utils.findRequiredViewAsType(source, R.id.ll_category_1, "field 'll_category_1'", LinearLayout.class);
    // The resource id expertViewPager is bound to the field expertVp. Renaming either one means
    // keeping the other in step.
    target.expertVp = Utils.findRequiredViewAsType(source, R.id.expertViewPager, "field 'expertVp'", HnbItem3DViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", XTabLayout.class);
    target.viewP_Layout = Utils.findRequiredViewAsType(source, R.id.viewP_layout, "field 'viewP_Layout'", LinearLayout.class);
    target.planLayout = Utils.findRequiredViewAsType(source, R.id.plan_layout, "field 'planLayout'", FrameLayout.class);
    target.frameIcon = Utils.findRequiredViewAsType(source, R.id.frame_icon, "field 'frameIcon'", ImageView.class);
    target.planBtn = Utils.findRequiredViewAsType(source, R.id.plan_btn, "field 'planBtn'", TextView.class);
    target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'cardViewPager'", HnbCardViewPager.class);
    target.hotProRView = Utils.findRequiredViewAsType(source, R.id.hotProjectRecyclerView, "field 'hotProRView'", RecyclerView.class);
    target.more_hotPro = Utils.findRequiredViewAsType(source, R.id.more_hotPro, "field 'more_hotPro'", TextView.class);
    target.hotProjectLayout = Utils.findRequiredViewAsType(source, R.id.hotProjectLayout, "field 'hotProjectLayout'", LinearLayout.class);
    target.storyRecyclerView = Utils.findRequiredViewAsType(source, R.id.story_recyclerView, "field 'storyRecyclerView'", RecyclerView.class);
    target.storyLayout = Utils.findRequiredViewAsType(source, R.id.storyLayout, "field 'storyLayout'", LinearLayout.class);
    target.iv_exclusive_consultant_bg = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_consultant_bg, "field 'iv_exclusive_consultant_bg'", ImageView.class);
    target.iv_exclusive_consultant_image = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_consultant_image, "field 'iv_exclusive_consultant_image'", ImageView.class);
    target.tv_exclusive_consultant_name = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_consultant_name, "field 'tv_exclusive_consultant_name'", TextView.class);
    target.tv_exclusive_consultant_location = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_consultant_location, "field 'tv_exclusive_consultant_location'", TextView.class);
    target.tv_exclusive_consultant_title = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_consultant_title, "field 'tv_exclusive_consultant_title'", TextView.class);
    target.tv_exclusive_consultant_des = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_consultant_des, "field 'tv_exclusive_consultant_des'", TextView.class);
    target.tv_exclusive_consultant_consult = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_consultant_consult, "field 'tv_exclusive_consultant_consult'", TextView.class);
    target.ll_exclusive_consultant = Utils.findRequiredViewAsType(source, R.id.ll_exclusive_consultant, "field 'll_exclusive_consultant'", LinearLayout.class);
    // Uses findRequiredView with no class argument, so marginLayout gets a plain View without a
    // type check.
    target.marginLayout = Utils.findRequiredView(source, R.id.margin_layout, "field 'marginLayout'");
    // The description names the handler method rather than a field, because this view is stored
    // only in the binding.
    view7f0906d5 = Utils.findRequiredView(source, R.id.tv_all_theme, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks and passes accepted ones to doClick.
    view7f0906d5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same target.onClick(v), so the target has to tell the
        // sources apart by the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    view7f0906d4 = Utils.findRequiredView(source, R.id.tv_all_notable, "method 'onClick'");
    view7f0906d4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f0906d2 = Utils.findRequiredView(source, R.id.tv_all_class, "method 'onClick'");
    view7f0906d2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f09045f = Utils.findRequiredView(source, R.id.more_expert, "method 'onClick'");
    view7f09045f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines, while the local is still
    // needed to clear the target's fields.
    HomeNewRecyleHead target = this.target;
    // A second call to unbind reaches this check with target already null and throws, so unbinding
    // twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the target with no references into the view hierarchy after
    // unbind.
    target.home_expert = null;
    target.expertLayout = null;
    target.ll_class = null;
    target.hsv_category = null;
    target.ll_category_1 = null;
    target.expertVp = null;
    target.tabLayout = null;
    target.viewP_Layout = null;
    target.planLayout = null;
    target.frameIcon = null;
    target.planBtn = null;
    target.cardViewPager = null;
    target.hotProRView = null;
    target.more_hotPro = null;
    target.hotProjectLayout = null;
    target.storyRecyclerView = null;
    target.storyLayout = null;
    target.iv_exclusive_consultant_bg = null;
    target.iv_exclusive_consultant_image = null;
    target.tv_exclusive_consultant_name = null;
    target.tv_exclusive_consultant_location = null;
    target.tv_exclusive_consultant_title = null;
    target.tv_exclusive_consultant_des = null;
    target.tv_exclusive_consultant_consult = null;
    target.ll_exclusive_consultant = null;
    target.marginLayout = null;

    // Each anonymous listener captures the constructor's target, so it is removed before the view
    // reference is dropped. Otherwise the view would keep the target reachable and could still
    // call onClick after unbind.
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
  }
}
