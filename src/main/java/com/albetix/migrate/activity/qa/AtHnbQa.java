/*
 * Home screen for questions, built as a pager of lists. The first page is the featured list, and
 * one more page per tag category is added later from the cached or downloaded tag JSON. Each
 * QaPage owns its own recycler view, adapter and question list, and the pager adapter only
 * attaches and detaches those prebuilt views. A page is fetched the first time it is selected,
 * then refreshed or extended through its recycler view's pull callbacks. All of these go through
 * loadData, which takes its start offset from how many questions the page already holds and writes
 * results and failures back into the same page object the request was made for.
 */
package com.albetix.migrate.activity.qa;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.adapter.qa.AdQa;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.request.RequestQaControl;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.qa.Qa;
import com.albetix.migrate.model.tribe.Expert;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.recyclerview.HnbRecyclerView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 问答首页：顶部搜索框和“提问”，下面按标签分页显示问题列表。
 * 第一页为“精选”（带评估提示和专家条），其余每页为一个标签分类下的问题。
 */
public class AtHnbQa extends BaseActivity implements OnRecyclerItemListener {

    /**
     * 问题列表接口（参数 start、num、labels）
     */
    public static final String URL_QA_LIST = "https://m.qa-portal.example/Qa_App/getQuestionList";
    /**
     * Used both as the request size and as the threshold for deciding that no further batches
     * exist.
     */
    private static final int PAGE_NUM = 10;// 每页条数

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll_qa_root)
    LinearLayout ll_qa_root;
    @BindView(R.id.tv_ask)
    TextView tv_ask;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.unuseView)
    View unuseView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.div_line)
    View div_line;

    /**
     * Index 0 is always the featured page created in onCreate, and several checks rely on
     * pages.get(0) being that page; tag pages are only ever appended after it by addTagPages.
     */
    private final List<QaPage> pages = new ArrayList<>();
    private QaPagerAdapter pagerAdapter;
    private final RequestQaControl requestQaControl = new RequestQaControl();

    @Override
    public String getActionBarTitle() {
        return getString(R.string.qa_label);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_hnb_qa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 搜索框只用来跳转搜索页，不弹键盘
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);

        // The featured page must exist before the adapter is set so the pager has an item to show;
        // its null labels mark it as the untagged list in loadData.
        pages.add(new QaPage("精选", Qa.JING_XUAN, null));
        pagerAdapter = new QaPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 切到某一页时才加载这一页
                QaPage page = pages.get(position);
                if (!page.loaded) {
                    loadData(page, false);
                }
            }
        });
        // The full-screen loading view belongs to the first page only; onSuccess replaces it with
        // the list, or onLoadFailed replaces it with the error view.
        containerView.showLoadingView();
        // Loaded directly because the page-change listener fires only when the selection changes,
        // so it never runs for the initially shown page 0.
        loadData(pages.get(0), false);
        initTagPages();
    }

    /**
     * 标签分类来自缓存的问答标签（key_qa_tag_json），没有缓存时先下载
     */
    private void initTagPages() {
        // The empty-string default stands for no cached tags, which sends this down the download
        // path.
        String tagJson = AgSP.getStringFromSP(context, "key_qa_tag_json", "");
        if (TextUtils.isEmpty(tagJson)) {
            UtilWeb.downloadTAG(this, "https://m.app-host.example/qa_question/tag", new STaskNetListener() {
                @Override
                public void onTaskCompleted(String data) {
                    addTagPages(data);
                }

                // A failed download adds nothing, so the screen keeps only the featured page.
                @Override
                public void onTaskFailed(String error) {
                }
            });
        } else {
            addTagPages(tagJson);
        }
    }

    private void addTagPages(String tagJson) {
        String[] categories = UtilList.getQaTagKeys(tagJson);
        // The size check makes this run at most once per activity: once tag pages exist, any later
        // call does nothing.
        if (categories == null || categories.length == 0 || pages.size() > 1) {
            return;
        }
        List<ObjTag> allTags = UtilList.getObjTagList(tagJson);
        for (String category : categories) {
            List<ObjTag> tags = UtilList.getTagByCategory(allTags, category);
            // Categories without tags get no page, so there can be fewer tag pages than
            // categories.
            if (tags == null || tags.size() == 0) continue;
            List<String> labels = new ArrayList<>();
            for (ObjTag tag : tags) {
                labels.add(tag.getTagName());
            }
            pages.add(new QaPage(category, Qa.SHAI_XUAN, labels));
        }
        // TabLayout was set up with this pager, so it rebuilds its tabs from the adapter after
        // this notification.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * @param isLoadMore true 加载下一页，false 重新加载第一页
     */
    private void loadData(final QaPage page, final boolean isLoadMore) {
        // Marked when the request starts, not when it succeeds, so selecting the page again while
        // a request is running does not send a second one.
        page.loaded = true;
        // The next batch starts at the current list size; with 10 questions shown, a load-more
        // asks for start 10 and num 10.
        int start = isLoadMore ? page.questions.size() : 0;
        // The featured page sends an empty label type; tag pages send ById together with the label
        // names returned by getTagLabels.
        String labelType = page.labels == null ? "" : RequestQaControl.ById;
        requestQaControl.requestQaData(URL_QA_LIST, labelType, start, PAGE_NUM, requestQaControl.new QaDataCallback() {
            @Override
            public List<String> getTagLabels() {
                return page.labels;
            }

            @Override
            public void onSuccess(LinkedHashSet<Qa.Question> response) {
                if (response == null) {
                    onLoadFailed(page, isLoadMore);
                    return;
                }
                // Only the first page was covered by the loading view, so only its results switch
                // the container to the success view.
                if (page == pages.get(0)) {
                    containerView.showSuccessView();
                }
                if (isLoadMore) {
                    // 去掉已经显示过的问题
                    for (Qa.Question question : response) {
                        if (!page.questions.contains(question)) {
                            page.questions.add(question);
                        }
                    }
                    page.recyclerView.loadMoreComplete();
                } else {
                    page.questions.clear();
                    page.questions.addAll(response);
                    page.recyclerView.refreshComplete();
                }
                page.adapter.notifyDataSetChanged();
                // A short batch, such as 7 of 10, ends paging; the check uses the raw response
                // size, not the number left after dropping duplicates.
                if (response.size() < PAGE_NUM) {
                    page.recyclerView.setNoMore(true);
                }
            }

            @Override
            public void onError(HttpException e, LinkedHashSet<Qa.Question> response) {
                onLoadFailed(page, isLoadMore);
            }
        });
    }

    private void onLoadFailed(QaPage page, boolean isLoadMore) {
        ToastUtil.showMessage(R.string.net_error_remind);
        // A failed load-more keeps the current list and marks the footer as failed; a failed
        // refresh just ends the refresh state.
        if (isLoadMore) {
            page.recyclerView.setLoadError(true);
        } else {
            page.recyclerView.refreshComplete();
            // 精选页首次加载失败时整页显示重试
            if (page == pages.get(0) && page.questions.isEmpty()) {
                containerView.showErrorView();
            }
        }
    }

    @Override
    public void reLoadData() {
        // Retry from the full-screen error view always reloads the featured page from the start.
        loadData(pages.get(0), false);
    }

    @OnClick({R.id.tv_ask, R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ask:
                // 提问需要登录
                UtilUI.startActCheckState(this, AtAsk.class, false, "AtAsk", null);
                break;
            case R.id.et_search:
                UtilUI.startBaseSearch(this, "https://m.migrate-site.example/search/qa?words=", "AtQaSearch");
                break;
        }
    }

    /**
     * 问题列表里的点击（也用于标签页）：问题打开详情，回答打开答主主页
     */
    static void openQuestionOrAnswerer(Activity activity, Object o, int type) {
        if (type == THEME && o instanceof Qa.Question) {
            UtilUI.startActivity(activity, AtQAComment.class,
                    AppConfig.URL_PREFIX_QA_DETAIL + ((Qa.Question) o).getQuestionid() + ".html", "", "");
        } else if (type == ANSWER && o instanceof Qa.AnswerInfo) {
            UtilUI.startOthersActivity(activity, ((Qa.AnswerInfo) o).getUid());
        }
    }

    @Override
    public void onItemClickListener(Object o, int type) {
        switch (type) {
            case THEME:
            case ANSWER:
                openQuestionOrAnswerer(this, o, type);
                break;
            case EXPERT:
                // A payload that is not an expert is ignored, so a mismatched type and object do
                // nothing.
                if (o instanceof Expert.DataBean.SpecialBean) {
                    // 向该专家提问：专家id、名字
                    Expert.DataBean.SpecialBean expert = (Expert.DataBean.SpecialBean) o;
                    HnbAgent.onClickEvent("132002");
                    UtilUI.startActCheckState(this, AtAsk.class, false, "AtAsk",
                            new String[]{expert.getUserid(), expert.getName(), ""});
                }
                break;
            case EXPERT_MORE:
                UtilUI.startActivity(this, AtSpecialistLists.class);
                break;
        }
    }

    /**
     * 一页问题列表
     */
    private class QaPage {
        /**
         * Each page lives for the whole activity, so its title, labels and loaded questions
         * outlast the pager detaching its view.
         */
        final String title;
        final List<String> labels;// 标签名称，精选页为 null
        final ArrayList<Qa.Question> questions = new ArrayList<>();
        final HnbRecyclerView recyclerView;
        final AdQa adapter;
        /**
         * Set by loadData the first time a request is made for this page, and checked by the
         * page-change listener to skip pages already requested.
         */
        boolean loaded;

        QaPage(String title, int contentType, List<String> labels) {
            this.title = title;
            this.labels = labels;
            // The recycler view is built here, not in the pager adapter, so the pager only
            // attaches and detaches it and the loaded questions stay with it.
            recyclerView = new HnbRecyclerView(AtHnbQa.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(AtHnbQa.this));
            // 适配器直接使用 questions 这个列表，刷新数据后通知即可
            Bundle bundle = new Bundle();
            bundle.putSerializable("qa", questions);
            adapter = new AdQa(AtHnbQa.this, contentType, bundle, AtHnbQa.this);
            recyclerView.setAdapter(adapter);
            // Pull-to-refresh reloads this page from offset 0, and pull-up appends to this page
            // only.
            recyclerView.setLoadingListener(new HnbRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadData(QaPage.this, false);
                }

                @Override
                public void onLoadMore() {
                    loadData(QaPage.this, true);
                }
            });
        }
    }

    private class QaPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count grows once, when addTagPages appends the tag pages.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view comes from the page itself, so instantiating the same position again
            // reattaches the same recycler view with the same data.
            View view = pages.get(position).recyclerView;
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the page keeps it for the next instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels: the featured page's fixed title, then each tag category
            // name.
            return pages.get(position).title;
        }
    }
}
