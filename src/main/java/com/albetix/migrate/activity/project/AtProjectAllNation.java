/*
 * Displays a list of countries, received in the intent, as a three-column staggered grid under a
 * header with a close button. afterGetPermission first lets the content draw under the status bar,
 * then reads the intent. Reading the intent leads to building the grid. Whether a launching screen
 * name was passed decides if the first list entry is shown. Item taps are handled by the adapter's
 * own touch listener.
 */
package com.albetix.migrate.activity.project;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.project.AdNation;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.model.project.ProjectTab;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

public class AtProjectAllNation extends BaseActivity {
    public static final String ALL_NATION = "all_nation";
    @BindView(R.id.nationRcv) RecyclerView nationRcv;
    private ArrayList<ProjectTab.DataBean> nationList = new ArrayList<>();
    /**
     * Name of the launching screen; non-empty means the first list entry is hidden.
     */
    private String previousAct;

    @Override public void afterGetPermission() {
        changeStatusbar();
        initIntent(getIntent());
    }

    private void changeStatusbar() {
        if (Build.VERSION.SDK_INT >= 19) {
            Sofia.with(this).invasionStatusBar();
            Sofia.with(this).statusBarBackground(getResources().getColor(R.color.home_tribe_bkg));
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
    }

    private void initIntent(Intent intent) {
        // With no intent, the grid is never set up and stays empty.
        if (intent == null) return;
        previousAct = intent.getStringExtra("com.albetix.albetix.intent_extra_key");
        nationList = intent.getParcelableArrayListExtra(ALL_NATION);
        initRecyclerView();
    }

    private void initRecyclerView() {
        nationRcv.setHasFixedSize(true);
        nationRcv.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        nationRcv.setLayoutManager(mLayoutManager);
        // When opened from another activity, the first entry is left out
        List subList;
        if (TextUtils.isEmpty(previousAct)) {
            subList = nationList;
        } else {
            subList = nationList.subList(1, nationList.size());
        }
        AdNation nationAdapter = new AdNation(subList);
        final View header = View.inflate(this, R.layout.all_nation_header, null);
        View titleLayout = header.findViewById(R.id.titleLayout);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            // The header's title is pushed down by the status bar height so it is not covered by
            // the status bar the content now draws under.
            layoutParams.topMargin = DensityUtil.getStatusHeight(this);
            titleLayout.setLayoutParams(layoutParams);
        }
        header.findViewById(R.id.ib_close).setOnClickListener(v -> finish());

        nationRcv.setAdapter(nationAdapter);
        // The header is added after the adapter is attached, with the close button wired to finish
        // the screen.
        nationAdapter.addHeaderView(header);
        nationRcv.addOnItemTouchListener(nationAdapter.onItemClickListener);
    }

    @Override protected boolean needToolbar() {
        return false;
    }

    @Override public String getActionBarTitle() {
        return null;
    }

    @Override public int getContentViewId() {
        return R.layout.layout_all_nation;
    }
}
