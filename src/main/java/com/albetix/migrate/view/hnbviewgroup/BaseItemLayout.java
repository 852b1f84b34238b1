/*
 * Builds a vertical settings-style list of rows from parallel lists: left text per row, an
 * optional left icon, optional right text and an arrow, with thin dividers between rows. Setters
 * only store configuration and return this for chaining. Nothing appears until create() runs,
 * which discards any earlier rows and rebuilds them all from the current settings. Rows and
 * dividers are kept in two index-aligned lists, so later calls can fetch a row, or hide it
 * together with its divider, by position.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页这类竖直条目列表：左侧图标+文字，右侧文字+箭头，条目之间有分割线。
 * 先用 setXxx 配置，最后 create() 生成条目。
 */
public class BaseItemLayout extends LinearLayout {

    //条目高度(dp)
    private static final int ITEM_HEIGHT = 50;

    /**
     * Sets the row count, one row per entry; a null list yields no rows.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * May be null or shorter than valueList; rows past its end get a hidden right text.
     */
    private List<String> keyList;
    /**
     * Rows past the end of this list, or every row when it is null, are built without an icon.
     */
    private List<Integer> resIdList;
    private int arrowResId = 0;
    private boolean arrowIsShow = false;
    private int itemMarginTop = 0;
    /**
     * Per-row top margins in dp, keyed by row index; rows without an entry fall back to
     * itemMarginTop.
     */
    private final SparseIntArray marginTopArray = new SparseIntArray();
    private int iconWidth = 20;
    private int iconHeight = 20;
    private OnBaseItemClick onBaseItemClick;

    private final List<SimpleItemView> items = new ArrayList<>();
    /**
     * Same size as items: entry i is the divider below row i, and the last row's entry is null.
     */
    private final List<View> dividers = new ArrayList<>();

    public BaseItemLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 左侧文字
     */
    public BaseItemLayout setValueList(List<String> valueList) {
        this.valueList = valueList;
        return this;
    }

    /**
     * 右侧文字
     */
    public BaseItemLayout setKeyList(List<String> keyList) {
        this.keyList = keyList;
        return this;
    }

    /**
     * 左侧图标
     */
    public BaseItemLayout setResIdList(List<Integer> resIdList) {
        this.resIdList = resIdList;
        return this;
    }

    public BaseItemLayout setArrowResId(int arrowResId) {
        this.arrowResId = arrowResId;
        return this;
    }

    public BaseItemLayout setArrowIsShow(boolean arrowIsShow) {
        this.arrowIsShow = arrowIsShow;
        return this;
    }

    /**
     * 所有条目的上边距(dp)
     */
    public BaseItemLayout setItemMarginTop(int marginTop) {
        this.itemMarginTop = marginTop;
        return this;
    }

    /**
     * 单个条目的上边距(dp)，优先于统一设置
     */
    public BaseItemLayout setItemMarginTop(int index, int marginTop) {
        marginTopArray.put(index, marginTop);
        return this;
    }

    public BaseItemLayout setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public BaseItemLayout setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public BaseItemLayout setOnBaseItemClick(OnBaseItemClick onBaseItemClick) {
        this.onBaseItemClick = onBaseItemClick;
        return this;
    }

    /**
     * 按配置生成条目，条目之间加分割线
     */
    public void create() {
        // Clearing the views and both lists first lets create() run again after settings change
        // without duplicating rows.
        removeAllViews();
        items.clear();
        dividers.clear();
        int size = valueList == null ? 0 : valueList.size();
        for (int i = 0; i < size; i++) {
            final int position = i;
            SimpleItemView item = new SimpleItemView(getContext());
            // Text sits 15 from the edge without an icon and 10 from the icon when there is one.
            int textMargin = 15;
            if (resIdList != null && i < resIdList.size()) {
                item.initLeftIcon(getContext());
                item.setImageStyle(iconWidth, iconHeight, resIdList.get(i), 15);
                textMargin = 10;
            }
            item.setTextStyle(valueList.get(i), 15, Color.parseColor("#333333"), textMargin);
            item.initRightTextView(getContext());
            if (keyList != null && i < keyList.size()) {
                item.setRightTextViewStyle(keyList.get(i), 14, Color.parseColor("#999999"), 10);
            } else {
                //没有右侧文字时先隐藏，需要时由调用方显示
                item.textViewRight.setVisibility(GONE);
            }
            item.setArrowStyle(arrowResId, arrowIsShow, 15);
            // The listener field is read at click time, so setOnBaseItemClick still works when
            // called after create().
            item.setOnClickListener(v -> {
                if (onBaseItemClick != null) {
                    onBaseItemClick.onItemClick(position);
                }
            });
            LayoutParams itemLp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT));
            // Example: setItemMarginTop(8) then setItemMarginTop(2, 20) gives rows 0, 1 and 3 an
            // 8dp margin and row 2 a 20dp margin.
            itemLp.topMargin = dp(marginTopArray.get(i, itemMarginTop));
            addView(item, itemLp);
            items.add(item);
            //最后一条下面不加分割线
            if (i < size - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // Half a dp can truncate to 0px on low-density screens, so the height is clamped
                // to at least 1px.
                LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
                dividerLp.leftMargin = dp(15);
                addView(divider, dividerLp);
                dividers.add(divider);
            } else {
                // The null placeholder keeps dividers aligned with items by index.
                dividers.add(null);
            }
        }
    }

    /**
     * Truncates toward zero: 50dp at density 2.75 is 137.5, which becomes 137px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 取第index个条目，越界返回null
     */
    public SimpleItemView getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * 同时设置条目和它下面分割线的显示状态（最后一条没有下分割线，改为它上面的）
     */
    public void setItemAndDividerVisibility(int index, int visibility) {
        // An out-of-range index, including any call before create(), does nothing.
        SimpleItemView item = getItem(index);
        if (item == null) {
            return;
        }
        item.setVisibility(visibility);
        // Example with three rows: dividers is [d0, d1, null]; index 1 toggles d1, and index 2
        // finds null and toggles d1, the line above it.
        View divider = dividers.get(index);
        if (divider == null && index > 0) {
            divider = dividers.get(index - 1);
        }
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    public interface OnBaseItemClick {
        void onItemClick(int position);
    }
}
