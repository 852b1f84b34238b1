/*
 * For each intro entry, in list order, appends a bold 16sp title and a 14sp body text to the given
 * LinearLayout, with dp-based margins. Nothing is removed first, so calling it twice on the same
 * layout shows every entry twice. A null layout or null list adds nothing, and an empty list
 * leaves the layout unchanged.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.model.IntroEntity;

import java.util.ArrayList;

/**
 * 课程详情“简介”：每条介绍添加一个标题和一段正文
 */
public class ViewsAdd {

    public void addClassRoomDetailView(Context context, LinearLayout layout, ArrayList<IntroEntity> list) {
        if (layout == null || list == null) {
            return;
        }
        for (IntroEntity entity : list) {
            TextView title = new TextView(context);
            title.setText(entity.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both views get 15dp side margins. The 20dp above each title separates an entry from
            // the previous entry's body.
            titleLp.setMargins(dp(context, 15), dp(context, 20), dp(context, 15), 0);
            layout.addView(title, titleLp);

            TextView content = new TextView(context);
            content.setText(entity.getContent());
            content.setTextColor(Color.parseColor("#666666"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Adds 4dp of extra space between lines and keeps the normal line-height multiplier of
            // 1.
            content.setLineSpacing(dp(context, 4), 1f);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The body sits 10dp below its own title and has no bottom margin; the gap before the
            // next entry comes from that entry's title.
            contentLp.setMargins(dp(context, 15), dp(context, 10), dp(context, 15), 0);
            layout.addView(content, contentLp);
        }
    }

    /**
     * Converts dp to pixels for the screen density and truncates the result. For example, 15dp at
     * density 2.0 gives 30px, and 4dp at density 1.5 gives 6px.
     */
    private int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
