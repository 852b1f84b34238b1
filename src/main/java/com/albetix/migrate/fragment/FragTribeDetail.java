/*
 * Shows one paged list for a tribe, chosen by the type argument: hot topics (0), latest topics
 * (1), questions (2) or projects (3). newInstance stores the type and the tribe id. onCreateView
 * reads them and builds a RecyclerView in code. initData then attaches the single adapter and
 * backing list for that type and requests the first page. Later pages come from the adapter's
 * load-more callback through onLoadMore. loadData builds the parameters for both cases and passes
 * them to loadTheme, loadQa or loadProject. Those three loaders send requests to the same endpoint
 * and differ in response model and in which adapter they update.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.tribe.AdTribeDetailInfo;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.tribe.ObjTribeProject;
import com.albetix.migrate.model.tribe.ObjTribeQa;
import com.albetix.migrate.model.tribe.TribeDetailTheme;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.view.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * “群组”话题 - 最新话题和热门话题
 */

public class FragTribeDetail<T> extends BaseFragment implements AdTribeDetailInfo.OnLoadMoreListener {
    /**
     * Built in onCreateView and returned as the fragment's whole view.
     */
    private RecyclerView mContentView;
    /**
     * Also selects sort_type: 0 hot, 1 latest, 2 question, 3 project. Any other value leaves the
     * list with no adapter and sends no request.
     */
    private int type;//0：最热,1：最新
    /**
     * Only the adapter for the current type is created and the other three stay null, which is why
     * the callbacks branch on type and null-check.
     */
    private AdTribeDetailInfo adTribeProject;
    private AdTribeDetailInfo adTribeQuestion;
    private AdTribeDetailInfo adHotTheme;
    private AdTribeDetailInfo adLatestTheme;
    private String tribeId;
    /**
     * Backing lists passed to the adapters. A first-page load clears and refills its list and
     * calls notifyDataSetChanged, while later pages go through addData.
     */
    private List<ObjTribeProject.DataBean.InfoListBean> mProjectList = new ArrayList<>();
    private List<ObjTribeQa.DataBean.InfoListBean> mQuestionList = new ArrayList<>();
    private List<TribeDetailTheme.DataEntity.InfoListEntity> mHotThemeList = new ArrayList<>();
    private List<TribeDetailTheme.DataEntity.InfoListEntity> mLatestThemeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Use this factory: onCreateView reads the type and id keys from getArguments without a null
     * check.
     */
    public static FragTribeDetail newInstance(int type, String tribeId) {
        FragTribeDetail<?> fragTribeDetail = new FragTribeDetail<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", tribeId);
        fragTribeDetail.setArguments(bundle);
        return fragTribeDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tribeId = getArguments().getString("id");
        type = getArguments().getInt("type");
        mContentView = new RecyclerView(this.getContext());
        initRecyclerView(mContentView);
        // Runs after type and tribeId are set, because both the adapter choice and the request
        // parameters depend on them.
        initData();
        return mContentView;
    }

    /**
     * 3 ： project
     * 2 ：question
     * 1 ：latest  最新话题
     * 0 : hot     最热话题
     */
    private void initData() {
        // Every branch repeats the same steps with its own layout and list: create the adapter,
        // attach it, register this fragment for load-more, add the adapter's touch listener, then
        // request page one.
        switch (type) {
            case 0:
                adHotTheme = new AdTribeDetailInfo<>(R.layout.home_theme_item, type, mHotThemeList);
                mContentView.setAdapter(adHotTheme);
                // 加载更多与点击监听
                adHotTheme.setLoadMoreListener(this);
                mContentView.addOnItemTouchListener(adHotTheme.mListener);
                loadData(type, false);
                break;
            case 1:
                adLatestTheme = new AdTribeDetailInfo<>(R.layout.home_theme_item, type, mLatestThemeList);
                mContentView.setAdapter(adLatestTheme);
                // 加载更多与点击监听
                adLatestTheme.setLoadMoreListener(this);
                mContentView.addOnItemTouchListener(adLatestTheme.mListener);
                loadData(type, false);
                break;
            case 2:
                adTribeQuestion = new AdTribeDetailInfo<>(R.layout.layout_qa_item, type, mQuestionList);
                mContentView.setAdapter(adTribeQuestion);
                // 加载更多与点击监听
                adTribeQuestion.setLoadMoreListener(this);
                mContentView.addOnItemTouchListener(adTribeQuestion.mListener);
                loadData(type, false);
                break;
            case 3:
                adTribeProject = new AdTribeDetailInfo<>(R.layout.tribe_project_item, type, mProjectList);
                mContentView.setAdapter(adTribeProject);
                // 加载更多与点击监听
                adTribeProject.setLoadMoreListener(this);
                mContentView.addOnItemTouchListener(adTribeProject.mListener);
                loadData(type, false);
                break;
        }
    }

