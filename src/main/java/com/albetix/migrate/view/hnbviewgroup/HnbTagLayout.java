/*
 * Lays out tag views left to right, starting a new line when the next tag would pass the right
 * edge, and keeps track of which tags are checked. setTags builds one TagView per data item,
 * stores each item's list index in its view tag and attaches one shared click listener. That
 * listener changes the checked state under single-choice or multi-choice rules, then reports the
 * data item found at that index. onMeasure and onLayout walk the children in the same order with
 * the same spacing fields. The selectTags list records the order of multi-choice selections and is
 * used for both the limit and eviction.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnTagClickListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * In practice T must be ObjTag: setTags casts every element to ObjTag, while the getters hand the
 * same elements back typed as T.
 */
public class HnbTagLayout<T> extends ViewGroup {

    private List<T> dataList = new ArrayList<T>();
    private int horizontalSpacing;// 每个tag之间的横向间距
    private int verticalSpacing;// 每个tag之间的竖直间距
    /**
     * Holds the tags checked in multi-choice mode, in the order they were checked; the last entry
     * is the one dropped when the limit is reached, and setTags clears the list.
     */
    private List<TagView> selectTags = new ArrayList<TagView>();
    private int maxSelectNum = 3;// 最大选择数
    private boolean multiChooseable;// 是否开启多选模式

    private int parentLeft;
    private int parentRight;

    private int textColor;
    private int backgroundColor;
    private int pressedBackgroundColor;
    private int checkedTextColor;
    private int checkedBackgroundColor;

    private int tagWidth;
    private int tagHeight;

