/*
 * Shows a four-tab promotion screen. One request fetches every category, the result is split by
 * type into four lists, and a ViewPager of FragPromotionMore pages shows them while paging in more
 * items on demand. onCreate and reLoadData call loadData, and its success builds the pager once
 * through initViewPager. The inner AdPromotionPagerAdapter caches the fragment for each position
 * and hands each one its list. Position is the shared key, with 0 seminar, 1 class, 2 interview
 * and 3 activity, used alike by setItemData, loadMore and the share URL switch.
 */
package com.albetix.migrate.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.promotion.AdPromotion;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.fragment.FragPromotionMore;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.LoadMoreListener;
import com.albetix.migrate.model.tribe.ObjPromotion;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 移民攻略 */
public class AtPromotionMore extends BaseActivity implements LoadMoreListener {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private AdPromotionPagerAdapter pagerAdapter;
    /**
     * Selected tab position. It starts from the intent extra, is updated on each page change and
     * is applied once when the pager is first built.
     */
    private int index = 0;
    private String shareTitle = "【移民必看】示例网教你如何在移民路上顺风顺水";
    private String shareFriendTitle = "【移民必看】示例网教你如何在移民路上顺风顺水";
    private String shareDesc = "移民前中后的事情，这里居然全都有";
    /**
     * Share link for the current tab, replaced in onPageSelected; the initial value matches
     * position 0.
     */
    private String mShareUrl = "https://m.site.example/cnd/activity/seminar.html";
    private String mShareImg = "https://cache.site.example/images/share/logo.jpg";
    /**
     * Four tab titles, one per page; getCount returns its length and doDataclassification
     * overwrites entries with names from the response.
     */
    private String[] titles = {"专  题", "课  堂", "华人说海外", "活  动"};

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_promotion_more;
    }

    @Override
    public String getActionBarTitle() {
        return "移民攻略";
    }

    @Override
    protected boolean showCallInToolbar() {
        return true;
    }

    @Override
    protected boolean showShareInToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to the first tab when the extra is absent.
            index = intent.getIntExtra("promotion_more2_index", 0);
        }
        // The loading view stays until loadData's callback swaps in the success or retry view.
        containerView.showLoadingView();
        loadData(false);
    }

    @Override
    public void reLoadData() {
        super.reLoadData();
        loadData(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 marks a missing extra, which keeps the current tab. If the pager already exists
            // the tab is selected directly; otherwise index is only stored and initViewPager
            // selects it once the data arrives.
            int shortcutIndex = intent.getIntExtra("promotion_more2_index", -1);
            if (shortcutIndex != -1) {
                index = shortcutIndex;
                if (tab_layout != null) {
                    // tabs may not exist yet while data is still loading
                    TabLayout.Tab tab = tab_layout.getTabAt(shortcutIndex);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        }
    }

    /**
     * Runs only while pagerAdapter is null, so a later successful load neither rebuilds the tabs
     * nor replaces the lists. Each tab gets a custom view sized by getTabView, and the page
     * listener keeps index, the share URL and the shown fragment's data in step.
     */
    private void initViewPager(List<ObjPromotion.DataBean> mDatas) {
        if (pagerAdapter == null) {
            pagerAdapter = new AdPromotionPagerAdapter(getSupportFragmentManager(), mDatas);
            viewpager.setAdapter(pagerAdapter);
            tab_layout.setTabsFromPagerAdapter(pagerAdapter);
            tab_layout.setupWithViewPager(viewpager);
            // setupWithViewPager recreates the tabs from the adapter, so the custom views are
            // attached after it.
            for (int i = 0; i < tab_layout.getTabCount(); i++) {
                TabLayout.Tab tab = tab_layout.getTabAt(i);
                if (tab != null) {
                    View tabView = pagerAdapter.getTabView(i);
                    tab.setCustomView(tabView);
                }
            }
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Hands the newly selected fragment its list before the share URL and index
                    // are updated.
                    pagerAdapter.setItemData(position);
                    switch (position) {
                        case 0:
                            mShareUrl = "https://m.site.example/cnd/activity/seminar.html";
                            HnbAgent.onClickEvent("111011");
                            break;
                        case 1:
                            mShareUrl = "https://m.site.example/cnd/activity/class.html";
                            HnbAgent.onClickEvent("111012");
                            break;
                        case 2:
                            mShareUrl = "https://m.site.example/cnd/activity/interview.html";
                            HnbAgent.onClickEvent("111013");
                            break;
                        case 3:
                            mShareUrl = "https://m.site.example/cnd/activity/activity.html";
                            HnbAgent.onClickEvent("111014");
                            break;
                    }
                    index = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Applies the tab chosen by the intent; because of setupWithViewPager, selecting the
            // tab also moves the ViewPager.
            if (tab_layout.getTabAt(index) != null) {
                tab_layout.getTabAt(index).select();
            }
            // Also called directly, because reselecting the already current page 0 fires no page
            // change.
            pagerAdapter.setItemData(index);
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * 首次加载数据,初始化主要栏目列表,以后显示使用
     */
    private void loadData(final boolean isRefresh) {
        // Both callers pass false, so every outcome replaces the loading view; a body is passed on
        // only after state 0.
        HttpRequest httpRequest = new HttpRequest("https://m.site.example/Raiders/getIndex", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj != null) {
                    int state = obj.optInt("state");
                    // Only state 0 counts as success. A null body or any other state shows the
                    // retry view on a first load.
                    if (state == 0) {
                        if (!isRefresh) {
                            containerView.showSuccessView();
                        }
                        initViewPager(ObjPromotion.parsePromotionJson(obj));
                        return;
                    }
                }
                if (!isRefresh) {
                    containerView.showNotNetWorkView();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject obj) {
                // Shows the retry view whatever isRefresh is.
                containerView.showNotNetWorkView();
            }
        });
        httpRequest.start();
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData(final RecyclerView rv_list, String type) {
        // Needs both the list and a type; loadMore leaves the type empty for a position outside 0
        // to 3.
        if (rv_list == null || TextUtils.isEmpty(type)) {
            return;
        }
        // The cast expects each page list to use AdPromotion, whose footer count feeds the start
        // offset below.
        final AdPromotion adapter = (AdPromotion) rv_list.getAdapter();
        if (adapter == null) {
            return;
        }

        HttpRequest request = new HttpRequest("https://m.site.example/raiders/getInfoListByType", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj != null) {
                    int state = obj.optInt("state");
                    if (state == 0) {
                        // The footer loading state is cleared first; an empty or missing page then
                        // marks the list as finished instead of appending.
                        adapter.loadMoreComplete();
                        List<ObjPromotion.DataBean.InfoListBean> infoList = ObjPromotion.parsePromotionMoreJson(obj);
                        if (infoList != null && infoList.size() > 0) {
                            adapter.addData(infoList);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException e, JSONObject obj) {
                adapter.loadMoreFail();
            }
        });
        // Requests five items per page.
        request.addParam("num", "5");
        request.addParam("type", type);
        // The offset is the item count minus the footers plus one; for example, 11 items with 1
        // footer gives start 9.
        request.addParam("start", "" + (rv_list.getAdapter().getItemCount() - (adapter.getFooterLayoutCount()
                + 1)));
        request.start();
    }

    /**
     * Adapter that caches one FragPromotionMore per position in mFragments and holds the four
     * category lists they show.
     */
    public class AdPromotionPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps position to fragment; loadMore searches it to find which page a RecyclerView
         * belongs to.
         */
        private SparseArray<FragPromotionMore> mFragments = new SparseArray<>();

        private List<ObjPromotion.DataBean.InfoListBean> subjectList = new ArrayList<>();
        private List<ObjPromotion.DataBean.InfoListBean> classList = new ArrayList<>();
        private List<ObjPromotion.DataBean.InfoListBean> interviewList = new ArrayList<>();
        private List<ObjPromotion.DataBean.InfoListBean> actList = new ArrayList<>();
        public FragPromotionMore currentFragment;

        public AdPromotionPagerAdapter(FragmentManager fm, List<ObjPromotion.DataBean> jsonBean) {
            super(fm);
            setJsonString(jsonBean);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses a cached fragment before creating one, then gives it its list.
            FragPromotionMore fragPromotionMore = mFragments.get(position);
            if (fragPromotionMore == null) {
                fragPromotionMore = new FragPromotionMore();
                mFragments.put(position, fragPromotionMore);
            }
            setItemData(position);
            return fragPromotionMore;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can return a fragment restored by the FragmentManager without
            // calling getItem, so the map is refreshed here with the instance actually shown.
            FragPromotionMore fragment = (FragPromotionMore) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            setItemData(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public View getTabView(int position) {
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_text, null);
            view.setTextSize(14);
            view.setText(titles[position]);
            // Each tab gets its own text width plus a quarter of the space left over. With a
            // usable width of 1020px and 400px of total text, leftWidth is 155, so a 100px title
            // gets a 255px tab.
            float positionWidth = getMeasureTextWidth(view, titles[position]);
            int allWidth = getMeasureTextWidth(view, titles);
            int screenWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 20);
            int leftWidth = (screenWidth - allWidth) / 4;
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (positionWidth + leftWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Position 0 starts selected to match the pager's first page.
            if (position == 0) {
                view.setSelected(true);
            }
            return view;
        }

        /**
         * 计算文本的宽度，包括一个或多个
         */
        public int getMeasureTextWidth(TextView textView, String... strings) {
            // Each float width is added to an int, so the sum is truncated at each step: 10.6 then
            // 20.7 gives 10, then 30.
            TextPaint paint = textView.getPaint();
            int width = 0;
            for (String string : strings) {
                width += paint.measureText(string);
            }
            return width;
        }


        public void setJsonString(List<ObjPromotion.DataBean> jsonString) {
            doDataclassification(jsonString);
            // Called from the constructor, no fragment is cached yet, so this and notifyItem do
            // nothing; the lists reach fragments later through getItem, instantiateItem and
            // setItemData.
            AdPromotionPagerAdapter.this.setItemData(viewpager.getCurrentItem());
            notifyItem(viewpager.getCurrentItem());
        }

        public void notifyItem(int index) {
            if (mFragments.get(index) != null) {
                mFragments.get(index).notifyData();
            }
        }

        /**
         * Positions without a cached fragment, or outside 0 to 3, are skipped. The fragment also
         * receives this activity, which implements LoadMoreListener.
         */
        public void setItemData(int index) {
            switch (index) {
                case 0:
                    if (mFragments.get(0) != null) {
                        mFragments.get(0).setData(subjectList, AtPromotionMore.this);
                    }
                    break;
                case 1:
                    if (mFragments.get(1) != null) {
                        mFragments.get(1).setData(classList, AtPromotionMore.this);
                    }
                    break;
                case 2:
                    if (mFragments.get(2) != null) {
                        mFragments.get(2).setData(interviewList, AtPromotionMore.this);
                    }
                    break;
                case 3:
                    if (mFragments.get(3) != null) {
                        mFragments.get(3).setData(actList, AtPromotionMore.this);
                    }
                    break;
            }
        }

        /**
         * Null or empty input keeps the previous lists and titles. Titles are taken by position in
         * the response, while each list is chosen by its type, so a type outside the four known
         * ones still renames a tab but fills no list. titles has four slots, so the input is
         * expected to hold at most four beans.
         */
        public void doDataclassification(List<ObjPromotion.DataBean> beanList) {
            if (beanList == null || beanList.size() <= 0) {
                return;
            }
            subjectList.clear();
            classList.clear();
            interviewList.clear();
            actList.clear();
            for (int i = 0; i < beanList.size(); i++) {
                ObjPromotion.DataBean bean = beanList.get(i);
                String type = bean.getType();
                titles[i] = bean.getName();
                switch (type) {
                    case "class":
                        classList = bean.getInfoList();
                        break;
                    case "seminar":
                        subjectList = bean.getInfoList();
                        break;
                    case "interview":
                        interviewList = bean.getInfoList();
                        break;
                    case "activity":
                        actList = bean.getInfoList();
                        break;
                }
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the visible page's fragment for ViewPagerLinearLayout.
            currentFragment = (FragPromotionMore) object;
            super.setPrimaryItem(container, position, object);
        }

    }

    @Override
    public void loadMore(View view) {
        // Nothing can be paged before the first successful load.
        if (pagerAdapter == null) {
            return;
        }
        // Matches the requesting RecyclerView to its page by identity, then derives the type from
        // that page's position key.
        for (int i = 0; i < pagerAdapter.mFragments.size(); i++) {
            RecyclerView rv_list = pagerAdapter.mFragments.valueAt(i).getRecyclerView();
            if (rv_list != null && rv_list == view) {
                int currentItem = pagerAdapter.mFragments.keyAt(i);
                String type = "";
                switch (currentItem) {
                    case 0:
                        type = "seminar";
                        break;
                    case 1:
                        type = "class";
                        break;
                    case 2:
                        type = "interview";
                        break;
                    case 3:
                        type = "activity";
                        break;
                }
                loadMoreData(rv_list, type);
            }
        }
    }

    @Override
    protected void onShareAction() {
        super.onShareAction();
        HnbAgent.onClickEvent("111031");
        // Shares the fixed title and description together with the URL of the last selected tab.
        DialogFactory.shareDialogInstance2(activity, shareTitle, shareFriendTitle,
                shareDesc, mShareUrl, mShareImg);
    }


    @Override
    protected void onCallAction() {
        super.onCallAction();
        HnbAgent.onClickEvent("111032");
        // Opens the dialer with the official number from string resources.
        DialogFactory.openDial(this, getString(R.string.hnb_offical_telephone));
    }
}
