/*
 * Shows the user's tickets on three swipeable pages: unused, used and expired. Each page is filled
 * by its own network request. getTicketData resets three success flags and fires postRequest for
 * indexes 1 to 3. Each successful response refills one list and its tab title, and only when all
 * three flags are set does initUiAndData build the fragments, adapter and tabs and switch the
 * container to its success view. Any single request error switches to the error view, the toolbar
 * text action opens a rules dialog, and a tapped ticket is handed to JumpHelper with its jump URL.
 */
package com.albetix.migrate.activity.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.ticket.AdBase;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.dialog.CommonTipsDialog;
import com.albetix.migrate.fragment.FragForTicket;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.TicketInfo;
import com.albetix.migrate.model.TicketInfo.Ticket;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Title: AtMyTicket
 * <p/>
 * Description: 我的优惠券
 * <p/>
 */
public class AtMyTicket extends BaseActivity implements OnRecyclerItemListener{
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    /**
     * Set when the matching request has returned data in the current round. getTicketData clears
     * all three before firing requests, so pages are rebuilt only after a full fresh round.
     */
    private boolean successUnused = false;
    private boolean successUsed = false;
    private boolean successExpiring = false;
    /**
     * Tab titles in pager order: unused, used, expired. A count is updated from each response that
     * has data. For example, 5 unused tickets give 未使用(5).
     */
    private String[] titles = {"未使用(0)", "已使用(0)", "已过期(0)"};

