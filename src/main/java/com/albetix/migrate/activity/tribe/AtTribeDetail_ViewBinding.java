/*
 * Binds the tribe detail activity's views and click handlers to a root view, then releases them on
 * unbind. The constructor looks up each view by id, checks its type and stores it in a field of
 * the activity. It gives the care button and the publish button debounced click listeners that
 * both call target.onClick. Those two views are also kept here so that unbind can detach their
 * listeners. unbind clears the target and every bound field and can run only once.
 */
package com.albetix.migrate.activity.tribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.CircleImageView;

public class AtTribeDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private AtTribeDetail target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View btnTribeCareView;

  private View fabTribePublishView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view.
   */
  public AtTribeDetail_ViewBinding(AtTribeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes Utils throw, and the quoted description names the
   * field in that error.
   */
  public AtTribeDetail_ViewBinding(final AtTribeDetail target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mCollapsingBar = Utils.findRequiredViewAsType(source, R.id.collapsingBar, "field 'mCollapsingBar'", CollapsingToolbarLayout.class);
    target.mIvTribe = Utils.findRequiredViewAsType(source, R.id.iv_tribe, "field 'mIvTribe'", CircleImageView.class);
    target.mTvTribeName = Utils.findRequiredViewAsType(source, R.id.tv_tribe_name, "field 'mTvTribeName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_tribe_detail_container, "field 'mRlTopContainer'", RelativeLayout.class);
    target.mRlThemeCareContainer = Utils.findRequiredViewAsType(source, R.id.rl_theme_care_container, "field 'mRlThemeCareContainer'", LinearLayout.class);
    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_tribe_care, "field 'mBtnTribeCare' and method 'onClick'");
    target.mBtnTribeCare = Utils.castView(view, R.id.btn_tribe_care, "field 'mBtnTribeCare'", TextView.class);
    btnTribeCareView = view;
    // The anonymous listener captures the activity, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvTribeDescription = Utils.findRequiredViewAsType(source, R.id.iv_tribe_description, "field 'mIvTribeDescription'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTribeThemeNum = Utils.findRequiredViewAsType(source, R.id.tv_tribe_theme_num, "field 'mTvTribeThemeNum'", TextView.class);
    target.mTvTribeCareNum = Utils.findRequiredViewAsType(source, R.id.tv_tribe_care_num, "field 'mTvTribeCareNum'", TextView.class);
    // Bound as a plain View, so no cast or type check is made.
    target.mDivLine = Utils.findRequiredView(source, R.id.div_line, "field 'mDivLine'");
    target.mRlbanzhuContainer = Utils.findRequiredViewAsType(source, R.id.rl_banzhu_container, "field 'mRlbanzhuContainer'", RelativeLayout.class);
    target.mTvbanzhuName = Utils.findRequiredViewAsType(source, R.id.tv_banzhu_name, "field 'mTvbanzhuName'", TextView.class);
    // The publish button gets a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.fab_tribe_publish, "method 'onClick'");
    fabTribePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AtTribeDetail target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mAppBar = null;
    target.mCollapsingBar = null;
    target.mIvTribe = null;
    target.mTvTribeName = null;
    target.mTabLayout = null;
    target.mRlTopContainer = null;
    target.mRlThemeCareContainer = null;
    target.mBtnTribeCare = null;
    target.mIvTribeDescription = null;
    target.mViewPager = null;
    target.mTvTribeThemeNum = null;
    target.mTvTribeCareNum = null;
    target.mDivLine = null;
    target.mRlbanzhuContainer = null;
    target.mTvbanzhuName = null;

    // Removing the listeners drops their reference to the activity before the stored views are
    // cleared.
    btnTribeCareView.setOnClickListener(null);
    btnTribeCareView = null;
    fabTribePublishView.setOnClickListener(null);
    fabTribePublishView = null;
  }
}
