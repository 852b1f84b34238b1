/*
 * Wraps the caller's adapter so that position 0 is a pull-to-refresh header and the last position
 * is a load-more footer, and forwards the inner adapter's change notifications shifted by one.
 * Downward moves at the top of the list grow the header; on release, the header decides whether a
 * refresh starts, and if so LoadingListener.onRefresh runs. When scrolling stops near the end,
 * onLoadMore runs, and isLoadingData blocks further triggers until the caller answers with
 * loadMoreComplete, setNoMore, setLoadError or refreshComplete. The header and footer state is
 * shared by the touch, scroll and adapter paths.
 */
package com.albetix.migrate.view.hnbview.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 带下拉刷新和上拉加载更多的RecyclerView：
 * 第一项为刷新头，最后一项为加载更多的脚，数据adapter包在中间
 */
public class HnbRecyclerView extends RecyclerView {

    //下拉距离与头部高度变化的比例
    private static final float DRAG_RATE = 2f;

    /**
     * The inner adapter must not use these numbers as its own view types, or its items would be
     * created as header or footer holders.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    /**
     * -1 means no pointer position is recorded. It is reset on up or cancel and seeded again from
     * the next event.
     */
    private float mLastY = -1;
    /**
     * Set when a load-more starts and cleared by the completion methods, so a second load-more
     * cannot start before the first is answered.
     */
    private boolean isLoadingData = false;
    /**
     * Set through setNoMore and cleared again by refreshComplete. While true, scrolling to the end
     * starts no load.
     */
    private boolean isNoMore = false;

