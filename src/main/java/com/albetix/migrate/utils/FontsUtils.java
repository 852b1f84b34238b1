/*
 * Styles a label TextView. Both public entry points go through one private helper, which sets the
 * typeface and the text and then recolours the background from a colour resource. A separate
 * method counts basic-range Chinese ideographs in a string.
 */
package com.albetix.migrate.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 用户等级、身份标签的文字样式：setText 用粗斜体（等级 "Lv3" 之类），setTextNormal 用常规字体，
 * 两者都把标签背景设为给定的颜色资源。
 */
public class FontsUtils {

    private FontsUtils() {
    }

    /**
     * Bold italic variant. An unknown bgColorResId makes ContextCompat.getColor throw
     * Resources.NotFoundException.
     */
    public static void setText(TextView textView, String text, int bgColorResId) {
        setText(textView, text, bgColorResId, Typeface.BOLD_ITALIC);
    }

    public static void setTextNormal(TextView textView, String text, int bgColorResId) {
        setText(textView, text, bgColorResId, Typeface.NORMAL);
    }

    private static void setText(TextView textView, String text, int bgColorResId, int style) {
        if (textView == null) {
            return;
        }
        // Typeface.defaultFromStyle returns a shared default typeface for the style, so any custom
        // font family set on the view is replaced.
        textView.setTypeface(Typeface.defaultFromStyle(style));
        textView.setText(text);
        int color = ContextCompat.getColor(textView.getContext(), bgColorResId);
        // 圆角背景只改颜色，保留形状
        Drawable background = textView.getBackground();
        // mutate() gives this view its own drawable state, so recolouring does not change other
        // views whose backgrounds came from the same drawable resource. Any other background type,
        // including none, is replaced by a flat colour and its shape is lost.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            textView.setBackgroundColor(color);
        }
    }

    /**
     * 统计字符串里的汉字个数，空字符串为 0。
     */
    public static int countChinese(String str) {
        // TextUtils.isEmpty is also true for null, so null input gives 0 as well.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only UTF-16 units in U+4E00..U+9FA5 count, so full-width punctuation and
            // supplementary-plane ideographs are skipped; "Lv3等级" gives 2.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                count++;
            }
        }
        return count;
    }
}
