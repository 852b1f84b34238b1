/*
 * Builds an activity's content tree in code: a full-size LoadingLayout container that holds the
 * inflated user layout and, if requested, a toolbar inflated into it. The constructor needs its
 * fixed order: the container must exist before the user view and the toolbar are attached, and the
 * user view is added before the toolbar, so the toolbar is drawn above it. Callers take the
 * finished tree from getContentView and the toolbar from getToolBar, which stays null when no
 * toolbar was requested.
 */
package com.albetix.migrate.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.albetix.migrate.R;
import com.albetix.migrate.view.LoadingLayout;

/**
 * Toolbar设置
 */
public class ToolBarHelper {
    private Context mContext;
    private LoadingLayout mContentView;
    private View mUserView;
    private LayoutInflater mInflater;
    /**
     * Both theme attributes are read together in initUserView; index 0 is the overlay flag and
     * index 1 the bar height, matching the getBoolean and getDimension indexes there.
     */
    private static int[] ATTRS = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};
    private Toolbar mToolBar;

    public ToolBarHelper(Context context, int userLayoutId, boolean isHasToolBar) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initContainerView();//初始化内容容器View
        initUserView(userLayoutId, isHasToolBar);//初始化内容View
        if (isHasToolBar) {
            initToolBar();//初始化ToolBar
        }
    }
    /**
     * 初始化内容容器View
     */
    private void initContainerView() {
        mContentView = new LoadingLayout(mContext);
        mContentView.setId(R.id.container_view);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
    }
    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        // Inflating with the container as root attaches the toolbar layout to it and returns the
        // container, so findViewById searches the whole container to reach the toolbar.
        mToolBar = (Toolbar) mInflater.inflate(R.layout.default_toolbar, mContentView).findViewById(R.id.toolBar);
    }
    /**
     * 初始化内容View
     *
     * @param userLayoutId  用户传送进来的View laoutId
     * @param isHasToolBar 是否使用toolbar
     */
    private void initUserView(int userLayoutId, boolean isHasToolBar) {
        // Inflated without a parent, so the root layout params from the XML are dropped and the
        // FrameLayout params built below are used instead.
        mUserView = mInflater.inflate(userLayoutId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isHasToolBar) {
            TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
            boolean overlay = typedArray.getBoolean(0, false);
            int actionBarSize = (int) typedArray.getDimension(1, (int) mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
            typedArray.recycle();
            // Without overlay the content is pushed below the bar: an actionBarSize of 56dp at 3x
            // density gives a 168px top margin. With overlay the margin is 0 and the content
            // starts behind the toolbar.
            params.topMargin = overlay ? 0 : actionBarSize;
        }
        mContentView.addView(mUserView, params);
        mContentView.initCommentView();
    }

    /**
     * 获取内容容器View
     */
    public FrameLayout getContentView() {
        return mContentView;
    }
    /**
     * 获取toolbar
     */
    public Toolbar getToolBar() {
        return mToolBar;
    }
}