    /**
     * Re-issues the inner adapter's notifications on the wrapper, adding 1 for the header. For
     * example, inserting 3 items at inner position 5 becomes an insert of 3 at wrapper position 6.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Adapter.notifyItemMoved reports a single item, so only the two positions need the
            // header offset.
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public HnbRecyclerView(Context context) {
        this(context, null);
    }

    public HnbRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnbRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        //加载失败时点击脚部重试
        mFootView.setOnClickListener(v -> {
            // Retry works only from the error state and sets the same flag and footer state as the
            // automatic trigger in onScrollStateChanged.
            if (mFootView.state == LoadingMoreFooter.STATE_ERROR && mLoadingListener != null) {
                isLoadingData = true;
                mFootView.setState(LoadingMoreFooter.STATE_LOADING);
                mLoadingListener.onLoadMore();
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * 刷新结束：收起刷新头，允许再次加载更多
     */
    public void refreshComplete() {
        // Also clears the no-more flag, so a refreshed list can load more again and the footer is
        // hidden.
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    /**
     * 本页加载完成
     */
    public void loadMoreComplete() {
        // COMPLETE hides the footer until the next load starts.
        isLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * true：没有更多数据，不再触发加载更多
     */
    public void setNoMore(boolean noMore) {
        // Each of the completion methods clears isLoadingData, which lets the next scroll-to-end
        // trigger a load again.
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(isNoMore ? LoadingMoreFooter.STATE_NO_MORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * true：加载更多失败，脚部显示点击重试
     */
    public void setLoadError(boolean error) {
        isLoadingData = false;
        // Passing false only hides the footer, the same as loadMoreComplete.
        mFootView.setState(error ? LoadingMoreFooter.STATE_ERROR : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Removes the observer from the previous inner adapter so its changes no longer reach this
        // view.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer is registered on the inner adapter, so callers keep notifying their own
        // adapter as usual and the wrapper re-issues the shifted events.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling settles. It is skipped without a listener,
        // while a load is pending, after no-more has been set, and while the header is refreshing.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || mRefreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // A staggered grid reports one last-visible position per span, and the largest one is
            // used.
            lastVisibleItemPosition = into[0];
            for (int value : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        } else {
            // Any other layout manager is cast to LinearLayoutManager, so a type that is not
            // linear, grid or staggered throws ClassCastException here.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        //最后一条数据可见（脚部不算）且内容超过一屏时加载更多
        if (layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // getItemCount includes the header and footer, so getItemCount() - 2 is the last data
            // item. With 10 data items there are 12 wrapper items, and the load fires once
            // position 10 is visible. Requiring more items than attached children skips lists that
            // fit on one screen.
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds mLastY. A move that arrives without this view having
        // seen the DOWN therefore starts from a zero delta.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used so the delta is not affected by the list moving under the
                // finger.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && mLoadingListener != null) {
                    // Dividing by DRAG_RATE makes the header grow 1px for every 2px of finger
                    // travel; a 120px pull adds 60px.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    //头部拉出后由刷新头处理，不滚动列表
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        // While the header is pulled out and not yet refreshing, the list's own
                        // scrolling is skipped, so the pull stretches the header instead.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // releaseAction runs on every up or cancel at the top. It also animates a header
                // that was not pulled far enough back to 0, and it returns true only when a new
                // refresh starts.
                if (isOnTop() && mLoadingListener != null && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    //刷新头已在列表中显示（列表在顶部）
    private boolean isOnTop() {
        // The header view has a parent only while position 0 is attached to the list, which is
        // taken to mean the list is at its top.
        return mRefreshHeader.getParent() != null;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 包装数据adapter：位置0为刷新头，最后为加载更多
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        /**
         * The caller's adapter. Its positions are the wrapper positions minus one.
         */
        private final Adapter adapter;
        private GridLayoutManager mGridManager;
        /**
         * The grid manager and its original span lookup are kept so that detaching can put the
         * original lookup back.
         */
        private GridLayoutManager.SpanSizeLookup mOriginLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isRefreshHeader(int position) {
            return position == 0;
        }

        private boolean isFooter(int position) {
            // The footer is always the last wrapper position. With an empty inner adapter the
            // header is at 0 and the footer at 1.
            return position == getItemCount() - 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            // Every other view type is created by the inner adapter, and those holders are bound
            // with the position shifted back by one.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public int getItemCount() {
            // Always two more than the inner count, for the header and the footer.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isRefreshHeader(position) || isFooter(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            //网格布局时头和脚占满一行
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                mGridManager = gridManager;
                mOriginLookup = lookup;
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isRefreshHeader(position) || isFooter(position)) {
                            // The header and footer take a whole row; other positions ask the
                            // original lookup with their inner position.
                            return gridManager.getSpanCount();
                        }
                        return lookup.getSpanSize(position - 1);
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            // The original lookup is restored only if the same grid manager is still installed, so
            // a manager set later is not changed.
            if (mGridManager != null && mGridManager == recyclerView.getLayoutManager()) {
                mGridManager.setSpanSizeLookup(mOriginLookup);
            }
            mGridManager = null;
            mOriginLookup = null;
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            // In a staggered grid the header and footer span every column.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && (isRefreshHeader(position) || isFooter(position))) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // Header and footer holders are SimpleViewHolder and are never passed to the inner
            // adapter's lifecycle callbacks.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 下拉刷新头：高度随下拉变化，文字提示当前状态
     */
    private static class RefreshHeader extends LinearLayout {

        /**
         * State order matters: code compares states with < and <=, so NORMAL and
         * RELEASE_TO_REFRESH count as before a refresh.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        int state = STATE_NORMAL;
        private final TextView mStatusText;
        private final ProgressBar mProgressBar;
        //刷新时保持的高度
        private final int mMeasuredHeight;
        private ValueAnimator mAnimator;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            // 50dp is both the height a pull must exceed to refresh and the height held while
            // refreshing.
            mMeasuredHeight = dp(context, 50);
            mProgressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LayoutParams progressLp = new LayoutParams(size, size);
            progressLp.rightMargin = dp(context, 8);
            mProgressBar.setVisibility(GONE);
            addView(mProgressBar, progressLp);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(Color.parseColor("#999999"));
            mStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mStatusText.setText("下拉刷新");
            addView(mStatusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Starts at height 0, so the header takes no space until it is pulled.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }

        void setState(int state) {
            // Setting the same state again does nothing, so repeated moves do not reset the text.
            if (state == this.state) {
                return;
            }
            switch (state) {
                case STATE_NORMAL:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mProgressBar.setVisibility(VISIBLE);
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mProgressBar.setVisibility(GONE);
                    mStatusText.setText("刷新完成");
                    break;
            }
            this.state = state;
        }

        int getVisibleHeight() {
            return getLayoutParams() == null ? 0 : getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Height never goes below 0, so an upward drag collapses the header and then stops.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // The header changes only when a downward move starts it or it is already visible, so
            // upward moves at rest leave it alone.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only the pull and release hints switch here; REFRESHING and DONE are left as
                // they are. A height of exactly 50dp still counts as NORMAL.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：超过头部高度则进入刷新状态，返回是否开始刷新
         */
        boolean releaseAction() {
            boolean isOnRefresh = false;
            int height = getVisibleHeight();
            // At density 2.0 the threshold is 100px. Releasing at 140px starts a refresh and
            // animates down to 100px; releasing at 90px collapses to 0 with no refresh.
            if (height > mMeasuredHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            //刷新中停在头部高度，否则收起
            int destHeight = state == STATE_REFRESHING ? mMeasuredHeight : 0;
            // If a refresh was already running and the header had been pushed below 50dp, it stays
            // at that height instead of growing back.
            if (state == STATE_REFRESHING && height <= mMeasuredHeight) {
                destHeight = height;
            }
            smoothScrollTo(destHeight);
            return isOnRefresh;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            // The 200 ms delay keeps the done text on screen before the header collapses.
            postDelayed(() -> {
                smoothScrollTo(0);
            }, 200);
        }

        private void smoothScrollTo(final int destHeight) {
            // Any running height animation is cancelled so two animators cannot write the height
            // at the same time.
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            // The animation always lasts 300 ms and starts from the current height, so a later
            // call takes over smoothly.
            mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            mAnimator.setDuration(300);
            mAnimator.addUpdateListener(animation -> {
                setVisibleHeight((int) animation.getAnimatedValue());
                //收起后恢复初始状态
                if (destHeight == 0 && (int) animation.getAnimatedValue() == 0 && state == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            });
            mAnimator.start();
        }
    }

    /**
     * 加载更多的脚：加载中 / 没有更多 / 加载失败
     */
    private static class LoadingMoreFooter extends LinearLayout {

        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NO_MORE = 2;
        static final int STATE_ERROR = 3;

        /**
         * Starts as COMPLETE, which keeps the footer hidden until the first load.
         */
        int state = STATE_COMPLETE;
        private final TextView mText;
        private final ProgressBar mProgressBar;

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            int padding = dp(context, 12);
            setPadding(0, padding, 0, padding);
            mProgressBar = new ProgressBar(context);
            int size = dp(context, 18);
            LayoutParams progressLp = new LayoutParams(size, size);
            progressLp.rightMargin = dp(context, 8);
            addView(mProgressBar, progressLp);
            mText = new TextView(context);
            mText.setTextColor(Color.parseColor("#999999"));
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            // Unlike the header, every call applies the state, even when it repeats the current
            // one.
            this.state = state;
            switch (state) {
                case STATE_LOADING:
                    mProgressBar.setVisibility(VISIBLE);
                    mText.setText("正在加载...");
                    // The progress spinner is shown only while loading.
                    show(true);
                    break;
                case STATE_COMPLETE:
                    // COMPLETE only hides the footer and leaves the last text and progress
                    // visibility as they were.
                    show(false);
                    break;
                case STATE_NO_MORE:
                    mProgressBar.setVisibility(GONE);
                    mText.setText("没有更多了");
                    show(true);
                    break;
                case STATE_ERROR:
                    mProgressBar.setVisibility(GONE);
                    mText.setText("加载失败，点击重试");
                    show(true);
                    break;
            }
        }

        //隐藏时高度置0，列表里不留空白
        private void show(boolean show) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(lp);
            setVisibility(show ? VISIBLE : GONE);
        }
    }
}
