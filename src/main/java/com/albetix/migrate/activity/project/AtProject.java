/*
 * Shows migration projects as one swipeable tab per country, using a tab list fetched from the
 * server. requestData triggers getAllTabs, and a successful response is passed to initAllTab,
 * which builds one FragProjectTab page per entry except the first. If the launching intent carries
 * a "country_name" extra, the matching page is preselected. The full list is kept in nationList so
 * the all-nation picker can be opened with it, and the page position it returns is applied in
 * onActivityResult.
 */
package com.albetix.migrate.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.albetix.migrate.base.BaseLoadActivity;
import com.albetix.migrate.fragment.FragProject;
import com.albetix.migrate.fragment.FragProjectTab;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.project.ProjectTab;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.statusUtils.StatusBarUtil;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

public class AtProject extends BaseLoadActivity {
    @BindView(R.id.space) Space space;
    @BindView(R.id.tablayout) TabLayout mTablayout;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    /**
     * Request code for the picker started from onClick; onActivityResult only reacts to results
     * carrying this code.
     */
    private int REQUEST_GET_INDEX = 101;
    private String TAG = getClass().getSimpleName();
    /**
     * Full tab list including the first entry, which gets no page; stays null until tabs load, so
     * the picker button does nothing before then.
     */
    private ArrayList<ProjectTab.DataBean> nationList;
    private String countryName;
    public static FragProject newInstance() {
        return new FragProject();
    }

    @Override public String getActionBarTitle() {
        return super.getActionBarTitle();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn under the status bar, so the space view below is resized to the status
        // bar height to push the tabs clear of it.
        Sofia.with(this).invasionStatusBar();
        Sofia.with(this).statusBarBackground(getResources().getColor(R.color.white));
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) space.getLayoutParams();
        layoutParams.height = statusBarHeight;
        space.setLayoutParams(layoutParams);
    }

    @Override public void afterGetPermission() {
        // The tag is set before initData, which leads to requestData and the tab request.
        requestTag = getClass().getSimpleName();
        initData();
    }

    @Override protected void requestData() {
        getAllTabs();
    }

    public void getAllTabs() {
        // On success, tabs are built first and tag 0 is then reported to the inherited callback;
        // any failure reports tag 2 and ignores the exception.
        HttpRequest mHttp = new HttpRequest(AppConfig.URL_PROJECT_GET_TAB,
                new Callback<HttpResult<List<ProjectTab.DataBean>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<ProjectTab.DataBean>> object) {
                        initAllTab(object.getData());
                        callback.onSuccess(0, null);
                    }

                    @Override
                    public void onError(HttpException e, HttpResult<List<ProjectTab.DataBean>> object) {
                        callback.onError(2, null);
                    }
                });
        mHttp.start();
    }

    /**
     * A null list leaves the screen without tabs but still reports success to the callback.
     */
    private void initAllTab(List<ProjectTab.DataBean> list) {
        if (list == null) return;
        // Copied into an ArrayList because the picker intent needs a parcelable ArrayList.
        nationList = new ArrayList<>(list);
        AdTribeDetail adapter = new AdTribeDetail(getSupportFragmentManager());
        // Tabs start from the second entry, so tab positions are shifted by one
        for (int i = 1; i < list.size(); i++) {
            String f_id = list.get(i).f_id;
            mTablayout.addTab(mTablayout.newTab().setText(list.get(i).f_name_short_cn));
            FragProjectTab pro = FragProjectTab.newInstance(f_id, 0);
            pro.setTabTitle(list.get(i).f_name_short_cn);
            // Each page reports its own loading to this activity through the inherited
            // load-listener callbacks.
            pro.setLoadListener(this);
            adapter.addFragment(pro, list.get(i).f_name_short_cn);
        }

        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);

        // Without a "country_name" extra the pager stays on its first page.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras()
                .containsKey("country_name")) return;
        countryName = getIntent().getExtras().getString("country_name");
        // The search runs over the full list, so an index i maps to page i - 1. For example, with
        // [A, B, C] the pages are B and C, so "C" at i = 2 selects page 1, while "A" at i = 0 has
        // no page and falls back to page 0. If no name matches, the selection is left unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).f_name_short_cn.equals(countryName)) {
                if (i > 0) {
                    mViewPager.setCurrentItem(i - 1);
                } else {
                    mViewPager.setCurrentItem(0);
                }
                return;
            }
        }
    }

    @OnClick({ R.id.ib_nation_all, R.id.ib_back }) public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_nation_all) {
            // No tabs have loaded yet, so there is nothing to pick from.
            if (nationList == null || nationList.size() <= 0) return;
            HnbDCAgent.onNewClickEvent("100", "220001", "0", "");
            Intent intent = new Intent(this, AtProjectAllNation.class);
            // Passing this class's name makes the picker hide the first entry, so the picker shows
            // the same entries as the tabs.
            intent.putExtra("com.albetix.albetix.intent_extra_key", getClass().getSimpleName());
            intent.putParcelableArrayListExtra(AtProjectAllNation.ALL_NATION, nationList);
            startActivityForResult(intent, REQUEST_GET_INDEX);
        } else if (id == R.id.ib_back) {
            onBackPressed();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GET_INDEX && resultCode == RESULT_OK) {
            // A missing "index" extra defaults to 0, the first page. The value is used directly as
            // a page position.
            int index = data.getIntExtra("index", 0);
            mViewPager.setCurrentItem(index, true);
        }
    }

    @Override public void onSuccess(int tag, Object object) {
        super.onSuccess(tag, object);
    }

    @Override public void onError(int tag, String object) {
        super.onSuccess(tag, object);
        // Replaces the content with the error view once the tab request has failed.
        containerView.showErrorView();
    }

    @Override protected boolean needToolbar() {
        return false;
    }

    @Override public int getContentViewId() {
        return R.layout.layout_at_project;
    }
}