    private void loadData(int type, boolean isLoadMore) {
        // Every request carries the tribe id, a page size of 10, a sort_type and a start offset.
        HashMap<String, String> map = new HashMap<>();
        map.put("tribe_id", tribeId);
        map.put("number", "10");
        switch (type) {
            case 0:
                map.put("sort_type", "hot");
                if (isLoadMore) {
                    // The next offset is the adapter's item count minus its footer count and one
                    // more; for example, 21 counted items and no footers give start 20. A first
                    // page always starts at 0.
                    int res = adHotTheme.getItemCount() - (adHotTheme.getFooterLayoutCount() + 1);
                    map.put("start", res + "");
                } else {
                    map.put("start", "0");
                }
                loadTheme(map, isLoadMore);
                break;
            case 1:
                map.put("sort_type", "latest");
                if (isLoadMore) {
                    int res = adLatestTheme.getItemCount() - (adLatestTheme.getFooterLayoutCount() + 1);
                    map.put("start", res + "");
                } else {
                    map.put("start", "0");

                }
                loadTheme(map, isLoadMore);
                break;

            case 2:
                map.put("sort_type", "question");
                if (isLoadMore) {
                    int res = adTribeQuestion.getItemCount() - (adTribeQuestion.getFooterLayoutCount() + 1);
                    map.put("start", res + "");
                } else {
                    map.put("start", "0");
                }
                loadQa(map, isLoadMore);
                break;
            case 3:
                map.put("sort_type", "project");
                if (isLoadMore) {
                    int res = adTribeProject.getItemCount() - (adTribeProject.getFooterLayoutCount() + 1);
                    map.put("start", res + "");
                } else {
                    map.put("start", "0");
                }
                loadProject(map, isLoadMore);
                break;
        }
    }

