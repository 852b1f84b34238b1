/*
 * Binds a MapSearchHouseActivity to its map screen. The constructor resolves 32 views into the
 * activity's fields and gives 13 of them debounced click listeners, which all call the activity's
 * single onClick. Among the 13, iv_search gets a listener but no field. Clickable views are also
 * kept in this object's own view fields, because unbind needs them to remove the listeners after
 * it has nulled the activity's fields. unbind can run only once; a second call throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.huawei.hms.maps.MapView;

public class MapSearchHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MapSearchHouseActivity target;

  /**
   * Each of the 13 view fields holds one clickable view only so its listener can be removed later;
   * their declaration order differs from binding order, so go by the assignment in the
   * constructor.
   */
  private View view2131296765;

  private View view2131296929;

  private View view2131296932;

  private View view2131296790;

  private View view2131296791;

  private View view2131296789;

  private View view2131296796;

  private View view2131297190;

  private View view2131296904;

  private View view2131296905;

  private View view2131296930;

  private View view2131296931;

  private View view2131297189;

  public MapSearchHouseActivity_ViewBinding(MapSearchHouseActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException and stops binding part-way, leaving earlier fields filled.
   */
  public MapSearchHouseActivity_ViewBinding(final MapSearchHouseActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingPager, "field 'loadingLayout'", LoadingLayout.class);
    target.cv_filter_content = Utils.findRequiredViewAsType(source, R.id.cv_filter_content, "field 'cv_filter_content'", CardView.class);
    // For each clickable view: find it as a View, cast it into the typed field, keep the raw
    // reference, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the sources apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    // The area, price, type and filter rows are the clickable parts of the filter bar; the text
    // and arrow icon inside each row are bound as separate fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onClick'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener: the activity can reach this container but taps on it are not
    // routed here.
    target.ll_filter_content = Utils.findRequiredViewAsType(source, R.id.ll_filter_content, "field 'll_filter_content'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_area = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'iv_area'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClick'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    // The quick list is only bound; any item handling must be set up by the activity.
    target.rv_quick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rv_quick'", RecyclerView.class);
    // The rank, more and mode icons are clickable and also stored, so the activity can change how
    // they look.
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'iv_rank' and method 'onClick'");
    target.iv_rank = Utils.castView(view, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'iv_mode' and method 'onClick'");
    target.iv_mode = Utils.castView(view, R.id.iv_mode, "field 'iv_mode'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mode selector, chooser icon and container are only referenced; taps reach the activity
    // through iv_mode, view_normal and view_satellite.
    target.iv_mode_selector = Utils.findRequiredViewAsType(source, R.id.iv_mode_selector, "field 'iv_mode_selector'", ImageView.class);
    target.iv_mode_choose = Utils.findRequiredViewAsType(source, R.id.iv_mode_choose, "field 'iv_mode_choose'", ImageView.class);
    target.ll_mode_click = Utils.findRequiredViewAsType(source, R.id.ll_mode_click, "field 'll_mode_click'", LinearLayout.class);
    // The normal and satellite views are stored as plain Views, so any view class with these ids
    // fits, and both are clickable.
    view = Utils.findRequiredView(source, R.id.view_normal, "field 'view_normal' and method 'onClick'");
    target.view_normal = view;
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_satellite, "field 'view_satellite' and method 'onClick'");
    target.view_satellite = view;
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider and the pop mask are plain Views with no listener from this binding.
    target.view_divide = Utils.findRequiredView(source, R.id.view_divide, "field 'view_divide'");
    // The map view is only bound here; nothing in this object calls its own methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_more_info = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    target.cv_more_info = Utils.findRequiredViewAsType(source, R.id.cv_more_info, "field 'cv_more_info'", CardView.class);
    target.view_pop_mask = Utils.findRequiredView(source, R.id.view_pop_mask, "field 'view_pop_mask'");
    // The zoom-in and zoom-out icons each get a field and a listener, and both lead to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_zoom_add, "field 'iv_zoom_add' and method 'onClick'");
    target.iv_zoom_add = Utils.castView(view, R.id.iv_zoom_add, "field 'iv_zoom_add'", ImageView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_minus, "field 'iv_zoom_minus' and method 'onClick'");
    target.iv_zoom_minus = Utils.castView(view, R.id.iv_zoom_minus, "field 'iv_zoom_minus'", ImageView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search icon gets a listener but no field, so the activity sees it only as onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296796 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local keeps the activity reachable while its fields are cleared after this.target is
    // nulled.
    MapSearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 32 fields stops the activity from holding views past unbind; the activity must
    // not use them after this.
    target.loadingLayout = null;
    target.cv_filter_content = null;
    target.iv_back = null;
    target.ll_area = null;
    target.ll_filter_content = null;
    target.tv_area = null;
    target.iv_area = null;
    target.ll_price = null;
    target.tv_price = null;
    target.iv_price = null;
    target.ll_type = null;
    target.tv_type = null;
    target.iv_type = null;
    target.ll_filter = null;
    target.tv_filter = null;
    target.iv_filter = null;
    target.rv_quick = null;
    target.iv_rank = null;
    target.iv_more = null;
    target.iv_mode = null;
    target.iv_mode_selector = null;
    target.iv_mode_choose = null;
    target.ll_mode_click = null;
    target.view_normal = null;
    target.view_satellite = null;
    target.view_divide = null;
    target.mapView = null;
    target.tv_more_info = null;
    target.cv_more_info = null;
    target.view_pop_mask = null;
    target.iv_zoom_add = null;
    target.iv_zoom_minus = null;

    // Each view field was set in the constructor, which throws on any missing view, so none is
    // null on the first unbind; each listener is removed before its reference is dropped.
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
