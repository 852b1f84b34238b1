/*
 * Manages a row of removable tag chips inside a LinearLayout that the caller passes in, not inside
 * this view itself. Adding a tag inflates a chip one numInLine-th of the adjusted screen width
 * wide. Once the row holds numInLine chips, each new tag replaces the last one. Tapping a chip
 * removes it, reports its tag to topTagListener, and shows a hint TextView when the row becomes
 * empty. addSelectedTagView recognises that hint as a lone TextView child and clears it before
 * counting.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilStr;

public class TagLinearLayout extends LinearLayout {
    private final int numInLine;
    private final int tvLeftMargin;
    private final int tvTopMargin;
    private final int tvHeight;
    private final int tvWidth;

    private View.OnClickListener listener;
    private OnButonClickListener topTagListener;
    private String tipText = "";

    public TagLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attribute indices within R.styleable.TagLinearLayout
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.TagLinearLayout);
        // When attributes are absent the defaults are 3 chips per row, a 30 px margin, a 20 px top
        // margin and a width offset of 0. getString returns null when tipText is not set.
        numInLine = t.getInteger(0, 3);
        tvLeftMargin = t.getDimensionPixelSize(3, 30);
        tvTopMargin = t.getDimensionPixelSize(4, 20);
        tvHeight = t.getInteger(2, 0);
        tvWidth = t.getDimensionPixelSize(5, 0);
        tipText = t.getString(1);
        t.recycle();
    }

    /**
     * With null attributes, obtainStyledAttributes yields only the defaults read above.
     */
    public TagLinearLayout(Context context) {
        this(context, null);

    }

    public void setTextViewClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Tags are added in order, so overflow replaces the last chip. With numInLine 3, the tags A,
     * B, C, D leave A, B, D.
     */
    public void refreshTopTagView(LinearLayout rootLayoutView, String[] topTags) {
        for (String topTag : topTags) {
            addSelectedTagView(rootLayoutView, topTag);
        }
    }

    public void addSelectedTagView(LinearLayout rootLayout, final String tag) {
        if (rootLayout == null || tag == null) {
            return;
        }
        // The chip shows and reports the result of UtilStr.replaceAllBlankSpace, not the raw tag.
        final String musicTag = UtilStr.replaceAllBlankSpace(tag);
        int num = rootLayout.getChildCount();
        // A lone TextView child is the hint added by showSelectTagHint, since chips are
        // RelativeLayouts; it is dropped before counting.
        if (num == 1 && rootLayout.getChildAt(0) instanceof TextView) {
            rootLayout.removeViewAt(0);
            num--;
        }
        if (num < numInLine) {
            rootLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            final RelativeLayout relativeLayout = (RelativeLayout) View.inflate(getContext(), R.layout.item_tv_tag_blue_bg, null);
            // Example: screenWidth 1080, tvWidth 180 and numInLine 3 give each chip 300 px, plus
            // tvLeftMargin on both sides and 6dp above and below.
            LayoutParams params = new LayoutParams((AppConfig.screenWidth - tvWidth) / numInLine, LayoutParams.MATCH_PARENT);
            params.setMargins(tvLeftMargin, DensityUtil.dip2px(getContext(), 6f), tvLeftMargin, DensityUtil.dip2px(getContext(), 6f));
            relativeLayout.setLayoutParams(params);
            TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_selected_tag);
            // Tags longer than 6 characters shrink by 3 units. For example, 42 px at density 3
            // converts to 14, so the size is set to 11 and the padding is removed.
            if (tag.length() > 6) {
                textView.setTextSize(DensityUtil.px2dip(BasicApplication.getContext(), textView.getTextSize()) - 3);
                textView.setPadding(0, 0, 0, 0);
            }
            textView.setText(musicTag);
            // The listener keeps rootLayout and musicTag, so it removes the chip from the row it
            // was added to and reports the stripped tag.
            relativeLayout.setOnClickListener(view -> {
                rootLayout.removeView(relativeLayout);
                if (topTagListener != null) {
                    topTagListener.onButtonClick(musicTag);
                }
                if (rootLayout.getChildCount() == 0) {
                    showSelectTagHint(rootLayout);
                }
            });
            rootLayout.addView(relativeLayout, params);
        } else {
            // Dropping the last child brings the count below numInLine, so the recursive call adds
            // the chip. That call receives the stripped tag, so its length check uses the stripped
            // text.
            int i = num - 1;
            rootLayout.removeViewAt(i);
            addSelectedTagView(rootLayout, musicTag);
        }
    }

    public void deleteSelectedTagView(final LinearLayout rootLayout, ObjTag objTag) {
        int num = rootLayout.getChildCount();

        if (rootLayout != null && objTag != null) {
            // Every chip whose stripped text equals the tag name is removed. Decrementing both i
            // and num keeps the index on the child that shifted into the removed slot.
            for (int i = 0; i < num; i++) {
                View childView = rootLayout.getChildAt(i);
                if (childView instanceof RelativeLayout) {
                    RelativeLayout relativeLayout = (RelativeLayout) childView;
                    TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_selected_tag);

                    if ((UtilStr.replaceAllBlankSpace(textView.getText().toString())).equals(objTag.getTagName())) {

                        rootLayout.removeView(relativeLayout);
                        num--;
                        i--;

                    }
                }
            }
        }
        // When the running count reaches zero, the hint replaces the empty row.
        if (num <= 0) {
            showSelectTagHint(rootLayout);
        }
    }


    public void setSelectedTagClickListenr(OnButonClickListener listener) {
        this.topTagListener = listener;
    }

    /**
     * Clearing the row first leaves the hint as its only TextView child, which is the case
     * addSelectedTagView checks for.
     */
    public void showSelectTagHint(final LinearLayout rootLayout) {
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.removeAllViews();
        TextView tvHint = new TextView(rootLayout.getContext());
        tvHint.setText(tipText);
        tvHint.setTextSize(16);
        tvHint.setTextColor(Color.LTGRAY);
        tvHint.setPadding(24, 0, 0, 0);
        rootLayout.addView(tvHint);
    }
}
