/*
 * Shows a paged news flash list with pull-to-refresh and load-more, each page holding eachNumber
 * items. requestData calls loadData(false) to fill the adapter from offset 0, and a refresh calls
 * loadData(true) to fetch the same first page again. The refresh adds to the top only the items
 * missing from the previous first page, held in firstDatas, then shows a tip with the count that
 * briefly slides in. requestMore asks for the next page starting at the adapter's current item
 * count and appends it, marking the list finished when a page comes back short or empty. Tapping
 * an item logs a click and opens the item's detail URL.
 */
package com.albetix.migrate.activity.home.subpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseLoadActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.newhome.NewsFlash;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯
 */
public class AtNewsFlash extends BaseLoadActivity {
    @BindView(R.id.tv_refresh_tip)
    TextView mTvRefreshTip;
    @BindView(R.id.recycler_sub)
    HnbRecyclerView mRecyclerView;

    // 每一次请求的条数
    private int eachNumber = 10;
    /**
     * Last first page received by loadData. A refresh compares against it, and it is replaced by
     * the new first page after every good result, even with null.
     */
    private List<NewsFlash.DataBean.ThemeInfoBean> firstDatas = new ArrayList<>();
    private FlashAdapter mFlashAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_news_flash;
    }

    @Override
    public String getActionBarTitle() {
        return "快讯";
    }

    @Override
    public void afterGetPermission() {
        // Set before initData runs, to this activity's simple class name.
        requestTag = this.getClass().getSimpleName();

        UtilUI.initRecyclerview(mRecyclerView, RecyclerView.VERTICAL, false);
        initUI();
        initData();
    }


    private void initUI() {
        // Starts with no data, so rows only appear after loadData or requestMore adds them.
        mFlashAdapter = new FlashAdapter(null);
        mRecyclerView.setAdapter(mFlashAdapter);

        mRecyclerView.setLoadingListener(new HnbRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadMore() {
                LoadMore();
            }
        });
    }

    /**
     * 刷新后显示新数据条数提示
     */
    private void showRefreshTip(final View view, int count) {
        // A positive count fills the count into text_refresh_1 and scrolls to the top where new
        // items were inserted. Zero shows text_refresh_2.
        if (count > 0) {
            mTvRefreshTip.setText(String.format(DensityUtil.getStringResId(R.string.text_refresh_1), count));
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mTvRefreshTip.setText(DensityUtil.getStringResId(R.string.text_refresh_2));
        }

        UtilUI.showAnimationAction(view, 32);
        // Hides the tip after 3000 ms unless the activity is finishing, then removes this runnable
        // from the shared handler.
        BasicApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    UtilUI.hideAnimationAction(view);
                BasicApplication.getHandler().removeCallbacks(this);
            }
        }, 3000);
    }

    /**
     * 加载快讯
     */
    public void loadData(final boolean isRefresh) {
        String url = "https://m.albetix.com/theme/news_flash_list";
        HttpRequest request = new HttpRequest(url, new Callback<HttpResult<NewsFlash.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<NewsFlash.DataBean> result) {
                // On a bad result a refresh only stops the spinner, while a first load reports an
                // error to the base callback.
                if (result == null || result.getState() != 0) {
                    if (isRefresh) {
                        mRecyclerView.refreshComplete();
                    } else {
                        callback.onError(1, null);
                    }
                    return;
                }

                List<NewsFlash.DataBean.ThemeInfoBean> theme_info = result.getData().theme_info;

                if (isRefresh) {
                    mRecyclerView.refreshComplete();

                    List<NewsFlash.DataBean.ThemeInfoBean> newDatas = new ArrayList<>();

                    // Items already in the previous first page are skipped, using the list's
                    // contains and so the equality of ThemeInfoBean. Example: firstDatas [a,b,c]
                    // and a new page [d,a,b] give newDatas [d]. When firstDatas is empty nothing
                    // is added.
                    if (!UtilList.isEmpty(firstDatas) && theme_info != null) {
                        for (NewsFlash.DataBean.ThemeInfoBean themeInfo : theme_info)
                            if (!firstDatas.contains(themeInfo))
                                newDatas.add(themeInfo);
                    }

                    if (mFlashAdapter != null && newDatas.size() > 0)
                        mFlashAdapter.addData(0, newDatas);
                    // Called even when nothing is new, so the user still sees the zero-count
                    // message.
                    showRefreshTip(mTvRefreshTip, newDatas.size());
                } else {
                    callback.onSuccess(1, null);
                    if (mFlashAdapter != null)
                        mFlashAdapter.setNewData(theme_info);
                }

                // Stored after both paths, so the next refresh compares against this page.
                firstDatas = theme_info;
            }

            @Override
            public void onError(HttpException error, HttpResult<NewsFlash.DataBean> result) {
                ToastUtil.showMessage(R.string.net_error_remind);
                // A refresh failure only stops the spinner. A first-load failure reports to the
                // base callback when it is set.
                if (isRefresh)
                    mRecyclerView.refreshComplete();
                else if (callback != null)
                    callback.onError(1, null);
            }
        });
        // Both the first load and a refresh always request the first page: offset 0, eachNumber
        // items.
        request.addParam("start", "0");
        request.addParam("num", eachNumber + "");
        request.start();
    }

    @Override
    protected void requestData() {
        loadData(false);
    }

    @Override
    protected void requestMore() {
        String url = "https://m.albetix.com/theme/news_flash_list";
        HttpRequest request = new HttpRequest(url, new Callback<HttpResult<NewsFlash.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<NewsFlash.DataBean> result) {
                if (result == null || result.getState() != 0) {
                    // A bad result marks load-more as failed without changing the rows.
                    mRecyclerView.setLoadError(true);
                    return;
                }

                List<NewsFlash.DataBean.ThemeInfoBean> theme_info = result.getData().theme_info;

                if (theme_info != null && theme_info.size() > 0) {
                    if (mFlashAdapter != null)
                        mFlashAdapter.addData(mFlashAdapter.getItemCount(), theme_info);

                    mRecyclerView.loadMoreComplete();
                    // A page shorter than eachNumber means the server has no more. For example, 7
                    // items when 10 were asked for sets noMore.
                    if (theme_info.size() < eachNumber)
                        mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void onError(HttpException error, HttpResult<NewsFlash.DataBean> result) {
                ToastUtil.showMessage(R.string.net_error_remind);
                mRecyclerView.setLoadError(true);
                // Also passes 2 to the base class timeout handling, in addition to the load error
                // flag.
                dealWithTimeOut(2);
            }
        });
        // The offset is the number of rows shown, e.g. 10 rows already shown give start=10 and
        // num=10.
        request.addParam("start", mFlashAdapter.getItemCount() + "");
        request.addParam("num", eachNumber + "");
        request.start();
    }

    class FlashAdapter extends BaseQuickAdapter<NewsFlash.DataBean.ThemeInfoBean, BaseViewHolder> {

        public FlashAdapter(List<NewsFlash.DataBean.ThemeInfoBean> data) {
            super(R.layout.item_news_flash, data);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Reads the item straight from mData by position and hands it to convert.
            NewsFlash.DataBean.ThemeInfoBean t = mData.get(position);
            convert(holder, t);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsFlash.DataBean.ThemeInfoBean item) {
            // Null entries are skipped and leave the recycled views with their previous content.
            if (item == null)
                return;

            helper.setText(R.id.tv_date, item.formated_day);
            helper.setText(R.id.tv_time, item.formated_time);
            helper.setText(R.id.tv_content, item.title);
            // Logs the click and opens the same detail URL, built from the item id, through
            // JumpHelper.
            helper.getConvertView().setOnClickListener(view -> {
                HnbAgent.onClickEvent("", "act_news_post_entry", "url",
                        "https://m.albetix.com/native/news/detail/?theme_id=" + item.id, null, null);
                JumpHelper.getInstance().dealWithJumpUrl(AtNewsFlash.this, null,
                        new String[]{"https://m.albetix.com/native/news/detail/?theme_id=" + item.id});
            });
        }
    }
}
