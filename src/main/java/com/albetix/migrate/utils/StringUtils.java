/*
 * Builds SpannableStrings that colour parts of a text with ForegroundColorSpan. One method colours
 * a given index range; the other colours every case-insensitive match of a keyword and sets the
 * result straight onto a TextView.
 */
package com.albetix.migrate.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字高亮。
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 把 text 中 [start, end) 的文字设为 color，例如 ("*举报类型", Color.RED, 0, 1) 只把星号标红。
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= text.length(); otherwise setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 把 text 中出现的每一处 keyWord 设为 color 后显示，忽略大小写；关键字为空时原样显示。
     */
    public static void setTextHighLight(TextView textView, String text, String keyWord, int color) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }
        if (TextUtils.isEmpty(keyWord)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKey = keyWord.toLowerCase();
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap. Keyword "aa" in
            // "aaaa" colours [0,2) and [2,4), but in "aaa" only [0,2).
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        textView.setText(spannable);
    }
}
