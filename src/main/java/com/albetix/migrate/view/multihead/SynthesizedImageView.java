/*
 * Builds one composite avatar on this ImageView from up to four image URLs. Callers set the URLs,
 * the output size and a fallback resource through the chained setters, then call load. load
 * cancels earlier requests, shows the fallback, computes cell rectangles and starts one Glide
 * bitmap request per cell. Each request fills its slot in a shared array and decrements a shared
 * counter. When the last one returns and no newer load has started, synthesize draws each loaded
 * bitmap, or the fallback for failed cells, onto a grey canvas and sets the result.
 */
package com.albetix.migrate.view.multihead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人头像合成一张图（类似微信群头像，最多4张）：
 * 1张居中，2张左右并排，3张上1下2，4张田字格；加载失败的格子用默认图
 * 用法：displayImage(urls).synthesizedWidthHeight(w, h).defaultImage(res).load()
 */
public class SynthesizedImageView extends AppCompatImageView {

    private static final int BG_COLOR = Color.parseColor("#DDDDDD");//底色

    /**
     * Only the first four URLs are used; any extra ones are ignored by load.
     */
    private final List<String> mUrls = new ArrayList<>();
    /**
     * Output size in pixels. While either value is zero or negative, load only shows the fallback.
     */
    private int mWidth;
    private int mHeight;
    private int mDefaultRes;
    //本次加载的请求，再次load或被复用时先取消
    private final List<CustomTarget<Bitmap>> mTargets = new ArrayList<>();
    /**
     * Incremented by each load. Callbacks compare the value they captured with it, so results from
     * a superseded load are dropped.
     */
    private int mLoadToken;

    public SynthesizedImageView(Context context) {
        super(context);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SynthesizedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SynthesizedImageView displayImage(List<String> urls) {
        // The elements are copied, so later changes to the caller's list do not affect the next
        // load.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        return this;
    }

    /**
     * 合成图的宽高 像素
     */
    public SynthesizedImageView synthesizedWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public SynthesizedImageView defaultImage(int resId) {
        mDefaultRes = resId;
        return this;
    }

    public void load() {
        //取消直接加载到这个View上的请求（单人头像）和上一次的合成
        Glide.with(getContext()).clear(this);
        for (CustomTarget<Bitmap> target : mTargets) {
            Glide.with(getContext()).clear(target);
        }
        mTargets.clear();
        final int token = ++mLoadToken;
        // The fallback shows immediately: while cells load, and also as the final image when there
        // is nothing to synthesize.
        if (mDefaultRes != 0) {
            setImageResource(mDefaultRes);
        }
        final int count = Math.min(mUrls.size(), 4);
        if (count == 0 || mWidth <= 0 || mHeight <= 0) {
            return;
        }
        final Rect[] cells = cellRects(count);
        final Bitmap[] bitmaps = new Bitmap[count];
        // A one-element array so each anonymous target can change the same counter.
        final int[] remain = {count};
        for (int i = 0; i < count; i++) {
            final int index = i;
            // Each target asks Glide for a bitmap sized to its own cell, so centerCrop fits the
            // image to that cell.
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(cells[i].width(), cells[i].height()) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmaps[index] = resource;
                    onCellDone();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed cell still counts as done, so the composite is not held back; its
                    // slot stays null and gets the fallback drawable.
                    onCellDone();
                }

                // Nothing to release here: synthesize draws each bitmap into a new result bitmap.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                private void onCellDone() {
                    remain[0]--;
                    //全部返回且没有被新的加载替换时才合成
                    if (remain[0] == 0 && token == mLoadToken) {
                        setImageBitmap(synthesize(cells, bitmaps));
                    }
                }
            };
            mTargets.add(target);
            Glide.with(getContext()).asBitmap().load(mUrls.get(i)).centerCrop().into(target);
        }
    }

    /**
     * 各格子在合成图中的位置，格子之间和四周留gap
     */
    private Rect[] cellRects(int count) {
        // Cells are square and sized from the shorter side. Example for 120x120: gap is 4, and a
        // single image gets a 112px cell at (4,4). For more images the cell is (120-12)/2=54,
        // left=60-2-54=4 and right=62, so the columns span 4..58 and 62..116, with 4px between and
        // around them.
        int size = Math.min(mWidth, mHeight);
        int gap = Math.max(1, size / 30);
        Rect[] rects = new Rect[count];
        if (count == 1) {
            int cell = size - gap * 2;
            rects[0] = cell(mWidth / 2 - cell / 2, mHeight / 2 - cell / 2, cell);
            return rects;
        }
        int cell = (size - gap * 3) / 2;
        int left = mWidth / 2 - gap / 2 - cell;
        // Using gap - gap/2 keeps the middle gap exactly gap wide when gap is odd. Example: with
        // gap 5, the left column ends at mWidth/2-2 and the right one starts at mWidth/2+3.
        int right = mWidth / 2 + gap - gap / 2;
        if (count == 2) {
            int top = mHeight / 2 - cell / 2;
            rects[0] = cell(left, top, cell);
            rects[1] = cell(right, top, cell);
            return rects;
        }
        int top = mHeight / 2 - gap / 2 - cell;
        int bottom = mHeight / 2 + gap - gap / 2;
        if (count == 3) {
            // For three images, the single top cell is centred horizontally and the two bottom
            // cells reuse the grid columns.
            rects[0] = cell(mWidth / 2 - cell / 2, top, cell);
            rects[1] = cell(left, bottom, cell);
            rects[2] = cell(right, bottom, cell);
            return rects;
        }
        rects[0] = cell(left, top, cell);
        rects[1] = cell(right, top, cell);
        rects[2] = cell(left, bottom, cell);
        rects[3] = cell(right, bottom, cell);
        return rects;
    }

    private static Rect cell(int left, int top, int size) {
        return new Rect(left, top, left + size, top + size);
    }

    private Bitmap synthesize(Rect[] cells, Bitmap[] bitmaps) {
        // The result matches the requested mWidth x mHeight, not the view's own measured size.
        Bitmap result = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(BG_COLOR);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Loaded once per composite and reused for each failed cell by resetting its bounds.
        Drawable defaultDrawable = mDefaultRes != 0 ? getResources().getDrawable(mDefaultRes) : null;
        for (int i = 0; i < cells.length; i++) {
            if (bitmaps[i] != null) {
                // A null source rect draws the whole bitmap scaled into the cell.
                canvas.drawBitmap(bitmaps[i], null, cells[i], paint);
            } else if (defaultDrawable != null) {
                defaultDrawable.setBounds(cells[i]);
                defaultDrawable.draw(canvas);
            }
        }
        return result;
    }
}