    /**
     * Created on the first full load and reused afterwards; on reloads its fragments and titles
     * are replaced.
     */
    private AdBase adapter;
    /**
     * Backing lists for the three pages. Each is cleared and refilled by its own response, so a
     * reload replaces rather than appends. They are handed to the fragments cast to ArrayList,
     * which matches how they are created here.
     */
    private List<Ticket> expiredList = new ArrayList<>();
    private  List<Ticket> unusedList = new ArrayList<>();
    private List<Ticket> usedList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_ticket;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.ticket_type);
    }

    @Override
    protected String showTextInToolbar() {
        return getString(R.string.ticket_rules);
    }

    /**
     * Built on the first text action and reused for later taps.
     */
    private CommonTipsDialog tipsDialog;
    @Override
    protected void onTextAction() {
        super.onTextAction();
        if (tipsDialog == null) {
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.ticket_rules_title));
            args.putString("content",  getString(R.string.ticket_use_rules));
            args.putString("button",  getString(R.string.ticket_rules_know));
            tipsDialog = new CommonTipsDialog(this, args, null);
        }
        // Showing is skipped unless UtilUI reports this activity as running.
        if (UtilUI.actIsRunning(this))
            tipsDialog.show();
    }

    @Override
    public void reLoadData() {
        // Retry path from the base class; it starts a full new three-request round.
        super.reLoadData();
        getTicketData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited activity reference only if the base class left it empty.
        if (activity == null) {
            activity = this;
        }
        // Views must be bound before getTicketData, because its callbacks later use viewPager and
        // tabLayout.
        ButterKnife.bind(this);
        getTicketData();
        // Only on devices with a navigation bar does AndroidWorkaround adjust the content root.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            View root = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(root);
        }
    }

    /**
     * Requests one ticket category; index picks the list and title to update: 1 unused, 2 used, 3
     * expired. Caching is off in both the callback and the request, so each round reflects the
     * server's current state.
     */
    public void postRequest(String url, final int index) {
        HttpRequest httpRequest = new HttpRequest(url, new Callback<HttpResult<TicketInfo.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<TicketInfo.DataBean> result) {
                // A response without a data object or ticket list is ignored and leaves its flag
                // false, so that round never reaches initUiAndData and the loading view stays.
                if (result.getData() != null && result.getData().getData() != null) {
                    List<Ticket> tickets = result.getData().getData();
                    switch (index) {
                        case 1:
                            unusedList.clear();
                            successUnused = true;
                            // Example: 3 tickets for index 2 give usedList size 3 and the title
                            // 已使用(3). An empty list still sets the flag and gives 已使用(0).
                            if (tickets.size() > 0) {
                                unusedList.addAll(tickets);
                            }
                            titles[0] = "未使用(" + unusedList.size() + ")";
                            break;
                        case 2:
                            usedList.clear();
                            successUsed = true;
                            if (tickets.size() > 0) {
                                usedList.addAll(tickets);
                            }
                            titles[1] = "已使用(" + usedList.size() + ")";
                            break;
                        case 3:
                            expiredList.clear();
                            successExpiring = true;
                            if (tickets.size() > 0) {
                                expiredList.addAll(tickets);
                            }
                            titles[2] = "已过期(" + expiredList.size() + ")";
                            break;
                    }
                    // Responses can arrive in any order, and whichever of the three completes last
                    // triggers the build.
                    if (successUnused && successExpiring && successUsed) {
                        initUiAndData();
                        containerView.showSuccessView();
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<TicketInfo.DataBean> errorResult) {
                // One failed category is enough to show the error view for the whole screen, even
                // if the others succeed.
                e.printStackTrace();
                containerView.showErrorView();
            }

            @Override
            protected boolean shouldBeCache(HttpResult<TicketInfo.DataBean> response) {
                return false;
            }
        });
        httpRequest.setCacheable(false);
        httpRequest.start();
    }

    /**
     * Also reached through reLoadData and refreshData.
     */
    public void getTicketData() {
        // When offline, no request is sent; a toast and the no-network view are shown instead.
        if (UtilWeb.isOnline(this)) {
            containerView.showLoadingView();
            successUnused = false;
            successUsed = false;
            successExpiring = false;
            // Sends index 1, 2 and 3, matching the cases in postRequest.
            for (int i = 0; i < 3; i++) {
                int index = i + 1;
                String url = TicketInfo.getRequestUrl(index);
                postRequest(url, index);
            }
        } else {
            ToastUtil.showMessage(R.string.net_error_remind);
            containerView.showNotNetWorkView();
        }
    }

    /**
     * Builds new fragments on every full round from the current lists.
     */
    private void initUiAndData() {
        initView();
        FragForTicket unusedFrag = FragForTicket.newInstance(TicketInfo.TICKET_UNUSED, (ArrayList)unusedList);
        unusedFrag.setOnRecyclerItemListener(this);
        FragForTicket usedFrag = FragForTicket.newInstance(TicketInfo.TICKET_USED, (ArrayList)usedList);
        usedFrag.setOnRecyclerItemListener(this);
        FragForTicket expiredFrag = FragForTicket.newInstance(TicketInfo.TICKET_EXPIRED, (ArrayList)expiredList);
        expiredFrag.setOnRecyclerItemListener(this);
        // The first build registers fragments and titles one by one. Later builds swap all three
        // at once, with titles in the same order as the fragments. The adapter is then set again
        // and the tab layout relinked so that pager and tabs show the new pages.
        if (adapter == null) {
            adapter = new AdBase(getSupportFragmentManager());
            adapter.addFragment(unusedFrag, titles[0]);
            adapter.addFragment(usedFrag, titles[1]);
            adapter.addFragment(expiredFrag, titles[2]);
        } else {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(unusedFrag);
            fragments.add(usedFrag);
            fragments.add(expiredFrag);
            adapter.setFragments(fragments, Arrays.asList(titles));
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Resets the tab strip with placeholder tabs and colors, and replaces the pager's page
     * listener.
     */
    private void initView() {
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("未使用(0)"));
            tabLayout.addTab(tabLayout.newTab().setText("已过期(0)"));
            tabLayout.addTab(tabLayout.newTab().setText("已使用(0)"));
            tabLayout.setTabTextColors(Color.parseColor("#000000"),Color.parseColor("#3fa2ff"));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3fa2ff"));
        }
        if (viewPager != null) {
            // Clearing first keeps each rebuild from stacking another listener, which would send
            // the page event more than once per swipe.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page position sends its own click event code to HnbAgent.
                    switch (position) {
                        case 0:
                            //未使用
                            HnbAgent.onClickEvent("106011");
                            break;
                        case 1:
                            //已使用
                            HnbAgent.onClickEvent("106012");
                            break;
                        case 2:
                            //已过期
                            HnbAgent.onClickEvent("106013");
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    public void onItemClickListener(Object data, int position) {
        // data comes from the fragments and is cast to Ticket; null is ignored. The ticket id goes
        // with the click event, then the jump URL is passed as a one-element array.
        if (data != null) {
            Ticket ticket = (Ticket) data;
            HnbAgent.onClickEvent("106021",
                    "coupon_id", ticket.getId());
            String jumpUrl = ticket.getJumpurl();
            JumpHelper.getInstance().dealWithJumpUrl(AtMyTicket.this, null, new String[]{jumpUrl});
        }
    }

    /**
     * Public entry point that starts a fresh load round.
     */
    public void refreshData() {
        getTicketData();
    }
}
