/*
 * Fills FragInsuranceHome's six annotated fields from its layout and sends clicks on the consult
 * icon and the search view to its onClick; unbind undoes both. Each view is looked up by id, and
 * the lookup fails if the view is missing or has the wrong type. The two click views are kept so
 * that their listeners can be removed later, and a second unbind throws.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

public class FragInsuranceHome_ViewBinding implements Unbinder {
	private FragInsuranceHome target;

	private View view2131822144;
	private View view2131822201;

	public FragInsuranceHome_ViewBinding(final FragInsuranceHome target, View source) {
		this.target = target;

		View view;
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_hice, "field 'loadingLayout'", LoadingLayout.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'swipeRefreshLayout'", SuperSwipeRefreshLayout.class);
		// consult_img is both a field and a click source, so it is looked up once and cast for the
		// field.
		view = Utils.findRequiredView(source, R.id.consult_img, "field 'ib_select_call_black' and method 'onClick'");
		target.ib_select_call_black = Utils.castView(view, R.id.consult_img, "field 'ib_select_call_black'", ImageView.class);
		view2131822201 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
		target.bar_show = Utils.findRequiredViewAsType(source, R.id.titleBar_show, "field 'bar_show'", Toolbar.class);
		// R.id.search has no field; it is looked up only so the click listener can be attached.
		view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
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
		FragInsuranceHome target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadingLayout = null;
		target.swipeRefreshLayout = null;
		target.ib_select_call_black = null;
		target.recycler = null;
		target.toolbar = null;
		target.bar_show = null;

		// Listeners are cleared before the references are dropped, so neither view calls into the
		// unbound fragment.
		view2131822201.setOnClickListener(null);
		view2131822201 = null;
		view2131822144.setOnClickListener(null);
		view2131822144 = null;
	}
}
