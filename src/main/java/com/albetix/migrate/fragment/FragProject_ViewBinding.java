/*
 * Wires the views of FragProject's layout into its fields and routes the clicks of its tappable
 * views to that fragment's onClick. Each tappable view is kept in a field of its own here, so that
 * unbind can remove its listener. Views that only need a field are looked up by id and type in one
 * call. unbind nulls every fragment field, then detaches each listener. Because the target is
 * cleared, a second unbind throws.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.base.MyClassicRefreshHeader;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.text.MediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import pl.droidsonroids.gif.GifImageView;

public class FragProject_ViewBinding implements Unbinder {
  private FragProject target;

  /**
   * References held only so unbind can detach the click listeners set in the constructor.
   */
  private View ibNationAllView;
  private View consultBottomView;
  private View consultView;
  private View toolBottomView;
  private View toolView;
  private View rlActiveView;
  private View searchBottomView;
  private View searchView;

  public FragProject_ViewBinding(FragProject target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // One local variable is reused for each tappable view: look it up, cast it into the field,
    // keep it, then attach the listener.
    View view;
    // The description names both the field and the method, and the lookup uses it in its error
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ib_nation_all, "field 'mIbNationAll' and method 'onClick'");
    target.mIbNationAll = Utils.castView(view, R.id.ib_nation_all, "field 'mIbNationAll'", ImageButton.class);
    ibNationAllView = view;
    // Butter Knife's debouncing listener drops a click that arrives while the previous one is
    // still being handled. Every tappable view here calls the same target.onClick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'mLoadingLayout'", LoadingLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolBarLayout'", RelativeLayout.class);
    target.toolBarLayoutBottom = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_bottom, "field 'toolBarLayoutBottom'", RelativeLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.headerBkBg = Utils.findRequiredViewAsType(source, R.id.heade_background_bg, "field 'headerBkBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.consult_bottom, "field 'consultBottom' and method 'onClick'");
    target.consultBottom = Utils.castView(view, R.id.consult_bottom, "field 'consultBottom'", ImageView.class);
    consultBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "field 'consult' and method 'onClick'");
    target.consult = Utils.castView(view, R.id.consult, "field 'consult'", ImageView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bottom, "field 'toolBottom' and method 'onClick'");
    target.toolBottom = Utils.castView(view, R.id.tool_bottom, "field 'toolBottom'", ImageView.class);
    toolBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool, "field 'tool' and method 'onClick'");
    target.tool = Utils.castView(view, R.id.tool, "field 'tool'", ImageView.class);
    toolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_line = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'tab_line'", ImageView.class);
    // The same R.id.slr that FragProjectTab looks up in its parent fragment's view.
    target.slr = Utils.findRequiredViewAsType(source, R.id.slr, "field 'slr'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.classics_header = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'classics_header'", MyClassicRefreshHeader.class);
    target.iv_second_floor = Utils.findRequiredViewAsType(source, R.id.iv_second_floor, "field 'iv_second_floor'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_active, "field 'rl_active' and method 'onClick'");
    target.rl_active = Utils.castView(view, R.id.rl_active, "field 'rl_active'", RelativeLayout.class);
    rlActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_float_active = Utils.findRequiredViewAsType(source, R.id.iv_float_active, "field 'iv_float_active'", ImageView.class);
    target.ll_active_text = Utils.findRequiredViewAsType(source, R.id.ll_active_text, "field 'll_active_text'", LinearLayout.class);
    target.tv_float_active_day = Utils.findRequiredViewAsType(source, R.id.tv_float_active_day, "field 'tv_float_active_day'", MediumTextView.class);
    target.tv_float_active_info = Utils.findRequiredViewAsType(source, R.id.tv_float_active_info, "field 'tv_float_active_info'", MediumTextView.class);
    // The two search views get a click handler but no fragment field, so these locals are their
    // only references.
    view = Utils.findRequiredView(source, R.id.search_bottom, "method 'onClick'");
    searchBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop the views of a destroyed layout.
    target.mTablayout = null;
    target.mViewPager = null;
    target.mIbNationAll = null;
    target.mLoadingLayout = null;
    target.toolBarLayout = null;
    target.toolBarLayoutBottom = null;
    target.fl_content = null;
    target.headerBkBg = null;
    target.consultBottom = null;
    target.consult = null;
    target.toolBottom = null;
    target.tool = null;
    target.tab_line = null;
    target.slr = null;
    target.header = null;
    target.classics_header = null;
    target.iv_second_floor = null;
    target.rl_active = null;
    target.iv_float_active = null;
    target.ll_active_text = null;
    target.tv_float_active_day = null;
    target.tv_float_active_info = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    ibNationAllView.setOnClickListener(null);
    ibNationAllView = null;
    consultBottomView.setOnClickListener(null);
    consultBottomView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    toolBottomView.setOnClickListener(null);
    toolBottomView = null;
    toolView.setOnClickListener(null);
    toolView = null;
    rlActiveView.setOnClickListener(null);
    rlActiveView = null;
    searchBottomView.setOnClickListener(null);
    searchBottomView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
