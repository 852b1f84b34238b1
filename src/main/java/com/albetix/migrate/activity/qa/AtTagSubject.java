/*
 * Shows one list of questions filtered by the tags passed in the intent, using AtHnbQa's
 * question-list request with ById and the resolved tag names as labels. onCreate first turns the
 * raw parameters into tag names, then builds the adapter, then makes the first request. That order
 * matters because the adapter receives an array snapshot of the names, and the request callback
 * reads tagNames. Refresh replaces the list and load-more appends unseen questions, while the
 * container switches between the loading, empty, error and success views based on the results.
 */
package com.albetix.migrate.activity.qa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.qa.AdQa;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.request.RequestQaControl;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.qa.Qa;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 标签下的问题列表：顶部显示标签名，下面是带这些标签的问题，可下拉刷新、上拉加载。
 * 参数（EXTRA_KEY 数组）为标签，可以是标签id、标签名，或 "/xxx/标签.html" 形式的路径。
 */
public class AtTagSubject extends BaseActivity implements OnRecyclerItemListener {

    private static final int PAGE_NUM = 10;// 每页条数

    @BindView(R.id.recycler_sub)
    HnbRecyclerView recycler_sub;

    /**
     * Shared with the adapter through the bundle, so it is changed in place and never reassigned.
     */
    private final ArrayList<Qa.Question> questions = new ArrayList<>();
    /**
     * Filled only by initTags during onCreate; it holds no empty entry and no name twice.
     */
    private final List<String> tagNames = new ArrayList<>();
    private final RequestQaControl requestQaControl = new RequestQaControl();
    private AdQa adapter;

    @Override
    public String getActionBarTitle() {
        return getString(R.string.qa_label);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_tag_subject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTags(getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key"));
        // With no usable tags the default action-bar title stays.
        if (!tagNames.isEmpty()) {
            setToolbarTitle(UtilStr.getConnectString(tagNames));
        }
        initRecyclerView();
        containerView.showLoadingView();
        loadData(false);
    }

    /**
     * 参数转成标签名：是缓存里某个标签的id时换成名称，路径形式取文件名
     */
    private void initTags(String[] params) {
        // No extra at all leaves tagNames empty, and the request then goes out with an empty label
        // list.
        if (params == null) return;
        List<ObjTag> allTags = UtilList.getObjTagList(AgSP.getStringFromSP(context, "key_qa_tag_json", ""));
        for (String param : params) {
            if (TextUtils.isEmpty(param)) continue;
            String label = param;
            // A path is cut down to its last segment and then loses its ".html" suffix; for
            // example "/a/visa.html" becomes "visa", while a plain "visa" passes through
            // unchanged.
            if (label.contains("/")) {
                label = label.substring(label.lastIndexOf("/") + 1);
            }
            if (label.endsWith(".html")) {
                label = label.substring(0, label.length() - ".html".length());
            }
            // If getTagName returns a name for this label from the cached tags, that name replaces
            // the label; otherwise the label is kept as given.
            String name = UtilStr.getTagName(allTags, label);
            label = TextUtils.isEmpty(name) ? label : name;
            // Duplicates that appear after resolving, such as an id and the name it maps to, are
            // kept only once.
            if (!TextUtils.isEmpty(label) && !tagNames.contains(label)) {
                tagNames.add(label);
            }
        }
    }

    private void initRecyclerView() {
        recycler_sub.setLayoutManager(new LinearLayoutManager(this));
        // 第一行显示标签名，数据直接使用 questions 列表
        Bundle bundle = new Bundle();
        bundle.putSerializable("qa", questions);
        // The adapter gets an array copy made at this moment, which is why initTags must already
        // have run.
        bundle.putStringArray("subject", tagNames.toArray(new String[0]));
        adapter = new AdQa(this, Qa.SUBJECT, bundle, this);
        recycler_sub.setAdapter(adapter);
        recycler_sub.setLoadingListener(new HnbRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
    }

    /**
     * @param isLoadMore true 加载下一页，false 重新加载第一页
     */
    private void loadData(final boolean isLoadMore) {
        // The offset equals the count already shown, for example 20 after two full batches.
        int start = isLoadMore ? questions.size() : 0;
        requestQaControl.requestQaData(AtHnbQa.URL_QA_LIST, RequestQaControl.ById, start, PAGE_NUM,
                requestQaControl.new QaDataCallback() {
                    @Override
                    public List<String> getTagLabels() {
                        return tagNames;
                    }

                    @Override
                    public void onSuccess(LinkedHashSet<Qa.Question> response) {
                        if (response == null) {
                            onLoadFailed(isLoadMore);
                            return;
                        }
                        if (isLoadMore) {
                            // 去掉已经显示过的问题
                            for (Qa.Question question : response) {
                                if (!questions.contains(question)) {
                                    questions.add(question);
                                }
                            }
                            recycler_sub.loadMoreComplete();
                        } else {
                            questions.clear();
                            questions.addAll(response);
                            recycler_sub.refreshComplete();
                        }
                        adapter.notifyDataSetChanged();
                        // Checked after the merge, so an empty first batch shows the no-data view,
                        // while an empty load-more on a non-empty list keeps the list.
                        if (questions.isEmpty()) {
                            containerView.showNoDataView();
                        } else {
                            containerView.showSuccessView();
                        }
                        // Any batch shorter than PAGE_NUM, such as 3, stops further load-more.
                        if (response.size() < PAGE_NUM) {
                            recycler_sub.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError(HttpException e, LinkedHashSet<Qa.Question> response) {
                        onLoadFailed(isLoadMore);
                    }
                });
    }

    private void onLoadFailed(boolean isLoadMore) {
        ToastUtil.showMessage(R.string.net_error_remind);
        if (isLoadMore) {
            recycler_sub.setLoadError(true);
        } else {
            recycler_sub.refreshComplete();
            // The error view replaces the list only when there is nothing to show; otherwise the
            // old questions stay and only the toast appears.
            if (questions.isEmpty()) {
                containerView.showErrorView();
            }
        }
    }

    @Override
    public void reLoadData() {
        loadData(false);
    }

    /**
     * 咨询按钮
     */
    @OnClick(R.id.ib_select_call)
    public void onClick(View view) {
        HnbAgent.onClickEvent("160013", "colour", AgSP.getStringFromSP(context, "button_color", ""));
        DialogFactory.getConsultDialog(activity, containerView, getWebPageUrl());
    }

    @Override
    public void onItemClickListener(Object o, int type) {
        // Only question and answer clicks do anything here, since openQuestionOrAnswerer ignores
        // every other type.
        AtHnbQa.openQuestionOrAnswerer(this, o, type);
    }
}
