/*
 * Shows a paged list of collected articles from a remote endpoint in a RecyclerView inside a
 * pull-to-refresh and load-more layout, with a loading layout that switches between success,
 * no-data and error views. onCreateView inflates and binds the views, then initView attaches the
 * adapter and listeners and starts the first refresh. getData shares the start page counter with
 * every request: a refresh resets it to 1, and each response with state 0 advances it by one, so
 * load-more asks for the next page. Tapping an item opens its link through JumpHelper after adding
 * one query parameter.
 */
package com.albetix.migrate.fragment.userinfo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.MrHaiAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.ResponseCollectionMrHai;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragMrHai extends BaseFragment {

    @BindView(R.id.rv_hai)
    RecyclerView rv_hai;

    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;

    @BindView(R.id.loading_pager_success)
    SmartRefreshLayout loading_pager_success;

    private int start = 1;

    private int perPage = 10;

    private MrHaiAdapter haiAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mr_hai, null);
        // initView dereferences rv_hai, loading_layout and loading_pager_success, so they must be
        // bound before it runs.
        onBindView(view);
        initView();
        return view;
    }

    private void initView() {
        rv_hai.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and is filled later by setNewData or addData.
        haiAdapter = new MrHaiAdapter(null);
        rv_hai.setAdapter(haiAdapter);
        loading_layout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current start value. Because start only advances on a successful
                // response, retrying a failed first load requests page 1 again but goes through
                // the load-more branch, which appends.
                getData(false);
            }
        });
        rv_hai.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the item, its article info or its link is missing, the tap does nothing.
                ResponseCollectionMrHai.MrHaiItem item = (ResponseCollectionMrHai.MrHaiItem) haiAdapter.getItem(position);
                if (item != null) {
                    ResponseCollectionMrHai.ArticleInfo articleInfo = item.getArticle_info();
                    if (articleInfo != null) {
                        String url = articleInfo.getM_link();
                        if (!TextUtils.isEmpty(url)) {
                            // For example, the link a/b?id=3 becomes
                            // a/b?id=3&_is_show_native_top_menu=0.
                            Uri.Builder builder = Uri.parse(url).buildUpon();
                            builder.appendQueryParameter("_is_show_native_top_menu", "0");
                            JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, new String[]{builder.build().toString()});
                        }
                    }
                }
            }
        });
        initPullRefresh();
        getData(true);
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

    /**
     * Pages are numbered from 1. A refresh always restarts at page 1, and a load-more uses
     * whatever page start currently holds.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            start = 1;
        }
        // With start at 2 and perPage at 10, the query is start=2&num=10.
        Uri.Builder builder = Uri.parse("https://api.app.example/ym/mr_hai/getCollectArticle").buildUpon();
        builder.appendQueryParameter("start", String.valueOf(start));
        builder.appendQueryParameter("num", String.valueOf(perPage));
        String url = builder.build().toString();
        HttpRequest request = new HttpRequest(0, url, new Callback<HttpResult<ResponseCollectionMrHai.MrHaiData>>() {
            @Override
            public void onSuccess(HttpResult<ResponseCollectionMrHai.MrHaiData> result) {
                // Both indicators are stopped because the same callback serves refresh and
                // load-more requests.
                finishLoad();
                // When state is not 0, neither the list, the view state nor start changes.
                if (result.getState() == 0) {
                    if (refresh) {
                        // An empty or missing first page clears the list and shows the no-data
                        // view.
                        if (result.getData() == null || result.getData().getData() == null || result.getData().getData().size() <= 0) {//什么都没有
                            haiAdapter.setNewData(null);
                            loading_layout.showNoDataView();
                        } else {
                            haiAdapter.setNewData(result.getData().getData());
                            loading_layout.showSuccessView();
                        }
                    } else {
                        // An empty later page marks the layout as having no more data and leaves
                        // the existing items in place.
                        if (result.getData() == null || result.getData().getData() == null || result.getData().getData().size() <= 0) {//没有更多
                            loading_pager_success.setNoMoreData(true);
                        } else {
                            haiAdapter.addData(result.getData().getData());
                            loading_layout.showSuccessView();
                        }
                    }
                    // Start advances even after an empty page. For example, after a refresh start
                    // is 2, so the next load-more asks for page 2.
                    start += 1;
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ResponseCollectionMrHai.MrHaiData> result) {
                finishLoad();
                // Any failure, including a failed load-more, switches the loading layout to its
                // error view.
                loading_layout.showErrorView();
            }
        });
        request.setCacheable(false);
        request.setNeedCachePost(false);
        request.start();
    }

    /**
     * Called on both the success and error paths so that no spinner is left running.
     */
    private void finishLoad() {
        loading_pager_success.finishRefresh();
        loading_pager_success.finishLoadMore();
    }
}