    private float textSize;// 文字大小
    private float[] mRadius = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, };// 码值8： 按照左上，右上，右下，左下。XY顺序
    /**
     * Used as a divisor in getTextViewWithText, so it must not be zero.
     */
    private int num_in_row;// 每行显示几个控件
    private ColorStateList mStrokeColor;
    private ColorStateList mCheckedStrokeColor;
    private int mStrokeWidth;

    /**
     * A single listener instance is shared by every tag; as an inner class it reads and changes
     * this layout's selection state.
     */
    private HnbTagLayout<T>.TagClickListener mInternalTagClickListener = new TagClickListener();

    private OnTagClickListener mOnTagClickListener;

    private boolean singleLine;// 是否一行只显示一个tag

    public HnbTagLayout(Context context, int maxSelectNum) {
        this(context, null);
        // This must come after this(...), which has already set maxSelectNum from the styled
        // attributes; assigning here makes the constructor argument win.
        this.maxSelectNum = maxSelectNum;
    }

    public HnbTagLayout(Context context) {
        this(context, null);
    }

    public HnbTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnbTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.HnbTagLayout, defStyle, R.style.HnbTagLayout);

        try {
            textColor = ta.getColor(19,
                    getResources().getColor(R.color.Black));
            backgroundColor = ta.getColor(
                    1, getResources()
                            .getColor(R.color.White));

            checkedTextColor = ta.getColor(
                    7, getResources()
                            .getColor(R.color.White));
            checkedBackgroundColor = ta
                    .getColor(5,
                            getResources().getColor(R.color.bkg_default_blue));

            textSize = ta.getDimension(20,
                    DensityUtil.sp2px(context, 13));
            horizontalSpacing = (int) ta.getDimension(
                    9,
                    DensityUtil.dip2px(context, 10));
            verticalSpacing = (int) ta.getDimension(
                    23,
                    DensityUtil.dip2px(context, 8));
            multiChooseable = ta.getBoolean(
                    12, true);
            singleLine = ta
                    .getBoolean(16, false);
            maxSelectNum = ta.getInt(11, 3);

            // Read as a plain integer in dp; non-negative values are converted to px, while
            // negative values such as WRAP_CONTENT (-2) are kept as layout constants.
            tagWidth = ta.getInt(24,
                    LayoutParams.WRAP_CONTENT);
            if (tagWidth >= 0) {
                tagWidth = DensityUtil.dip2px(context, tagWidth);
            }
            tagHeight = ta.getInt(8,
                    LayoutParams.WRAP_CONTENT);
            if (tagHeight >= 0) {
                tagHeight = DensityUtil.dip2px(context, tagHeight);
            }
            float mBackGroudRadius = ta.getDimension(
                    15, 0);
            float mTopLeftRadius = ta.getDimension(
                    21, 0);
            float mTopRightRadius = ta.getDimension(
                    22, 0);
            float mBottomLeftRadius = ta.getDimension(
                    2, 0);
            float mBottomRightRadius = ta.getDimension(
                    3, 0);
            // The single background radius applies only when all four corner radii are zero; e.g.
            // a background radius of 8px with no corners set gives 8px on every corner, but
            // setting one corner to 4px leaves the other three at 0.
            if (mTopLeftRadius == 0 && mTopRightRadius == 0
                    && mBottomLeftRadius == 0 && mBottomRightRadius == 0) {
                mTopLeftRadius = mBackGroudRadius;
                mTopRightRadius = mBackGroudRadius;
                mBottomLeftRadius = mBackGroudRadius;
                mBottomRightRadius = mBackGroudRadius;
            }

            // Each corner takes two slots, an x and a y radius, which fills the 8-value array in
            // the order given on the field.
            mRadius[0] = mRadius[1] = mTopLeftRadius;
            mRadius[2] = mRadius[3] = mTopRightRadius;
            mRadius[4] = mRadius[5] = mBottomRightRadius;
            mRadius[6] = mRadius[7] = mBottomLeftRadius;

            num_in_row = ta.getInteger(
                    13, 3);

            // 设置边框颜色
            mStrokeColor = ta.getColorStateList(
                    17);
            mCheckedStrokeColor = ta.getColorStateList(
                    6);
            mStrokeWidth = (int) ta.getDimension(
                    18,
                    DensityUtil.dip2px(context, 1));
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the reads throws.
            ta.recycle();
        }
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 具体viewGroup对自己进行测量，也要对viewGroup下面的每一个child进行测量
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int lineHeight = 0;
        // 这些变量是用于计算wrap_content时的宽和高
        int lineCount = 0;// 行数
        int lineWidth = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Starts a new line when spacing plus the current line width plus this child would
            // exceed the inner width; e.g. with inner width 300, spacing 10 and children 100 wide,
            // lineWidth is 220 after two children, and the third needs 10+220+100=330 > 300, so it
            // begins line two.
            if (horizontalSpacing + lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {// 另起一行
                // Closes the previous line by adding its tallest child plus the vertical spacing;
                // the last line's height is added after the loop.
                height += lineHeight + verticalSpacing;
                lineCount++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth = lineWidth + childWidth;
            }
            // Spacing is added after every child, so lineWidth carries one trailing gap into the
            // next check and into the single-line width.
            lineWidth += horizontalSpacing; // 加上横向间距
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // 根据单排和多排决定宽度
        if (lineCount == 0) {
            // A single line reports its own width plus padding; once any wrap happens, the full
            // available width is used instead.
            width = lineWidth + getPaddingLeft() + getPaddingRight();
        } else {
            width = widthSize;
        }
        // An EXACTLY spec overrides the computed wrap-content size in each direction.
        width = (widthMode == MeasureSpec.EXACTLY) ? widthSize : width;
        height = (heightMode == MeasureSpec.EXACTLY) ? heightSize : height;
        setMeasuredDimension(width, height);

    }

    /**
     * layout
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        parentLeft = this.getPaddingLeft();
        parentRight = r - l - getPaddingRight();
        int top = this.getPaddingTop();

        int lineHeight = 0;
        // The first tag of every line starts one spacing in from the left padding, leaving a gap
        // before it.
        int childLeft = parentLeft + horizontalSpacing; // 预留一个空位
        int childTop = top;
        int lineWidth = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() == GONE) {
                continue;
            }

            lineWidth = childWidth;

            // Wraps when this child's right edge would pass the inner right edge; the new line
            // starts below the previous line's tallest child plus the vertical spacing.
            if (childLeft + childWidth > parentRight) {// 需要另起一行

                childLeft = parentLeft + horizontalSpacing;// 重置左边位置
                childTop += lineHeight + verticalSpacing; // 下移一行
                lineHeight = childHeight;// 新一行的行高

            } else {
                lineHeight = Math.max(lineHeight, childHeight);// 计算行高,以最高的子view为行高
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childTop
                    + childHeight);

            childLeft += lineWidth + horizontalSpacing;
        }

    }

    /**
     * 设置数据
     */
    public void setTags(List<T> datas) {
        // The list is kept by reference; the checked-item lookups and click callbacks later index
        // into it.
        dataList = datas;
        selectTags.clear();
        this.removeAllViews();
        if (datas == null || datas.size() <= 0) {
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            // Every element is cast to ObjTag, so a list holding any other type throws
            // ClassCastException here.
            final ObjTag obj = (ObjTag) datas.get(i);
            TextView tv = getTextViewWithText(obj.getTagName(), i);
            // A non-empty tag value becomes the view id, so it must parse as an int or
            // Integer.parseInt throws NumberFormatException.
            if (!TextUtils.isEmpty(obj.getTagValue())) {
                tv.setId(Integer.parseInt(obj.getTagValue()));
            }
            addView(tv);

        }

    }

    /**
     * 生成一个TagView
     */
    public TextView getTextViewWithText(String text, int index) {

        TagView tv = new TagView(getContext(), text);
        // Each tag's width is the screen width minus a fixed 10dp margin on each side and the gaps
        // between num_in_row tags, divided by num_in_row; e.g. with a 1080px screen, 10dp at 30px,
        // spacing 30px and 3 per row: (1080 - 60 - 60) / 3 = 320px.
        int itemWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil
                .dip2px(getContext(), 10) * 2 - horizontalSpacing
                * (num_in_row - 1))
                / num_in_row;
        LayoutParams lp = new LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setTagText(text).setTextSize(13).setLayoutParam(lp)
                .setIsClickable(true).setIsSingleLine(false).setRadius(mRadius)
                .setPadding(0, horizontalSpacing).setStrokeColor(mStrokeColor);

        tv.setOnClickListener(mInternalTagClickListener);
        // The view tag holds the data index; the click listener reads it back to find the item in
        // dataList.
        tv.setTag(index);
        return tv;
    }

    /**
     * Returns null for an index with no child; any other child is cast to TagView.
     */
    protected TagView getTagAt(int index) {
        if (getChildAt(index) == null) {
            return null;
        }
        return (TagView) getChildAt(index);
    }

    /**
     * Returns only the first checked tag, which is what single-choice clicks rely on.
     */
    protected TagView getCheckedTag() {
        int checkedIndex = getCheckedTagIndex();
        if (checkedIndex != -1) {
            return getTagAt(checkedIndex);
        }
        return null;
    }
    /**
     * 按文字设置选中的tag
     */
    public void setTagCheckedState(List<TagView> tags, String[] words) {
        // Does nothing until setTags has supplied a non-empty list; each tag's text, after
        // UtilStr.replaceAllBlankSpace, is compared exactly against every word.
        if (dataList != null && dataList.size() > 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                TagView tv = getTagAt(i);
                for (String word : words) {
                    if (word != null && UtilStr.replaceAllBlankSpace(tv.getText()
                            .toString()).equals(word)) {
                        tv.setChecked(true);
                        // The caller's list gets the tag once for each matching word, while
                        // selectTags is kept free of duplicates.
                        tags.add(tv);
                        if (!selectTags.contains(tv)) {
                            selectTags.add(tv);
                        }
                    }
                }
            }
        }
    }

    protected int getCheckedTagIndex() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TagView tv = getTagAt(i);
            if (tv == null) {
                continue;
            }
            if (tv.isChecked) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<Integer> getCheckedTagsIndexList() {
        int childCount = getChildCount();
        ArrayList<Integer> selectedTags = new ArrayList<Integer>();
        for (int i = 0; i < childCount; i++) {
            TagView tv = getTagAt(i);
            if (tv == null) {
                continue;
            }
            if (tv.isChecked) {
                selectedTags.add(i);
            }
        }
        return selectedTags;
    }

    /**
     * Child index i is used as the data index, which holds because setTags adds one child per item
     * in list order.
     */
    public ArrayList<T> getCheckedTagsList() {
        int childCount = getChildCount();
        ArrayList<T> selectedTags = new ArrayList<T>();
        for (int i = 0; i < childCount; i++) {
            TagView tv = getTagAt(i);
            if (tv == null) {
                continue;
            }
            if (tv.isChecked) {
                selectedTags.add(dataList.get(i));
            }
        }
        return selectedTags;
    }

    class TagClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            TagView tv = (TagView) v;
            // The checked tag is read before anything changes, so in single-choice mode the old
            // tag is cleared first; clicking the tag that is already checked unchecks and then
            // rechecks it, so it stays checked.
            TagView checkedTag = getCheckedTag();
            if (!multiChooseable) {// 单选
                if (checkedTag != null) {
                    checkedTag.setChecked(false);
                }
                tv.setChecked(true);
            } else {// 多选
                // Below the limit, a click toggles the tag and keeps selectTags in step with it.
                if (selectTags.size() < maxSelectNum) {// 未超过最大选择个数
                    if (tv.isChecked) {// 再次点击的是已经选中的
                        tv.setChecked(false);
                        selectTags.remove(tv);
                    } else {
                        tv.setChecked(true);
                        selectTags.add(tv);
                    }
                } else {
                    // At the limit, clicking a selected tag unchecks it and frees its slot.
                    if (tv.isChecked || selectTags.contains(tv)) {
                        selectTags.remove(tv);
                        tv.setChecked(false);
                    } else {
                        // Otherwise the most recently added selection is dropped to make room;
                        // e.g. with a limit of 3 and [A, B, C] checked, clicking D unchecks C and
                        // leaves [A, B, D].
                        selectTags.get(selectTags.size() - 1).setChecked(false);
                        selectTags.remove(selectTags.size() - 1);
                        tv.setChecked(!tv.isChecked);
                        selectTags.add(tv);
                    }
                }
            }

            // Reports the final state after the rules above, passing the data item found through
            // the index stored in the view tag.
            if (mOnTagClickListener != null) {
                int index = (Integer) tv.getTag();
                if (tv.isChecked) {
                    mOnTagClickListener.onTagChecked(tv, dataList.get(index));
                } else {
                    mOnTagClickListener
                            .onTagUnChecked(tv, dataList.get(index));
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }

}
