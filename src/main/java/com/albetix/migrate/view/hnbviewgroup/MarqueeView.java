/*
 * Cycles through single-line notices in a ViewFlipper, sliding each new line up from below while
 * the old one leaves through the top. startWithList replaces all children with one TextView per
 * notice and starts timed flipping only when there are at least two. A click reports the notice's
 * position and its TextView.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的公告栏：多条文字从下往上轮播
 */
public class MarqueeView extends ViewFlipper {

    //每条停留时间
    private static final int INTERVAL = 3000;
    //切换动画时长
    private static final int ANIM_DURATION = 500;

    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * Interval and animations are set once here, and startWithList relies on them.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Y runs from 1 to 0 of the view's own height, so the new line enters from directly below.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // Y runs from 0 to -1 of its own height, pushing the old line out through the top.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置数据并开始轮播（只有一条时不滚动）
     */
    public void startWithList(List<String> list) {
        // Stopping before removing children keeps the flipper from switching during the rebuild; a
        // null or empty list leaves it empty and stopped.
        stopFlipping();
        removeAllViews();
        notices.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entries are copied, so later changes to the caller's list do not alter the shown
        // notices.
        notices.addAll(list);
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = createTextView(notices.get(i));
            // Position is captured per view, and the listener field is read at click time, so it
            // may be set after startWithList.
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
