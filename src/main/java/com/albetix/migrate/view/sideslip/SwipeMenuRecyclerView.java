/*
 * Wraps any adapter that is set so each row's view sits inside a SwipeMenuLayout, while item
 * counts, view types, ids, binding and change notifications pass through to the inner adapter. The
 * creator and click listener fields are read at bind time, so set them before rows are bound or
 * notify to rebind. On each bind the wrapper closes the row's menu, asks the creator for left and
 * right menus on data rows, and hands them with the listener to the layout. A press on one row
 * first closes any menu left open on another row.
 */
package com.albetix.migrate.view.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * 支持侧滑菜单的RecyclerView：setAdapter时包一层，每行外面套SwipeMenuLayout，
 * 绑定时由SwipeMenuCreator生成菜单，菜单按钮点击回调SwipeMenuItemClickListener
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private static final String TAG = "SwipeMenuRecyclerView";

    /**
     * Read on every bind; while it is null, binding skips menu setup entirely and only the inner
     * adapter binds.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    /**
     * Handed to each SwipeMenuLayout at bind time; it may be null.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter is passed through unwrapped; any other is wrapped on each call, so
        // getAdapter returns the wrapper, not the caller's adapter.
        super.setAdapter(adapter == null ? null : new SwipeAdapterWrapper(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //按下别的行时，先收起已打开的菜单
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Null when the press lands between or below rows, and in that case every open menu is
            // closed.
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isMenuOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
        // Closing menus never consumes the event; normal scroll interception still decides what
        // happens.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 包装Adapter：数据、类型、通知全部转给原Adapter，只把每行的itemView换成SwipeMenuLayout
     */
    @SuppressWarnings("unchecked")
    private class SwipeAdapterWrapper extends Adapter<ViewHolder> {

        /**
         * The adapter supplied by the caller; every data and lifecycle call is forwarded to it
         * with the same holder.
         */
        private final Adapter mAdapter;

        /**
         * Repeats each change of the inner adapter on the wrapper, which is the adapter
         * RecyclerView observes; it is registered only while attached.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A block move is replayed as single moves, e.g. from 2 to 5 with count 2 becomes
                // a move from 2 to 5, then one from 3 to 6.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        };

        SwipeAdapterWrapper(Adapter adapter) {
            this.mAdapter = adapter;
            // Stable ids must match the inner adapter, and RecyclerView only allows changing this
            // before observers are registered, which holds inside the constructor.
            setHasStableIds(adapter.hasStableIds());
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
            //布局本身就是SwipeMenuLayout的不再包
            if (holder.itemView instanceof SwipeMenuLayout) {
                return holder;
            }
            // The row view built by the inner adapter becomes the content child of the new swipe
            // layout.
            View contentView = holder.itemView;
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), contentView);
            try {
                //itemView是final，只能反射替换成外层的SwipeMenuLayout
                Field field = ViewHolder.class.getDeclaredField("itemView");
                field.setAccessible(true);
                field.set(holder, layout);
            } catch (Exception e) {
                LogUtil.e(TAG, "replace itemView failed: " + e.getMessage());
                // If the swap fails, the holder keeps its original itemView and, because binding
                // checks for SwipeMenuLayout, that row never gets a menu; the content view is
                // taken back out of the unused layout.
                layout.removeView(contentView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Routes through the payload overload with no payloads so menu setup lives in one
            // place.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            //先生成菜单再绑定数据，绑定时可以再调整菜单按钮
            if (holder.itemView instanceof SwipeMenuLayout && mSwipeMenuCreator != null) {
                SwipeMenuLayout layout = (SwipeMenuLayout) holder.itemView;
                // A recycled row may still be open from its previous item, so it is closed without
                // animation before new menus are installed.
                layout.closeMenuNow();
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                // Header, footer and load-more rows still go through createMenu, but with both
                // menus left empty.
                if (isDataRow(position)) {
                    mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, holder.getItemViewType());
                }
                layout.createMenu(leftMenu, rightMenu, holder, mSwipeMenuItemClickListener);
            }
            // Inner binding runs after the menu is built, so it sees a holder whose itemView is
            // already the swipe layout.
            mAdapter.onBindViewHolder(holder, position, payloads);
        }

        /**
         * BaseQuickAdapter的头部、底部、加载更多行不出菜单
         */
        private boolean isDataRow(int position) {
            if (mAdapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter quickAdapter = (BaseQuickAdapter) mAdapter;
                // Example: one header and three data items make positions 1 to 3 data rows;
                // position 0 is the header and 4 a footer or load-more row.
                int index = position - quickAdapter.getHeaderLayoutCount();
                return index >= 0 && index < quickAdapter.getData().size();
            }
            // For any other adapter type every position counts as a data row.
            return true;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            mAdapter.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return mAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The observer is registered before the inner adapter learns of attachment and removed
            // before detachment, so changes are forwarded only while this wrapper is attached.
            mAdapter.registerAdapterDataObserver(mObserver);
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
