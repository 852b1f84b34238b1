package com.albetix.migrate.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.greendao.CacheTheme;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.adapter.tribe.AdTribe;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.request.RequestTribeControl;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.ItemDivider;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.albetix.migrate.view.showtipsview.ShowGuideControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“圈子”标签：社区热帖列表，下拉刷新、上拉加载，右下角发帖。
 * 先显示本地缓存的帖子，再从网络取第一页。
 */
public class FragTribe extends BaseFragment {

    @BindView(R.id.lpl_loadingPager)
    LoadingLayout loadingLayout;
    @BindView(R.id.smsl_swipe_container)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.ib_publish)
    ImageView ib_pub;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private final List<CacheTheme> themeList = new ArrayList<>();
    private AdTribe adTribe;
    private RequestTribeControl requestTribeControl;
    private int page = 1;// 已加载到的页码

    public static FragTribe newInstance() {
        return new FragTribe();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView();
        onBindView(view);
        return view;
    }

    /**
     * 布局：加载页（内含下拉刷新和列表）+ 右下角的发帖按钮
     */
    private View createView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LoadingLayout loading = new LoadingLayout(getContext());
        loading.setId(R.id.lpl_loadingPager);
        SuperSwipeRefreshLayout swipeLayout = new SuperSwipeRefreshLayout(getContext());
        swipeLayout.setId(R.id.smsl_swipe_container);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setId(R.id.recycler);
        swipeLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loading.addView(swipeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loading.initCommentView();
        root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        ImageView publish = new ImageView(getContext());
        publish.setId(R.id.ib_publish);
        publish.setImageResource(R.drawable.material_ic_edit_black_24dp);
        publish.setScaleType(ImageView.ScaleType.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.WHITE);
        publish.setBackground(background);
        publish.setElevation(DensityUtil.dip2px(getContext(), 4));
        int size = DensityUtil.dip2px(getContext(), 50);
        FrameLayout.LayoutParams publishParams = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        publishParams.rightMargin = publishParams.bottomMargin = DensityUtil.dip2px(getContext(), 20);
        root.addView(publish, publishParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestTribeControl = new RequestTribeControl();
        initRecyclerView();
        initPullRefresh();
        loadingLayout.setOnRetryListener(v -> {
            loadingLayout.showLoadingView();
            loadFirstPage();
        });
        // 先显示上次缓存的帖子，没有缓存时显示加载中
        List<CacheTheme> cache = requestTribeControl.getThemesCache();
        if (cache != null && cache.size() > 0) {
            themeList.addAll(cache);
            adTribe.notifyDataSetChanged();
            loadingLayout.showSuccessView();
        } else {
            loadingLayout.showLoadingView();
        }
        loadFirstPage();
        // 首次进入时提示发帖按钮
        ib_pub.post(() -> {
            if (ShowGuideControl.getInstance() != null && getActivity() != null) {
                ShowGuideControl.getInstance().showGuideTribe(getActivity(), ib_pub);
            }
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setBackgroundColor(DensityUtil.getColorResId(R.color.white));
        recycler.addItemDecoration(new ItemDivider(getContext(), R.drawable.rcv_divider));
        adTribe = new AdTribe(getActivity(), themeList);
        recycler.setAdapter(adTribe);
        recycler.addOnItemTouchListener(adTribe.onItemClickListener);
        adTribe.setOnLoadMoreListener(() -> loadNextPage());
    }

    private void initPullRefresh() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_header, null);
        swipe.setTargetScrollWithLayout(true);
        swipe.setHeaderView(headView);
        swipe.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
    }

    /**
     * 第一页：成功后替换整个列表
     */
    private void loadFirstPage() {
        requestTribeControl.loadFristPager(1, requestTribeControl.new TribeCallback() {
            @Override
            public void onSuccess(List<CacheTheme> response) {
                swipe.setRefreshing(false);
                if (response == null) {
                    onFirstPageFailed();
                    return;
                }
                page = 1;
                // 没有新帖时保留当前列表
                if (response.size() > 0) {
                    themeList.clear();
                    themeList.addAll(response);
                    adTribe.setNewData(themeList);
                }
                if (themeList.isEmpty()) {
                    loadingLayout.showNoDataView();
                } else {
                    loadingLayout.showSuccessView();
                }
            }

            @Override
            public void onError(HttpException e, List<CacheTheme> response) {
                swipe.setRefreshing(false);
                onFirstPageFailed();
            }
        });
    }

    private void onFirstPageFailed() {
        // 已有缓存内容时只提示，否则整页显示失败/无网络
        if (themeList.isEmpty()) {
            if (UtilWeb.isOnline(getContext())) {
                loadingLayout.showErrorView();
            } else {
                loadingLayout.showNotNetWorkView();
            }
        } else {
            ToastUtil.showMessage(R.string.net_error_remind);
        }
    }

    /**
     * 下一页：追加到列表末尾，没有数据时结束加载更多
     */
    private void loadNextPage() {
        final int nextPage = page + 1;
        requestTribeControl.loadNextPager(nextPage, requestTribeControl.new TribeCallback() {
            @Override
            public void onSuccess(List<CacheTheme> response) {
                if (response == null) {
                    adTribe.loadMoreFail();
                    return;
                }
                if (response.size() == 0) {
                    adTribe.loadMoreEnd();
                    return;
                }
                page = nextPage;
                adTribe.addData(response);
                adTribe.loadMoreComplete();
            }

            @Override
            public void onError(HttpException e, List<CacheTheme> response) {
                ToastUtil.showMessage(R.string.net_error_remind);
                adTribe.loadMoreFail();
            }
        });
    }

    @OnClick(R.id.ib_publish)
    public void onClick(View view) {
        if (view.getId() == R.id.ib_publish) {
            // 发帖需要登录，部落在发帖页选择
            UtilUI.startActCheckState(getActivity(), AtThemeEditor.class, false, "AtPostTheme", null);
        }
    }

    /**
     * 发帖成功后（AppConfig.isNeedRefresh）回到本页时刷新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshIfNeeded();
        }
    }

    private void refreshIfNeeded() {
        if (AppConfig.isNeedRefresh && requestTribeControl != null) {
            AppConfig.isNeedRefresh = false;
            recycler.scrollToPosition(0);
            loadFirstPage();
        }
    }
}
