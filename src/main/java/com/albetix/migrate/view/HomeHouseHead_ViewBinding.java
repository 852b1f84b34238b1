/*
 * Binds a HomeHouseHead object to views found under a given source view. The constructor sets
 * twenty-three view fields of the target by resource id, then attaches a click listener to twelve
 * more views, and each listener forwards to the target's one onClick handler. The binding keeps
 * the target and the clickable views so that unbind can later clear those fields and detach every
 * listener. The constructor must run first, and unbind may run only once, because a second call
 * throws. Between the two calls, every field this binding sets is non-null.
 */
package com.albetix.migrate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnb3D.HnbHouseCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnb3D.HnbItemHouseViewPager;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;

/**
 * Implements Unbinder, so the owner can release every binding with one unbind call without knowing
 * the individual fields.
 */
public class HomeHouseHead_ViewBinding implements Unbinder {
    /**
     * The object whose fields are filled in; unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private HomeHouseHead target;

    /**
     * Kept only so unbind can remove the listener set on this view, since the target has no field
     * for any of these twelve clickable views.
     */
    private View viewMethodOne;
    private View viewMethodTwo;
    private View viewMethodThree;
    private View viewMethodFour;
    private View viewMethodFive;
    private View viewMethodSix;
    private View viewWatchMoreExpert;
    private View viewAreaTzClass;
    private View viewMore100House;
    private View viewMoreHighRent;
    private View viewPlanLayout;
    private View viewMoreAboradHomeownership;

