/*
 * Runs the "all" category page: a pull-to-refresh list of service items for category_id 0 and a
 * row of banner dots. Each getData call starts two independent requests, one for banners and one
 * for a page of items. The item callback replaces the list on refresh or appends to it on
 * load-more, and moves the shared page counter forward only on state 0. The refresh and load-more
 * gestures both go through getData, and finishLoad stops whichever indicator is running. Tapping a
 * row opens that item's mobile link through JumpHelper.
 */
package com.albetix.migrate.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.CrossAllAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.BasePagerData;
import com.albetix.migrate.model.ResponseCrossAll;
import com.albetix.migrate.model.newhome.BannerEntity;
import com.albetix.migrate.model.newhome.BannerWrapper;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragCrossAll extends BaseFragment {
    @BindView(R.id.loadingPager)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rv_cross)
    RecyclerView rv_cross;
    @BindView(R.id.loading_pager_success)
    SmartRefreshLayout loading_pager_success;
    /**
     * Holds one dot ImageView per banner entry, in banner order; it is rebuilt on every banner
     * response.
     */
    private ArrayList<View> dotView = new ArrayList<>();
    private LinearLayout dotLayout;
    private CrossAllAdapter adapter;
    /**
     * The next page to request: reset to 1 on refresh and advanced only after a state-0 item
     * response, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private int perPage = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the pager container.
        View rootView = inflater.inflate(R.layout.fragment_cross_all, null);
        onBindView(rootView);
        // The dot row is looked up by hand because it is not among the bound fields.
        dotLayout = rootView.findViewById(R.id.ll_dot);
        initView();
        return rootView;
    }

    private void initView() {
        initPullRefresh();
        rv_cross.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled by the first item response.
        adapter = new CrossAllAdapter(null);
        rv_cross.setAdapter(adapter);
        rv_cross.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bounds and null checks run before the cast, so a tap on a position that no
                // longer holds an item does nothing.
                if (FragCrossAll.this.adapter.getData() != null && FragCrossAll.this.adapter.getData().size() > position
                        && FragCrossAll.this.adapter.getItem(position) != null) {
                    ResponseCrossAll responseCrossAll = (ResponseCrossAll) FragCrossAll.this.adapter.getItem(position);
                    JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{responseCrossAll.getLink_m()});

                }
            }
        });
        // The first load takes the refresh path, so page starts at 1 and the list is replaced
        // rather than appended.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        HttpRequest request = new HttpRequest(0, AppConfig.URL_GETYM_BANNER, new Callback<BannerWrapper>() {
            @Override
            public void onSuccess(BannerWrapper response) {
                String state = response.getState();
                // The banner state is compared as the string "0", while the item response checks
                // an int 0. Any other banner state, or null data, leaves the dots unchanged.
                if ("0".equals(state)) {
                    if (response.getData() == null) {
                        return;
                    } else {
                        setBannerData(response.getData());
                    }
                }
            }

            @Override
            public void onError(HttpException error, BannerWrapper rawResponse) {
                // A banner failure also stops both refresh indicators.
                finishLoad();
            }
        });
        request.setCacheable(false);
        request.setNeedCachePost(false);
        request.start();

        Uri.Builder uriBuilder = Uri.parse("https://api.service-portal.example/projects/service").buildUpon();
        // The category id is fixed at "0", the same id FragCross gives its synthetic "all" tab.
        // Example: the second load-more-free pull sends page=1&per_page=10.
        uriBuilder.appendQueryParameter("category_id", "0");
        uriBuilder.appendQueryParameter("page", String.valueOf(page));
        uriBuilder.appendQueryParameter("per_page", String.valueOf(perPage));
        String url = uriBuilder.build().toString();
        HttpRequest crossRequest = new HttpRequest(0, url, new Callback<HttpResult<BasePagerData<List<ResponseCrossAll>>>>() {
            @Override
            public void onSuccess(HttpResult<BasePagerData<List<ResponseCrossAll>>> response) {
                // Indicators are stopped first, so they end even when state is non-zero and
                // nothing else changes.
                finishLoad();
                if (response.getState() == 0) { //成功
                    if (isRefresh) { //下拉刷新
                        if (response.getData() != null && response.getData().getData() != null) {
                            adapter.setNewData(response.getData().getData());
                        } else {
                            // A refresh that returns no payload clears the list.
                            adapter.setNewData(null);
                        }
                    } else {
                        if (response.getData() != null && response.getData().getData() != null) {
                            adapter.addData(response.getData().getData());
                        } else {
                            //没有更多数据了
                            loading_pager_success.setNoMoreData(true);
                        }
                    }
                    // Trace: the initial load requests page 1, and success sets page to 2;
                    // load-more then requests page 2 and sets page to 3; a refresh resets page to
                    // 1.
                    page++;
                }
            }

            @Override
            public void onError(HttpException error, HttpResult<BasePagerData<List<ResponseCrossAll>>> rawResponse) {
                finishLoad();
            }
        });
        crossRequest.setCacheable(false);
        crossRequest.setNeedCachePost(false);
        crossRequest.start();
    }

    private void finishLoad() {
        // Both are called because the same callbacks serve pull-to-refresh and load-more, and the
        // callback cannot tell which one is active.
        loading_pager_success.finishRefresh();
        loading_pager_success.finishLoadMore();
    }

    private void setBannerData(ArrayList<BannerEntity> data) {
        // Old dots are cleared first so repeated refreshes don't stack rows of dots.
        dotView.clear();
        dotLayout.removeAllViews();
        for (int j = 0; j < data.size(); j++) {
            View myView = LayoutInflater.from(getContext()).inflate(R.layout.dot_point_image, null);
            ImageView dot = (ImageView) myView.findViewById(R.id.dot);
            // Only the first dot gets the pressed drawable; the others keep the layout's default
            // look.
            if (j == 0) {
                dot.setBackgroundResource(R.drawable.point_press);
            }
            dotView.add(dot);
            dotLayout.addView(myView);
        }
    }

    private void initPullRefresh() {
        loading_pager_success.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        loading_pager_success.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }
}
