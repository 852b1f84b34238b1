/*
 * A TextView that rewraps its text at character boundaries so that no line is wider than the
 * view's content width. The rewrap runs in onMeasure only when both measure specs are exact and
 * the view already has a size. The newline-split text replaces the text through setText, and
 * normal measuring follows. setAutoSplitEnabled turns the rewrap off.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @ClassName: HnbTextView
 * @Description: 文字自动识别分行的TextView
 */
public class HnbTextView extends TextView {

    /**
     * Rewrapping is on by default.
     */
    private boolean mEnabled = true;

    public HnbTextView(Context context) {
        super(context);
    }

    public HnbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean b){
        mEnabled = b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // autoSplitText reads getWidth, which is 0 before the first layout, so measures without
        // exact specs or an existing size are passed straight to the superclass.
        if(!(widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0)){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return ;
        }

        if (mEnabled){
            // An empty result is not applied, so empty text is left alone.
            String str = autoSplitText(this);
            if(!TextUtils.isEmpty(str)){
                setText(str);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 实现文本自动换行
     */
    private String autoSplitText(TextView tv) {
        //获取需要显示的文本内容
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        //控件的宽度
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        //换行符
        final String endTag = "\n";
        // Carriage returns are dropped, and the -1 limit keeps trailing empty lines so blank lines
        // survive.
        final String[] lines = rawText.replaceAll("\r", "").split(endTag, -1);
        final StringBuilder result = new StringBuilder();
        for (String line : lines) {
            final float lineWidth = tvPaint.measureText(line);
            // A line that fits is copied unchanged.
            if (lineWidth <= tvWidth) {
                result.append(line);
            } else {
                float width = 0f;
                // 逐个字符遍历，当超过view宽度时添加换行
                for (int i = 0; i != line.length(); ++i) {
                    final char ch = line.charAt(i);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    width += chWidth;
                    // 单个字符已超过宽度时也直接放入当前行，避免无限回退
                    if (width <= tvWidth || width == chWidth) {
                        result.append(ch);
                    } else {
                        //换行后回退一个字符，在新的一行重新计算
                        result.append("\n");
                        --i;
                        width = 0f;
                    }
                }
            }
            // A newline follows every line. split keeps trailing empty parts, so "a\n" gives
            // ["a", ""] and then "a\n\n"; the last newline is removed below.
            result.append("\n");
        }
        // 移除最后多加的一个换行。
        if(result.length() > 0){
            // The extra newline is always dropped. E.g. "a" becomes "a\n" and then "a", "a\n"
            // becomes "a\n\n" and then "a\n", and "" becomes "\n" and then "".
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

}
