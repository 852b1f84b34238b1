/*
 * Binds MapSearchMoreHouseActivity's layout views into its fields by id and sends clicks on the
 * area, price, type and filter rows and on the back icon to the activity's single onClick(View).
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * every view in a fixed order, casting each to its field type. Each view that gets a listener is
 * also kept in a private field so that unbind() can detach it later. unbind() clears the
 * activity's fields and may run only once; a second call throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapSearchMoreHouseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads a null here as proof that it already
   * ran.
   */
  private MapSearchMoreHouseActivity target;

  /**
   * Keeps the area row so unbind() can remove its listener; the next four fields do the same for
   * the price, type and filter rows and the back icon.
   */
  private View view7f0903a6;

  private View view7f0903d4;

  private View view7f0903f3;

  private View view7f0903c1;

  private View view7f090300;

  public MapSearchMoreHouseActivity_ViewBinding(MapSearchMoreHouseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchMoreHouseActivity_ViewBinding(final MapSearchMoreHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, findRequiredViewAsType throws; the quoted
    // text only names the field in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'loadingLayout'", LoadingLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One local holds each click-bound view in turn: it is looked up, cast into the activity
    // field, stored for unbind(), then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onClick'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    view7f0903a6 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity, so
    // a quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClick'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.iv_area = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'iv_area'", ImageView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.rv_house = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rv_house'", RecyclerView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
    target.loading_pager_success = Utils.findRequiredViewAsType(source, R.id.loading_pager_success, "field 'loading_pager_success'", SmartRefreshLayout.class);
    // The back icon has no field on the activity; this private reference is the only handle
    // unbind() has to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchMoreHouseActivity target = this.target;
    // Fails loudly on a repeat call rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.tv_title = null;
    target.ll_area = null;
    target.ll_price = null;
    target.ll_type = null;
    target.ll_filter = null;
    target.tv_area = null;
    target.tv_price = null;
    target.tv_type = null;
    target.tv_filter = null;
    target.iv_area = null;
    target.iv_price = null;
    target.iv_type = null;
    target.iv_filter = null;
    target.rv_house = null;
    target.view_divide = null;
    target.loading_pager_success = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // the activity through their click handlers.
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
  }
}
