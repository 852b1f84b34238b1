/*
 * Builds a bottom navigation bar with one equal-width tab per CustomTabEntity, each showing an
 * icon, a title and a hidden badge. setTabData rebuilds all views and fills three view lists kept
 * index-aligned with the entity list, so position i names the same tab in each. Clicks update the
 * selected index, icons and title colors, then call the listener with either a new selection or a
 * reselect. showMsg and hideMsg only toggle the badge of an existing position and ignore anything
 * out of range.
 */
package com.albetix.migrate.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.view.tablayout.listener.CustomTabEntity;
import com.albetix.migrate.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 首页底部导航：图标在上、文字在下，右上角可显示未读数
 */
public class NewTabLayout extends LinearLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#3FA2FF");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    /**
     * The three view lists below are filled together with this one in addTab, so all four always
     * have the same size.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<ImageView> iconViews = new ArrayList<>();
    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private final ArrayList<TextView> msgViews = new ArrayList<>();
    /**
     * Index of the selected tab; setTabData and setCurrentTab keep it in range, and it is 0 when
     * there are no tabs.
     */
    private int currentTab = 0;
    private OnTabSelectListener listener;

    public NewTabLayout(Context context) {
        this(context, null);
    }

    public NewTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Entries are copied into the owned list, so later changes to the caller's list do not
        // affect the bar; a null list leaves the bar empty.
        tabEntities.clear();
        if (tabEntitys != null) {
            tabEntities.addAll(tabEntitys);
        }
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        msgViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            addTab(i, tabEntities.get(i));
        }
        // A selection past the new tab count falls back to the first tab, e.g. tab 3 selected and
        // then two tabs set gives 0; otherwise the previous index is kept.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        // New tabs are created with unselected icon and color, so this applies the selected look
        // to the current tab.
        updateTabSelection();
    }

    private void addTab(final int position, CustomTabEntity entity) {
        FrameLayout tabView = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(entity.getTabUnselectedIcon());
        content.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setTextColor(TEXT_UNSELECT_COLOR);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        content.addView(title, titleLp);

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tabView.addView(content, contentLp);

        //未读数，默认隐藏
        TextView msg = new TextView(getContext());
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        msg.setGravity(Gravity.CENTER);
        msg.setMinWidth(dp(15));
        msg.setMinHeight(dp(15));
        msg.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF4444"));
        bg.setCornerRadius(dp(8));
        msg.setBackground(bg);
        msg.setVisibility(GONE);
        FrameLayout.LayoutParams msgLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        //位于图标右上角
        msgLp.leftMargin = dp(24);
        msgLp.topMargin = dp(2);
        tabView.addView(msg, msgLp);

        // Position is captured when the tab is built; clicking another tab updates the display
        // before notifying, while clicking the current one only reports a reselect.
        tabView.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });

        // Zero width with weight 1 splits the bar evenly, e.g. four tabs each take a quarter of
        // the width.
        LayoutParams tabLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tabView, tabLp);
        iconViews.add(icon);
        titleViews.add(title);
        msgViews.add(msg);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates, e.g. 15 dp at density 1.5 gives 22.5 and so 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean isSelect = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            iconViews.get(i).setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titleViews.get(i).setTextColor(isSelect ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    /**
     * 切换选中的tab（只改显示，不回调监听）
     */
    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes are ignored, so a call before setTabData does nothing.
        if (currentTab < 0 || currentTab >= tabEntities.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 显示未读数，超过99显示99+
     */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        TextView msg = msgViews.get(position);
        // Counts above 99 show as 99+, e.g. 150; zero and negative counts are shown as given
        // instead of hiding the badge.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        msgViews.get(position).setVisibility(GONE);
    }
}
