package com.albetix.migrate.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.base.CommonOperate;
import com.albetix.migrate.fragment.FragNotice;
import com.albetix.migrate.fragment.message.RecentContactsFragment;
import com.albetix.migrate.listener.STaskNetListener;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.UtilUI;
import com.androidkun.xtablayout.XTabLayout;

/**
 * 消息中心（我的 -> 信封进入）：消息（项目进度等）、通知两个tab
 */
public class MessageActivity extends BaseActivity {

    private static final String PROJECT_LIST_URL = "https://m.appsite.example/transact/list?_is_show_native_top_menu_share=0&_is_show_native_top_menu_tel=1";

    private RecentContactsFragment mContactsFragment;
    private FragNotice mNoticeFragment;
    private MessagePagerAdapter mAdapter;
    private int mNoticeUnread;//未读通知数，显示在tab上

    @Override
    public int getContentViewId() {
        //上面tab、下面ViewPager，与我的收藏同一布局
        return R.layout.layout_at_my_favorite;
    }

    @Override
    public String getActionBarTitle() {
        return "消息中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mNoticeUnread = AgSP.getIntFromSP(AppConfig.NOTICE_UNREAD_NUM, 0);
        mContactsFragment = new RecentContactsFragment();
        mContactsFragment.setLoadFinishCallback(type -> initProjectItem());
        mNoticeFragment = FragNotice.Companion.newInstance();
        //通知页设为已读后刷新tab上的数字
        mNoticeFragment.setStateChangeListener(num -> {
            mNoticeUnread = num;
            mAdapter.notifyDataSetChanged();
        });

        ViewPager viewPager = findViewById(R.id.viewPager);
        mAdapter = new MessagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        XTabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#3fa2ff"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3fa2ff"));
        //tab文字取自Adapter的getPageTitle
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 项目进度一栏：显示未读数，点击去办理中的项目列表
     */
    private void initProjectItem() {
        int projectNum = AgSP.getIntFromSP(AppConfig.PROJECT_UNREAD_NUM, 0);
        TextView tvSum = mContactsFragment.getmTvProjectSum();
        tvSum.setText(String.valueOf(projectNum));
        tvSum.setVisibility(projectNum > 0 ? View.VISIBLE : View.GONE);
        mContactsFragment.getrl_home_project().setOnClickListener(v -> {
            //有未读才去清除，成功后把本地未读数清零
            if (AgSP.getIntFromSP(AppConfig.PROJECT_UNREAD_NUM, 0) > 0) {
                CommonOperate.INSTANCE.clearNotice("project", new STaskNetListener() {
                    @Override
                    public void onTaskCompleted(String result) {
                        AgSP.putIntToSP(AppConfig.PROJECT_UNREAD_NUM, 0);
                        tvSum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTaskFailed(String result) {
                    }
                });
            }
            UtilUI.startActCheckState(MessageActivity.this, AtWebViewDefault.class, false, "AtMain", new String[]{PROJECT_LIST_URL, "", ""});
        });
    }

    private class MessagePagerAdapter extends FragmentPagerAdapter {

        MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 通知页不能放第一个：它在setUserVisibleHint里取View，第一页此时View还没创建
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? mContactsFragment : mNoticeFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "消息";
            }
            return mNoticeUnread > 0 ? "通知(" + mNoticeUnread + ")" : "通知";
        }
    }
}
