/*
 * Ties the house home fragment's fields to the views in its layout and sends clicks from two views
 * to the fragment's onClick, then undoes both in unbind. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. If a view is missing or has the wrong
 * type, the lookup throws an error whose description names the field. The two click views are kept
 * in fields so that unbind can remove their listeners after it nulls the fragment's view fields. A
 * second unbind throws.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.base.MyClassicRefreshHeader;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.text.MediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import pl.droidsonroids.gif.GifImageView;

public class FragHouseHome_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields get filled. unbind sets this to null, and that is how a second
	 * unbind is detected.
	 */
	private FragHouseHome target;

	/**
	 * The views that carry click listeners. They are kept only so unbind can remove those
	 * listeners.
	 */
	private View view2131822170;
	private View view2131822144;

	public FragHouseHome_ViewBinding(final FragHouseHome target, View source) {
		this.target = target;

		View view;
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_hice, "field 'loadingLayout'", LoadingLayout.class);
		target.loading_pager_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'loading_pager_success'", SmartRefreshLayout.class);
		target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
		target.classics_header = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'classics_header'", MyClassicRefreshHeader.class);
		target.iv_second_floor = Utils.findRequiredViewAsType(source, R.id.iv_second_floor, "field 'iv_second_floor'", GifImageView.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_bottom, "field 'toolBarLayout'", RelativeLayout.class);
		target.iv_house_title_white_bg = Utils.findRequiredViewAsType(source, R.id.iv_house_title_white_bg, "field 'iv_house_title_white_bg'", ImageView.class);
		// rl_active is both a field and a click source, so it is looked up once, cast for the
		// field, and then given a listener.
		view = Utils.findRequiredView(source, R.id.rl_active, "field 'rl_active' and method 'onClick'");
		target.rl_active = Utils.castView(view, R.id.rl_active, "field 'rl_active'", RelativeLayout.class);
		view2131822170 = view;
		// The debouncing listener drops repeated clicks until its posted reset runs, and passes
		// the clicked view on to target.onClick.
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
		// search_bottom has no field; it is looked up only so the click listener can be attached.
		view = Utils.findRequiredView(source, R.id.search_bottom, "method 'onClick'");
		view2131822144 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying target to a local and clearing the field first makes a second unbind throw
		// instead of nulling the fragment's fields twice.
		FragHouseHome target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadingLayout = null;
		target.loading_pager_success = null;
		target.fl_content = null;
		target.header = null;
		target.classics_header = null;
		target.iv_second_floor = null;
		target.recycler = null;
		target.toolBarLayout = null;
		target.iv_house_title_white_bg = null;
		target.rl_active = null;
		target.iv_float_active = null;
		target.ll_active_text = null;
		target.tv_float_active_day = null;
		target.tv_float_active_info = null;

		// Listeners are removed before the references are dropped, so these views no longer call
		// into the fragment after unbinding.
		view2131822170.setOnClickListener(null);
		view2131822170 = null;
		view2131822144.setOnClickListener(null);
		view2131822144 = null;
	}
}
