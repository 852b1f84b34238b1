/*
 * Shows one top-level category. A left column lists sub-category tabs taken from the EXTRA_TAB
 * argument, and a right pull-to-refresh list shows services for the selected sub-category.
 * initData selects the first child, initView wires adapters and listeners and starts the first
 * load, and getData builds a paged request for tabSelectId. Tapping a tab changes tabSelectId and
 * reloads from page 1; tapping a data row opens its link. tabSelectId and page are shared by
 * gestures and in-flight callbacks, and a response for a tab that is no longer selected is
 * dropped.
 */
package com.albetix.migrate.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.CrossTabAdapter;
import com.albetix.migrate.adapter.CrossTabDataAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.BasePagerData;
import com.albetix.migrate.model.ResponseCrossAll;
import com.albetix.migrate.model.ResponseCrossTab;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragCrossOther extends BaseFragment {
    /**
     * The argument key under which FragCross stores the child list.
     */
    public static final String EXTRA_TAB = "tab";
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.loading_pager_success)
    SmartRefreshLayout loading_pager_success;
    @BindView(R.id.loadingPager)
    LoadingLayout loadingPager;
    private CrossTabAdapter tabAdapter;
    private CrossTabDataAdapter tabDataAdapter;
    private ArrayList<ResponseCrossTab.ResponseCrossTabChild> tabDatas;
    /**
     * The sub-category id sent as category_id; it stays null when the arguments are missing or the
     * list is empty.
     */
    private String tabSelectId;
    private int page = 1;
    private int perPage = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cross_other, null);
        onBindView(rootView);
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabDatas = arguments.getParcelableArrayList(EXTRA_TAB);
            if (tabDatas != null && tabDatas.size() > 0) {
                // The first child is the "all services" entry that FragCross inserts, so the first
                // load covers the whole category.
                tabSelectId = tabDatas.get(0).getId();
            }
        }
    }

    private void initView() {
        // The cast requires rv_tab's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_tab.getLayoutParams(); //取控件当前的布局参数
        // Scales a 90.5-unit width on a 375-unit-wide design to the real screen. Example: a 1080px
        // screen gives 1080 / 375 × 90.5 = 260.64, which truncates to 260px.
        linearParams.width = (int) (DensityUtil.getScreenWidth(getContext()) / 375f * 90.5f);
        rv_tab.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        rv_tab.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_data.setLayoutManager(new LinearLayoutManager(getContext()));
        tabAdapter = new CrossTabAdapter(tabDatas, tabSelectId);
        tabDataAdapter = new CrossTabDataAdapter(null);
        // A blank 15dp view added as a header leaves a gap above the first data row.
        View view = new View(getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(15.0F)));
        tabDataAdapter.addHeaderView(view);
        rv_tab.setAdapter(tabAdapter);
        rv_data.setAdapter(tabDataAdapter);

        // Both lists share one listener, which tells them apart by adapter type.
        rv_tab.addOnItemTouchListener(itemClickListener);
        rv_data.addOnItemTouchListener(itemClickListener);

        loading_pager_success.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-refresh passes isLoadAgain=true so the full-page loading view isn't shown
                // over the pull indicator.
                getData(true, true);
            }
        });
        loading_pager_success.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false, false);
            }
        });
        // The first load is a refresh without isLoadAgain, so it shows the loading view.
        getData(true, false);
    }

    private void finishLoad() {
        loading_pager_success.finishRefresh();
        loading_pager_success.finishLoadMore();
    }

    private void getData(final boolean isRefresh, boolean isLoadAgain) {
        if (isRefresh) {
            if (!isLoadAgain) {
                loadingPager.showLoadingView();
            }
            page = 1;
            // Clearing the no-more flag lets load-more work again after an earlier load reached
            // the end.
            loading_pager_success.setNoMoreData(false);
        }

        Uri.Builder uriBuilder = Uri.parse("https://api.service-portal.example/projects/service").buildUpon();
        uriBuilder.appendQueryParameter("category_id", tabSelectId);
        uriBuilder.appendQueryParameter("page", String.valueOf(page));
        uriBuilder.appendQueryParameter("per_page", String.valueOf(perPage));
        String url = uriBuilder.build().toString();
        // The tab id is captured when the request is built, so the callback can check it against
        // the current selection.
        final String requestTabId = tabSelectId;
        HttpRequest crossRequest = new HttpRequest(0, url, new Callback<HttpResult<BasePagerData<List<ResponseCrossAll>>>>() {

            @Override
            public void onSuccess(HttpResult<BasePagerData<List<ResponseCrossAll>>> response) {
                // Example: tap tab A and then B quickly; A's response arrives with requestTabId A,
                // not B, and is dropped. It therefore cannot overwrite B's list or move page
                // forward.
                if (!TextUtils.equals(requestTabId, tabSelectId)) {
                    return;
                }
                finishLoad();
                loadingPager.showSuccessView();
                // The empty view is attached on the first handled response, so an empty list shows
                // it only after data has actually arrived.
                if (tabDataAdapter.getEmptyView() == null) {
                    View emptyView = View.inflate(getContext(), R.layout.cross_data_empty_view, null);
                    tabDataAdapter.setEmptyView(emptyView);
                }
                if (response.getState() == 0) { //成功
                    if (isRefresh) { //下拉刷新
                        if (response.getData() != null && response.getData().getData() != null) {
                            tabDataAdapter.setNewData(response.getData().getData());
                            // A refresh can come from a tab switch, so the list jumps back to its
                            // top to show the new content.
                            rv_data.scrollToPosition(0);
                        } else {
                            tabDataAdapter.setNewData(null);
                        }
                    } else {
                        if (response.getData() != null && response.getData().getData() != null) {
                            tabDataAdapter.addData(response.getData().getData());
                        } else {
                            //没有更多数据了
                            loading_pager_success.setNoMoreData(true);
                        }
                    }
                    // Trace: the request for page 1 succeeds and page becomes 2; load-more asks
                    // for 2; a tab switch or pull resets page to 1.
                    page++;
                }
            }

            @Override
            public void onError(HttpException error, HttpResult<BasePagerData<List<ResponseCrossAll>>> rawResponse) {
                finishLoad();
                // Any failure swaps the whole page to the error view.
                loadingPager.showErrorView();
            }
        });
        crossRequest.setCacheable(false);
        crossRequest.setNeedCachePost(false);
        crossRequest.start();
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter instanceof CrossTabAdapter) {
                if (tabAdapter.getData() != null && tabAdapter.getData().size() > position
                        && tabAdapter.getItem(position) != null) {
                    ResponseCrossTab.ResponseCrossTabChild tabChild = (ResponseCrossTab.ResponseCrossTabChild) tabAdapter.getItem(position);
                    String id = tabChild.getId();
                    // Empty ids and taps on the tab that is already selected are ignored, so they
                    // trigger no reload.
                    if (!TextUtils.isEmpty(id) && !id.equals(tabSelectId)) {
                        tabSelectId = id;
                        // The new selection is handed to the tab adapter before the reload starts,
                        // and getData reads tabSelectId for the request.
                        tabAdapter.setChooseId(tabSelectId);
                        getData(true, false);
                    }
                }
            } else if (adapter instanceof CrossTabDataAdapter) {
                if (tabDataAdapter.getData() != null && tabDataAdapter.getData().size() > position
                        && tabDataAdapter.getItem(position) != null) {
                    ResponseCrossAll responseCrossAll = (ResponseCrossAll) tabDataAdapter.getItem(position);
                    JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{responseCrossAll.getLink_m()});
                }
            }
        }
    };
}
