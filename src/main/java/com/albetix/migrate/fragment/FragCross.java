/*
 * Shows the service categories as a tab strip over a view pager, with a search bar pinned near the
 * top. On creation it makes the host activity's status and navigation bars transparent.
 * onCreateView binds the views, offsets the search bar below the notch or status bar, and fetches
 * the category list. The response goes to initAllTab, which puts a synthetic "all" category in
 * front, backed by FragCrossAll. It then gives each category that has children a FragCrossOther
 * page seeded with those children. The LoadingLayout switches between loading, success and error
 * around the request, and its retry action reruns the fetch.
 */
package com.albetix.migrate.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.ResponseCrossTab;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.view.LoadingLayout;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragCross extends BaseFragment {
    @BindView(R.id.search_bottom)
    LinearLayout search_bottom;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.loadingPager)
    LoadingLayout loadingLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling goes through the host activity's window rather than this fragment's view, so it
        // can run in onCreate before any view exists.
        setStatusBar();
    }

    private void setStatusBar() {
        // "#00000000" is fully transparent ARGB, so content shows through both bars;
        // invasionNavigationBar lets the layout extend under the navigation bar.
        Sofia.with(getActivity())
                .statusBarDarkFont()
                .invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cross, container, false);
        // initView reads the @BindView fields, so it must follow onBindView or it would
        // dereference null views.
        onBindView(rootView);
        initView();
        return rootView;
    }

    private void initView() {
        loadingLayout.initCommentView();
        // The cast requires search_bottom's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search_bottom.getLayoutParams();
        // A notch height of zero or less means no notch, so the status bar height is used instead;
        // either way 10dp is added. Example: no notch, a 72px status bar and dip2px(10) giving 30
        // yields a topMargin of 102px.
        if (NotchTool.getNotchHeight(getActivity()) <= 0) {
            layoutParams.topMargin = DensityUtil.getStatusHeight(getActivity()) + DensityUtil.dip2px(10);
        } else {
            layoutParams.topMargin = NotchTool.getNotchHeight(getActivity()) + DensityUtil.dip2px(10);
        }

        search_bottom.setLayoutParams(layoutParams);
        search_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search entry is routed like any other link: a one-element URL array holding
                // the search constant, with no extra argument.
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{AppConfig.CROSS_SEARCH});
            }
        });
        // Retry reruns the whole fetch, which shows the loading view again before the new result
        // arrives.
        loadingLayout.setOnRetryListener(view -> getCrossData());
        getCrossData();
    }

    private void getCrossData() {
        loadingLayout.showLoadingView();
        NovateInstance.getInstance(getActivity(), false)
                .rxGet("https://api.service-portal.example/projects/service/category?version=4.9.1", new HashMap()
                        , new ObjectCallBack<HttpResult<List<ResponseCrossTab>>>() {
                            @Override
                            public void onNext(HttpResult<List<ResponseCrossTab>> result) {
                                // The fields are nulled once the views are unbound, so a null
                                // loadingLayout means the page is gone and the result is dropped.
                                if (loadingLayout == null) {
                                    return;
                                }
                                loadingLayout.showSuccessView();
                                List<ResponseCrossTab> data = result.getData();
                                // initAllTab returns early on null or empty data, so the success
                                // view then stays with no tabs.
                                initAllTab(data);
                            }

                            @Override
                            public void onError(Object tag, com.tamic.novate.Throwable e) {
                                showErrorView();
                            }

                            @Override
                            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

                            }
                        });
    }

    private void initAllTab(List<ResponseCrossTab> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        //初始化 还需要再添加一个 全部的类别
        ResponseCrossTab all = new ResponseCrossTab();
        all.setId("0");
        all.setName("全部");
        all.setParent_id("0");
        // The server's list is changed in place: [A, B] becomes [all, A, B], so index 0 is always
        // the synthetic entry with id "0".
        data.add(0, all);
        AdTribeDetail adapter = new AdTribeDetail(getChildFragmentManager());
        for (int i = 0; i < data.size(); i++) {
            ResponseCrossTab responseTab = data.get(i);
            if (i == 0) {
                //全部
                adapter.addFragment(new FragCrossAll(), responseTab.getName());
            } else {
                ArrayList<ResponseCrossTab.ResponseCrossTabChild> child = responseTab.getChild();
                // A category with a null or empty child list gets no page, so the tab count can be
                // lower than data.size(). Example: [all, A with no children, B with 3] gives two
                // tabs, all and B.
                if (child != null && child.size() > 0) {
                    //为其他的保存数据 还需要再添加一个全部与服务 的类别
                    ResponseCrossTab.ResponseCrossTabChild childAll = new ResponseCrossTab.ResponseCrossTabChild();
                    // The extra "all services" child reuses the parent's id for both id and
                    // parent_id. Because it sits at index 0, FragCrossOther selects it first and
                    // queries the whole category.
                    childAll.setId(responseTab.getId());
                    childAll.setParent_id(responseTab.getId());
                    childAll.setName("全部服务");
                    child.add(0, childAll);
                    FragCrossOther fragment = new FragCrossOther();
                    Bundle bundle = new Bundle();
                    // FragCrossOther reads this list back under the same EXTRA_TAB key in its
                    // initData.
                    bundle.putParcelableArrayList(FragCrossOther.EXTRA_TAB, child);
                    fragment.setArguments(bundle);
                    adapter.addFragment(fragment, responseTab.getName());
                }
            }
        }
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // After 500ms the tab strip is scrolled back to its start; the null check covers views
        // unbound during that delay.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (tabLayout != null) {
                    tabLayout.smoothScrollTo(0, 0);
                    tabLayout.scrollBy(0, 0);
                    tabLayout.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * A null loadingLayout, meaning the views are gone, makes this a no-op, so a late error
     * callback cannot touch a destroyed view.
     */
    public void showErrorView() {
        if (loadingLayout != null) {
            loadingLayout.showErrorView();
        }
    }
}
