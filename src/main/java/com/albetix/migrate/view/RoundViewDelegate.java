/*
 * Clips a RoundLinearLayout's drawing to a rectangle with 8dp corners. roundRectSet rebuilds the
 * path for a given size and must run before clipping. canvasSetLayer always saves the canvas, so
 * the caller must pair it with one restore; it clips only once the view has a non-zero width and
 * height.
 */
package com.albetix.migrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * 圆角裁剪：布局后记录尺寸，绘制前按圆角矩形裁剪画布（只save一次，由调用方restore）
 */
public class RoundViewDelegate {

    private final RoundLinearLayout mView;
    private final RectF roundRect = new RectF();
    private final Path roundPath = new Path();
    private final float radius;

    public RoundViewDelegate(RoundLinearLayout view, Context context) {
        this.mView = view;
        //默认圆角8dp
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
    }

    public void roundRectSet(int width, int height) {
        roundRect.set(0, 0, width, height);
        roundPath.reset();
        roundPath.addRoundRect(roundRect, radius, radius, Path.Direction.CW);
    }

    public void canvasSetLayer(Canvas canvas) {
        canvas.save();
        //尚未布局时不裁剪
        if (mView.getWidth() > 0 && mView.getHeight() > 0) {
            canvas.clipPath(roundPath);
        }
    }
}