    /**
     * source is the root searched for each id; target is final because the anonymous listeners
     * below capture it.
     */
    public HomeHouseHead_ViewBinding(final HomeHouseHead target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view before the view is stored in its own
        // field.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent under source or the view is not of the given class, so a layout missing any of
        // these ids fails here, and fields already assigned on earlier lines stay set on target.
        target.home_expert = Utils.findRequiredViewAsType(source, R.id.home_expert, "field 'home_expert'", LinearLayout.class);
        target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
        target.hsv_category = Utils.findRequiredViewAsType(source, R.id.hsv_category, "field 'hsv_category'", HnbHorScrollView.class);
        target.ll_category_1 = Utils.findRequiredViewAsType(source, R.id.ll_category_1, "field 'll_category_1'", LinearLayout.class);
        // The only field bound as a plain View, so no class check is made for margin_layout.
        target.marginLayout = Utils.findRequiredView(source, R.id.margin_layout, "field 'marginLayout'");
        // viewPager100 and highRentViewPager share one pager class, and tjZjViewPager and
        // hp_aborad_homeownership_list share HnbItem3DViewPager; each class argument must match
        // the view in the layout or the lookup throws.
        target.viewPager100 = Utils.findRequiredViewAsType(source, R.id.yx_100_viewPager, "field 'viewPager100'", HnbItemHouseViewPager.class);
        target.highRentViewPager = Utils.findRequiredViewAsType(source, R.id.high_rent_viewPager, "field 'highRentViewPager'", HnbItemHouseViewPager.class);
        target.tjZjViewPager = Utils.findRequiredViewAsType(source, R.id.tj_zj_viewPager, "field 'tjZjViewPager'", HnbItem3DViewPager.class);
        target.rl_5_1 = Utils.findRequiredViewAsType(source, R.id.rl_5_1, "field 'rl_5_1'", LinearLayout.class);
        target.cardViewPager = Utils.findRequiredViewAsType(source, R.id.cardViewPager, "field 'cardViewPager'", HnbHouseCardViewPager.class);
        target.houseNews = Utils.findRequiredViewAsType(source, R.id.house_news, "field 'houseNews'", RecyclerView.class);
        target.rv_HotCountryList = Utils.findRequiredViewAsType(source, R.id.rv_hot_country_list, "field 'rv_HotCountryList'", RecyclerView.class);
        target.ll_aborad_homeownership_layout = Utils.findRequiredViewAsType(source, R.id.ll_aborad_homeownership_layout, "field 'll_aborad_homeownership_layout'", LinearLayout.class);
        target.hp_aborad_homeownership_list = Utils.findRequiredViewAsType(source,R.id.hp_aborad_homeownership_list,"field 'hp_aborad_homeownership_list'", HnbItem3DViewPager.class);
        target.iv_houseBanner_float = Utils.findRequiredViewAsType(source, R.id.iv_housebanner_float, "field 'iv_houseBanner_float'", ImageView.class);
        target.iv_exclusive_consultant_bg = Utils.findRequiredViewAsType(source,R.id.iv_exclusive_consultant_bg,"field 'iv_exclusive_consultant_bg'", ImageView.class);
        target.iv_exclusive_consultant_image=Utils.findRequiredViewAsType(source,R.id.iv_exclusive_consultant_image,"field 'iv_exclusive_consultant_image'", ImageView.class);
        target.tv_exclusive_consultant_name=Utils.findRequiredViewAsType(source,R.id.tv_exclusive_consultant_name,"field 'tv_exclusive_consultant_name'", TextView.class);
        target.tv_exclusive_consultant_location=Utils.findRequiredViewAsType(source,R.id.tv_exclusive_consultant_location,"field 'tv_exclusive_consultant_location'", TextView.class);
        target.tv_exclusive_consultant_title=Utils.findRequiredViewAsType(source,R.id.tv_exclusive_consultant_title,"field 'tv_exclusive_consultant_title'", TextView.class);
        target.tv_exclusive_consultant_des=Utils.findRequiredViewAsType(source,R.id.tv_exclusive_consultant_des,"field 'tv_exclusive_consultant_des'", TextView.class);
        target.tv_exclusive_consultant_consult=Utils.findRequiredViewAsType(source,R.id.tv_exclusive_consultant_consult,"field 'tv_exclusive_consultant_consult'", TextView.class);
        target.ll_exclusive_consultant=Utils.findRequiredViewAsType(source,R.id.ll_exclusive_consultant,"field 'll_exclusive_consultant'", LinearLayout.class);

        // Clickable views are only looked up, not assigned to target; the quoted text names
        // onClick so that a missing id reports which handler it was needed for.
        view = Utils.findRequiredView(source, R.id.method_one, "method 'onClick'");
        viewMethodOne = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view routes to the same target.onClick, which must tell the
                // views apart by the clicked view, for example by an id such as R.id.method_two.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.method_two, "method 'onClick'");
        viewMethodTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.method_three, "method 'onClick'");
        viewMethodThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.method_four, "method 'onClick'");
        viewMethodFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.method_five, "method 'onClick'");
        viewMethodFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.method_six, "method 'onClick'");
        viewMethodSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining six views follow the same pattern; adding a clickable view needs a field,
        // a block here and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.watch_more_expert, "method 'onClick'");
        viewWatchMoreExpert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_tz_class, "method 'onClick'");
        viewAreaTzClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_100_house, "method 'onClick'");
        viewMore100House = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_high_rent, "method 'onClick'");
        viewMoreHighRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.plan_layout, "method 'onClick'");
        viewPlanLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_aborad_homeownership, "method 'onClick'");
        viewMoreAboradHomeownership = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared before the rest of the work.
        HomeHouseHead target = this.target;
        // A second unbind finds null and throws IllegalStateException instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be released even if the target object lives on;
        // the target must not use these fields after unbind.
        target.home_expert = null;
        target.ll_class = null;
        target.hsv_category = null;
        target.ll_category_1 = null;
        target.marginLayout = null;
        target.viewPager100 = null;
        target.highRentViewPager = null;
        target.tjZjViewPager = null;
        target.rl_5_1 = null;
        target.cardViewPager = null;
        target.houseNews = null;
        target.rv_HotCountryList = null;
        target.ll_aborad_homeownership_layout = null;
        target.hp_aborad_homeownership_list = null;
        target.iv_houseBanner_float = null;
        target.iv_exclusive_consultant_bg = null;
        target.iv_exclusive_consultant_image = null;
        target.tv_exclusive_consultant_name = null;
        target.tv_exclusive_consultant_location = null;
        target.tv_exclusive_consultant_title = null;
        target.tv_exclusive_consultant_des = null;
        target.tv_exclusive_consultant_consult = null;
        target.ll_exclusive_consultant = null;


        // Removing each listener matters because every listener captures target; without this, a
        // view kept alive would keep target reachable and could still call onClick after unbind.
        viewMethodOne.setOnClickListener(null);
        viewMethodOne = null;
        viewMethodTwo.setOnClickListener(null);
        viewMethodTwo = null;
        viewMethodThree.setOnClickListener(null);
        viewMethodThree = null;
        viewMethodFour.setOnClickListener(null);
        viewMethodFour = null;
        viewMethodFive.setOnClickListener(null);
        viewMethodFive = null;
        viewMethodSix.setOnClickListener(null);
        viewMethodSix = null;
        viewWatchMoreExpert.setOnClickListener(null);
        viewWatchMoreExpert = null;
        viewAreaTzClass.setOnClickListener(null);
        viewAreaTzClass = null;
        viewMore100House.setOnClickListener(null);
        viewMore100House = null;
        viewMoreHighRent.setOnClickListener(null);
        viewMoreHighRent = null;
        viewPlanLayout.setOnClickListener(null);
        viewPlanLayout = null;
        // The listener is removed before the field is cleared, because the field is the only
        // handle this binding keeps to that view.
        viewMoreAboradHomeownership.setOnClickListener(null);
        viewMoreAboradHomeownership = null;

    }
}