    /**
     * isLoadMore decides between replacing the list and appending to it.
     */
    public void loadTheme(HashMap map, final boolean isLoadMore) {
        new HttpRequest("https://m.appsite.example/index/getTribeThemeList", new Callback<HttpResult<TribeDetailTheme.DataEntity>>() {
            @Override
            public void onSuccess(HttpResult<TribeDetailTheme.DataEntity> result) {
                List<TribeDetailTheme.DataEntity.InfoListEntity> infoListEntities = result.getData().infoList;
                // A null or empty page ends paging on load-more through loadMoreEnd(false). On a
                // first load it shows the empty layout instead.
                if (infoListEntities == null || infoListEntities.size() == 0) {
                    if (type == 0) {
                        if (adHotTheme != null) {
                            if (isLoadMore) {
                                adHotTheme.loadMoreEnd(false);
                            } else {
                                //emptyView:当无数据时显示
                                View emtpyView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.layout_loading_empty, null);
                                adHotTheme.setEmptyView(emtpyView);
                            }
                        }
                    } else if (1 == type) {
                        if (adLatestTheme != null) {
                            if (isLoadMore) {
                                adLatestTheme.loadMoreEnd(false);
                            } else {
                                View emtpyView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.layout_loading_empty, null);
                                adLatestTheme.setEmptyView(emtpyView);
                            }
                        }
                    }
                    // Returns without touching the backing list, so an empty first page does not
                    // clear earlier rows.
                    return;
                }

                if (type == 0) {
                    if (isLoadMore) {
                        // Ends the loading state before appending the new batch.
                        adHotTheme.loadMoreComplete();
                        //去除重复数据
                        Set<TribeDetailTheme.DataEntity.InfoListEntity> set = new LinkedHashSet<TribeDetailTheme.DataEntity.InfoListEntity>(result.getData().infoList);
                        List<TribeDetailTheme.DataEntity.InfoListEntity> list = new ArrayList<>(set);
                        adHotTheme.addData(list);
                    } else {
                        mHotThemeList.clear();
                        mHotThemeList.addAll(infoListEntities);
                        if (adHotTheme != null) {
                            adHotTheme.notifyDataSetChanged();
                        }
                    }
                } else if (1 == type) {
                    if (isLoadMore) {
                        adLatestTheme.loadMoreComplete();
                        //去除重复数据
                        Set<TribeDetailTheme.DataEntity.InfoListEntity> set = new LinkedHashSet<TribeDetailTheme.DataEntity.InfoListEntity>(result.getData().infoList);
                        List<TribeDetailTheme.DataEntity.InfoListEntity> list = new ArrayList<>(set);
                        adLatestTheme.addData(list);
                    } else {
                        mLatestThemeList.clear();
                        mLatestThemeList.addAll(infoListEntities);
                        if (adLatestTheme != null) {
                            adLatestTheme.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Every failure shows the network error toast and marks load-more as failed, even when
            // the failed request was a first page.
            @Override
            public void onError(HttpException e, HttpResult<TribeDetailTheme.DataEntity> result) {
                ToastUtil.showMessage(R.string.net_error_remind);
                // Types 2 and 3 never reach loadTheme, so only the two topic adapters are handled
                // here.
                if (1 == type) {
                    if (adLatestTheme != null) {
                        adLatestTheme.loadMoreFail();
                    }
                } else if (type == 0) {
                    if (adHotTheme != null) {
                        adHotTheme.loadMoreFail();
                    }
                }
            }
        }).setParams(map).start();
    }

    public void loadQa(HashMap map, final boolean isLoadMore) {
        // Same endpoint as loadTheme; only the parameters built in loadData and the response model
        // differ.
        new HttpRequest("https://m.appsite.example/index/getTribeThemeList", new Callback<HttpResult<ObjTribeQa.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<ObjTribeQa.DataBean> result) {
                // Compares the fragment's type field, not the request, so results for any other
                // type are dropped.
                if (2 == type) {
                    List<ObjTribeQa.DataBean.InfoListBean> infoListBeen = result.getData().infoList;
                    if (infoListBeen == null || infoListBeen.size() == 0) {

                        if (adTribeQuestion != null) {
                            if (!isLoadMore) {
                                View emtpyView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.layout_loading_empty, null);
                                adTribeQuestion.setEmptyView(emtpyView);
                            } else {
                                adTribeQuestion.loadMoreEnd(false);
                            }
                        }
                        return;
                    }
                    if (isLoadMore) {
                        adTribeQuestion.loadMoreComplete();
                        //去除重复数据
                        Set<ObjTribeQa.DataBean.InfoListBean> set = new LinkedHashSet<ObjTribeQa.DataBean.InfoListBean>(result.getData().infoList);
                        List<ObjTribeQa.DataBean.InfoListBean> list = new ArrayList<>(set);
                        adTribeQuestion.addData(list);
                    } else {
                        mQuestionList.clear();
                        mQuestionList.addAll(infoListBeen);
                        if (adTribeQuestion != null) {
                            adTribeQuestion.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ObjTribeQa.DataBean> result) {
                ToastUtil.showMessage(R.string.net_error_remind);
                if (2 == type) {
                    if (adTribeQuestion != null) {
                        adTribeQuestion.loadMoreFail();
                    }
                }
            }
        }).setParams(map).start();
    }

    public void loadProject(HashMap map, final boolean isLoadMore) {
        new HttpRequest("https://m.appsite.example/index/getTribeThemeList", new Callback<HttpResult<ObjTribeProject.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<ObjTribeProject.DataBean> result) {
                if (3 == type) {
                    // Read through getInfoList, while the other two models expose an infoList
                    // field.
                    List<ObjTribeProject.DataBean.InfoListBean> infoListEntities = result.getData().getInfoList();
                    // A null list on a first load shows the empty layout directly, without the
                    // adapter null check used below.
                    if (infoListEntities == null && !isLoadMore) {
                        View emtpyView = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.layout_loading_empty, null);
                        adTribeProject.setEmptyView(emtpyView);
                        return;
                    }
                    // Remaining empty cases: an empty first page shows the empty layout, and a
                    // null or empty load-more page ends paging.
                    if (infoListEntities == null || infoListEntities.size() == 0) {
                        if (adTribeProject != null) {
                            if (!isLoadMore) {
                                View tmp = LayoutInflater.from(mContentView.getContext()).inflate(R.layout.layout_loading_empty, null);
                                adTribeProject.setEmptyView(tmp);
                            } else {
                                adTribeProject.loadMoreEnd(false);
                            }
                        }
                        return;
                    }
                    if (isLoadMore) {
                        // Same append path as the topic lists: finish loading, remove repeats
                        // within the batch, then addData.
                        adTribeProject.loadMoreComplete();
                        //去除重复数据
                        Set<ObjTribeProject.DataBean.InfoListBean> set = new LinkedHashSet<ObjTribeProject.DataBean.InfoListBean>(result.getData().getInfoList());
                        List<ObjTribeProject.DataBean.InfoListBean> list = new ArrayList<>(set);
                        adTribeProject.addData(list);
                    } else {
                        mProjectList.clear();
                        mProjectList.addAll(infoListEntities);
                        if (adTribeProject != null) {
                            adTribeProject.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ObjTribeProject.DataBean> result) {
                // Toasts on every failure, but only the project adapter is told that loading more
                // failed.
                ToastUtil.showMessage(R.string.net_error_remind);
                if (3 == type) {
                    if (adTribeProject != null) {
                        adTribeProject.loadMoreFail();
                    }
                }
            }
        }).setParams(map).start();
    }

    /**
     * Returns early on null. Otherwise it gives the list full-size layout params, default item
     * animations, a white background, a vertical linear layout and a drawable divider between
     * rows.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setBackgroundColor(DensityUtil.getColorResId(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new ItemDivider(this.getContext(), R.drawable.rcv_divider));
    }

    @Override
    public void onLoadMore(int type) {
        loadData(type, true);
    }
}
