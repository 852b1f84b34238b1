/*
 * Two-tab classroom screen whose ViewPager shows the two fragments in array order, with tab titles
 * set by index to match. It draws a white status bar with content extended beneath it, and pushes
 * the title bar down by the status bar height. The fields are used right after super.onCreate, so
 * they must be bound by then; the layout comes from getContentViewId.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.FragmentAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.fragment.ChineseSayFragment;
import com.albetix.migrate.fragment.ImmigrantClassFragment;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.yanzhenjie.sofia.Sofia;

public class ClassRoomActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_layout)
    View titleLayout;
    /**
     * Order fixes tab positions: index 0 is the immigrant class, index 1 the Chinese say class, as
     * the titles below assume.
     */
    private Fragment[] fragments = {new ImmigrantClassFragment(), new ChineseSayFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#6E93F1"));
        tabLayout.setSelectedTabIndicatorHeight(4);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#6E93F1"));
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Titles are set after setupWithViewPager so they are applied to the tabs that exist once
        // the pager is linked.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.immigrant_class));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.chinese_say_class));

        /* 白色状态栏，内容延伸到状态栏下方 */
        Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();
        // With content under the status bar, the title bar would be hidden without this top
        // margin. The cast requires the title layout's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtil.getStatusHeight(this);
            titleLayout.setLayoutParams(layoutParams);
        }
        // Only applied when the device reports a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public String getActionBarTitle() {
        // No title, matching needToolbar returning false.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_classroom;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }
}
