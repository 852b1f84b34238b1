/*
 * Builds a list-row style RelativeLayout in code rather than from XML. The constructor always
 * creates a main text, a tips badge placed right of that text, and an arrow pinned to the right
 * edge. The chainable initLeftIcon and initRightTextView add an optional icon and right-side text.
 * The style setters then write margins into the LayoutParams objects kept in fields, which are the
 * same objects attached to the children, so the changes apply at the next layout pass.
 * setImageStyle uses iconImg and iconLp, which only initLeftIcon creates, so initLeftIcon must be
 * called first.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

public class SimpleItemView extends RelativeLayout {

    public TextView textViewRight;
    public TextView textView;
    public TextView textViewTips;
    private ImageView iconImg;
    private ImageView arrowImg;
    private LayoutParams rightLp;
    private LayoutParams txtLp;
    private LayoutParams tipsLp;
    private LayoutParams iconLp;
    private LayoutParams arrowLp;
    private Context mContext;

    public SimpleItemView(final Context context) {
        this(context, null);
    }

    public SimpleItemView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calling init here guarantees that every instance has textView, textViewTips and arrowImg
     * before any setter runs.
     */
    public SimpleItemView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Returns this so that initLeftIcon and initRightTextView can be chained after it.
     */
    public SimpleItemView init(final Context context) {

        mContext = context;

        textView = new TextView(context);
        textView.setId(R.id.txt_id);

        textViewTips = new TextView(context);
        textViewTips.setId(R.id.text_tips);

        arrowImg = new ImageView(context);
        arrowImg.setId(R.id.arrow_id);

        txtLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        txtLp.addRule(CENTER_VERTICAL, TRUE);
        // The main text is anchored to the icon's id. When initLeftIcon has not been called, no
        // sibling has that id and RelativeLayout does not apply the rule.
        txtLp.addRule(RIGHT_OF, R.id.img_id);
        addView(textView, txtLp);

        tipsLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tipsLp.addRule(CENTER_VERTICAL, TRUE);
        // The tips badge follows the main text, so its position depends on the text's width.
        tipsLp.addRule(RIGHT_OF, R.id.txt_id);
        textViewTips.setPadding(DensityUtil.dip2px(getContext(), 5), 0, DensityUtil.dip2px(getContext(), 5), 0);
        addView(textViewTips, tipsLp);

        arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        arrowLp.addRule(CENTER_VERTICAL, TRUE);
        arrowLp.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(arrowImg, arrowLp);

        this.setBackgroundResource(R.drawable.bkg_color);

        return this;
    }

    /**
     * Gives the icon the img_id that the main text's RIGHT_OF rule refers to, so adding the icon
     * pushes the text to its right.
     */
    public SimpleItemView initLeftIcon(final Context context) {
        iconImg = new ImageView(context);
        iconImg.setId(R.id.img_id);
        iconLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.addRule(CENTER_VERTICAL, TRUE);
        addView(iconImg, iconLp);
        return this;
    }

    /**
     * The right text is a single line cut with an ellipsis at the end, and it sits left of the
     * arrow even when the arrow is GONE.
     */
    public SimpleItemView initRightTextView(Context context) {
        textViewRight = new TextView(context);
        textViewRight.setSingleLine(true);
        textViewRight.setEllipsize(TextUtils.TruncateAt.END);
        textViewRight.setId(R.id.text_right);
        rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rightLp.addRule(CENTER_VERTICAL, TRUE);
        rightLp.addRule(LEFT_OF, R.id.arrow_id);
        addView(textViewRight, rightLp);
        return this;
    }

    /**
     * This overload takes a height in dp. For example, 50 becomes dip2px(50), while the width
     * stays MATCH_PARENT.
     */
    public void setLayoutParams(int height) {
        ViewGroup.LayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.height = DensityUtil.dip2px(mContext, height);
        setLayoutParams(layoutParams);
    }

    /**
     * The left margin is always updated. Text, color, size and background change only for
     * non-empty text, so passing an empty string keeps the previous badge content.
     */
    public void setTextTipsStyle(String text, int size, int color, int leftMargin, int resid) {
        tipsLp.leftMargin = DensityUtil.dip2px(mContext, leftMargin);
        if (!TextUtils.isEmpty(text)) {
            textViewTips.setText(text);
            textViewTips.setTextColor(color);
            textViewTips.setTextSize(size);
            textViewTips.setBackgroundResource(resid);
        }
    }

    public void setTextStyle(String text, int size, int color, int leftMargin) {
        txtLp.leftMargin = DensityUtil.dip2px(mContext, leftMargin);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
    }

    /**
     * Converts width and height from dp, then writes them into the icon's current LayoutParams,
     * which is the same object as iconLp.
     */
    public void setImageStyle(int width, int height, int drawable, int leftMargin) {
        iconLp.leftMargin = DensityUtil.dip2px(mContext, leftMargin);
        iconImg.setBackgroundResource(drawable);
        final ViewGroup.LayoutParams layoutParams = iconImg.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext, width);
        layoutParams.height = DensityUtil.dip2px(mContext, height);
        iconImg.setLayoutParams(layoutParams);
    }

    /**
     * A drawable of 0 hides the arrow and leaves its margin untouched. Otherwise, show decides
     * whether the arrow is visible.
     */
    public void setArrowStyle(int drawable, boolean show, int margin) {
        if (drawable == 0) {
            arrowImg.setVisibility(GONE);
            return;
        }
        arrowLp.rightMargin = DensityUtil.dip2px(mContext, margin);
        arrowImg.setImageResource(drawable);
        if (show) {
            arrowImg.setVisibility(VISIBLE);
        } else {
            arrowImg.setVisibility(GONE);
        }
    }

    public void setTextViewTipsVisibility(boolean isShow) {
        if (textViewTips != null) {
            textViewTips.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Applies a fixed badge preset: size 12, white text, a 10dp left margin and the
     * shape_tip_bkg_2 background.
     */
    public void setTextViewTipsContent(String str) {
        if (textViewTips != null) {
            setTextTipsStyle(str, 12, getContext().getResources().getColor(R.color.white), 10, R.drawable.shape_tip_bkg_2);
        }

    }

    /**
     * The value goes straight to TextView.setTextSize, which reads it as scaled pixels.
     */
    public void setTextViewTipsSize(int dip) {
        if (textViewTips != null) {
            textViewTips.setTextSize(dip);
        }
    }

    /**
     * 设置右侧显示文字样式
     */
    public void setRightTextViewStyle(String rightText, int size, int color, int margin) {
        // Both fields exist only after initRightTextView, so without it this call does nothing.
        if (rightLp == null || textViewRight == null) {
            return;
        }

        int widthLeft = 0;
        if (textView != null) {
            // Measuring with an unspecified spec gives the main text's natural width even before
            // the first layout.
            textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widthLeft = textView.getMeasuredWidth();
        }

        // Example: margin 8, a measured text width of 120 px and a density of 2 give dip2px(16) +
        // 120, which is 32 + 120 = 152 px.
        rightLp.leftMargin = DensityUtil.dip2px(mContext, margin * 2) + widthLeft;

        textViewRight.setText(rightText);
        textViewRight.setTextColor(color);
        textViewRight.setTextSize(size);
    }

    /**
     * 设置右侧显示文字边框style
     */
    public void setRightTextViewBorder(int backgroundId, int pl, int pr, boolean isNeedMargin) {
        if (textViewRight == null) {
            return;
        }
        // A backgroundId of -1 keeps the current background.
        if (backgroundId != -1) {
            textViewRight.setBackground(getContext().getResources().getDrawable(backgroundId));
        }
        int leftPadding = DensityUtil.dip2px(pl);
        int rightPadding = DensityUtil.dip2px(pr);
        if (isNeedMargin) {
            LayoutParams layoutParams = (LayoutParams) textViewRight.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(10);
        }
        // pl becomes the left and right padding, and pr becomes the top and bottom padding.
        textViewRight.setPadding(leftPadding, rightPadding, leftPadding, rightPadding);
    }

    /**
     * 获取文字
     */
    public String getRightText() {
        // Returns an empty string when the right text was never created; otherwise returns its
        // text trimmed.
        if (textViewRight == null) {
            return "";
        }
        return textViewRight.getText().toString().trim();
    }

    /**
     * 设置内容文字
     */
    public void setRightText(String content) {
        // Does nothing when initRightTextView has not been called.
        if (textViewRight != null)
            textViewRight.setText(content);
    }
}
