/*
 * FrameLayout that switches between its own content and three generated state views: loading, an
 * error view shared by the load-failed and no-network messages, and a no-data view.
 * initCommentView, first run from onFinishInflate, records every non-toolbar child as content and
 * appends the state views after them, so they sit on top; later calls only record new content.
 * showStateView is the single switch: it sets the visibility of all content and state views
 * together and stores the displayed id in currentId.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.albetix.migrate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面状态布局：加载中 / 加载失败 / 无数据 / 无网络 / 成功。
 * 原有子View（toolbar除外）即成功页，其余状态页在代码里创建并叠在上面。
 * 默认显示成功页。
 */
public class LoadingLayout extends FrameLayout {

    private static final String TIPS_ERROR = "加载失败，点击重试";
    private static final String TIPS_NO_NET = "网络不可用，点击重试";
    private static final String TIPS_NO_DATA = "暂无数据";

    //成功页（布局里原有的内容）
    private final List<View> successViews = new ArrayList<>();
    private View loadingView;
    private View errorView;
    private View noDataView;
    /**
     * The error view's click lambda reads this field at tap time, so it can be set before or after
     * the state views are built.
     */
    private OnClickListener retryListener;
    //当前显示的View的id
    private int currentId = View.NO_ID;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so they are recorded as content before the state views
        // are appended.
        initCommentView();
    }

    /**
     * 记录成功页并创建各状态页，重复调用只补记新加入的内容
     */
    public void initCommentView() {
        View lastContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // State views and the toolbar, matched by type or by the toolBar id, never count as
            // content. contains() keeps repeated calls from recording a child twice.
            if (child == loadingView || child == errorView || child == noDataView
                    || child instanceof Toolbar || child.getId() == R.id.toolBar) {
                continue;
            }
            if (!successViews.contains(child)) {
                successViews.add(child);
            }
            // The last content child in order supplies the margins copied to every state view.
            lastContent = child;
        }
        // loadingView doubles as the built flag, so the three state views are created and added
        // together once. It is assigned before showSuccessView, which keeps showStateView from
        // re-entering this method.
        if (loadingView == null) {
            loadingView = createLoadingView();
            errorView = createTipsView(R.id.loading_error_view, TIPS_ERROR);
            noDataView = createTipsView(R.id.loading_pager_no_data, TIPS_NO_DATA);
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addStateView(loadingView, lastContent);
            addStateView(errorView, lastContent);
            addStateView(noDataView, lastContent);
            showSuccessView();
        }
    }

    //状态页与内容页的边距一致（带toolbar时留出toolbar的高度）
    private void addStateView(View view, View content) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: content with a 56dp top margin gives each state view the same 56dp top margin,
        // so anything above the content stays uncovered.
        if (content != null && content.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            params.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        }
        // State views are added hidden; only showStateView makes one visible.
        view.setVisibility(GONE);
        addView(view, params);
    }

    private View createLoadingView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(R.id.loading_pager_loading);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setClickable(true);
        ProgressBar progressBar = new ProgressBar(getContext());
        int size = dp(36);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(getContext());
        textView.setText("加载中...");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(10);
        layout.addView(textView, lp);
        return layout;
    }

    //图标 + 提示文字
    private View createTipsView(int id, String tips) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(id);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setClickable(true);
        ImageView ivAlert = new ImageView(getContext());
        ivAlert.setId(R.id.iv_alert);
        // errorView and noDataView share the iv_alert and tv_tips ids, so look these up inside a
        // specific state view; a lookup on the whole layout returns the first match.
        ivAlert.setImageResource(R.mipmap.icon_no_net);
        layout.addView(ivAlert, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTips = new TextView(getContext());
        tvTips.setId(R.id.tv_tips);
        tvTips.setText(tips);
        tvTips.setTextColor(Color.parseColor("#999999"));
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTips.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(15);
        layout.addView(tvTips, lp);
        return layout;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 失败页和无网络页的点击重试
     */
    public void setOnRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    /**
     * 当前显示的View的id：状态页为 loading_pager_loading / loading_error_view / loading_pager_no_data，
     * 成功时为成功页的id
     */
    public int getCurrentId() {
        return currentId;
    }

    /**
     * 按id取状态页（或任一子View），可修改无数据页的图标和文字
     */
    public View getView(int id) {
        // Builds the state views first if needed, so their ids resolve. findViewById also searches
        // content children and returns this layout itself when its own id matches.
        initCommentView();
        return findViewById(id);
    }

    public void showLoadingView() {
        showStateView(loadingView);
    }

    public void showErrorView() {
        // The error view serves both failure messages, so its text is reset on every show.
        setTips(errorView, TIPS_ERROR);
        showStateView(errorView);
    }

    public void showNotNetWorkView() {
        setTips(errorView, TIPS_NO_NET);
        showStateView(errorView);
    }

    public void showNoDataView() {
        showStateView(noDataView);
    }

    public void showSuccessView() {
        showStateView(null);
    }

    private void setTips(View view, String tips) {
        // Looks up tv_tips inside the given view only, so the two tip views with the same id are
        // not confused.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_tips)).setText(tips);
        }
    }

    //state为null时显示成功页
    private void showStateView(View state) {
        if (loadingView == null) {
            // Covers a layout built in code and never inflated, where onFinishInflate did not run.
            // Children added before the first show are then recorded as content.
            initCommentView();
        }
        for (View view : successViews) {
            view.setVisibility(state == null ? VISIBLE : GONE);
        }
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        noDataView.setVisibility(state == noDataView ? VISIBLE : GONE);
        if (state != null) {
            currentId = state.getId();
        } else {
            // With content shown, the reported id is that of the last recorded content view, or
            // NO_ID when there is none. A content view with no id set also yields NO_ID.
            currentId = successViews.isEmpty() ? View.NO_ID : successViews.get(successViews.size() - 1).getId();
        }
    }
}
