/*
 * A horizontal progress bar with an optional label row above it, whose indicator slides to follow
 * the progress. The constructor reads four styled attributes, and init then adds the label row
 * (when tips are visible) and the bar as children. setProgress turns a value within a range into a
 * percentage, passes it to the bar and asks for a redraw. onLayout then moves the child
 * LinearLayout with id indicator so that it sits over that percentage of the measured width.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albetix.migrate.R;

public class PrograssView extends LinearLayout {

	private TextView textView, tipsView;
	private ProgressBar prb;

	private int height, width;

	/**
	 * progress is held as a 0–100 percentage once setProgress has run, and onLayout reads it that
	 * way.
	 */
	private int totalProgress = 100, progress;

	private String text, tips;

	private boolean tipVisible;

	public PrograssView(Context context) {
		this(context, null);
	}

	public PrograssView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PrograssView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.PrograssView);

		// Attributes are read by index 0–3 in the PrograssView styleable order; tipVisible
		// defaults to true, so the label row is added unless it is turned off.
		progress = ta.getInteger(0, 0);
		text = ta.getString(1);
		tips = ta.getString(2);
		tipVisible = ta.getBoolean(3, true);

		ta.recycle();

		// Runs after the attributes are read, because the child builders use text and progress.
		init();
	}

	private void init() {

		if (tipVisible) {
			addView(createTopView());
		}

		addView(createProgressbar());
	}

	public void setProgress(int minPro, int maxPro, int curPro) {

		// Rejects a current value below the minimum or an inverted range; a value above maxPro
		// passes and yields more than 100.
		if (curPro < minPro || maxPro < minPro) {
			return; // 非法数据
		}

		totalProgress = maxPro - minPro;

		// An empty range would divide by zero below.
		if (totalProgress == 0) {
			return;
		}

		// Example: min 20, max 220, cur 70 gives total 200 and (50*100)/200 = 25; integer division
		// truncates.
		progress = (curPro - minPro) * 100 / totalProgress;

		if (prb != null) {
			prb.setProgress(progress);
		}

		postInvalidate();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The width is kept so that onLayout can map the percentage to pixels.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);

		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int hMode = MeasureSpec.getMode(heightMeasureSpec);

		if (getChildCount() == 0) {
			setMeasuredDimension(0, 0);
			return;
		}

		// When neither dimension is AT_MOST, the size set by super.onMeasure stands.
		if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {// wrap_content width and height
			setMeasuredDimension(getMaxChildWidth(), getTotleHeight());
		} else if (hMode == MeasureSpec.AT_MOST) {// wrap_content height
			setMeasuredDimension(width, getTotleHeight());
		} else if (wMode == MeasureSpec.AT_MOST) { // wrap_content width

			setMeasuredDimension(getMaxChildWidth(), height);
		}

	}

	private int getMaxChildWidth() {

		int maxChildWidth = 0;
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			int childWidth = view.getMeasuredWidth();

			if (childWidth > maxChildWidth) {
				maxChildWidth = childWidth;
			}
		}

		return maxChildWidth;

	}

	private int getTotleHeight() {

		int totalAngleHeight = 0;
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			int childHeight = view.getMeasuredHeight();
			// Only bottom margins are added, matching the 10px margin given to the label row.
			int margin = ((LayoutParams) view.getLayoutParams()).bottomMargin;
			totalAngleHeight = totalAngleHeight + childHeight + margin;
		}

		return totalAngleHeight;
	}

	/**
	 * 放置layout
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int count = getChildCount();

		for (int i = 0; i < count; i++) {

			View view = getChildAt(i);

			if (view instanceof LinearLayout && view.getId() == R.id.indicator) {

				int top = view.getTop();
				int bottom = view.getBottom();
				int left = view.getLeft();
				int right = view.getRight();

				int measuredWidth = view.getMeasuredWidth();

				// x position matching the current progress
				int middleWidth = progress * width / 100;

				// Centres the label's measured width on that x while keeping the indicator's own
				// width.
				int tempLeft = middleWidth - textView.getMeasuredWidth() / 2;
				int tempRight = tempLeft + measuredWidth;

				view.layout(tempLeft, top, tempRight, bottom);

				break;
			}
		}
	}

	/**
	 * 上面显示的进度文字
	 */
	private View createTopView() {

		View inflate = LayoutInflater.from(getContext()).inflate(
				R.layout.progress_text, null);

		// The 10px bottom margin spaces the label from the bar and is counted by getTotleHeight.
		LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);

		ll.bottomMargin = 10;
		inflate.setLayoutParams(ll);

		textView = (TextView) inflate.findViewById(R.id.progress_text);

		textView.setText(text);

		return inflate;
	}

	private TextView createTextView() {

		TextView tv = new TextView(getContext());

		LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		ll.bottomMargin = 10;
		tv.setLayoutParams(ll);

		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setBackground(getResources().getDrawable(R.mipmap.icon_kuang));

		return tv;

	}

	/**
	 * 中间的进度条
	 */
	@SuppressWarnings("deprecation")
	private ProgressBar createProgressbar() {

		prb = new ProgressBar(getContext(), null,
				android.R.attr.progressBarStyleHorizontal);

		// The bar fills the width at a fixed height of 10px, and its initial progress comes from
		// the attribute value.
		LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, 10);
		ll.gravity = Gravity.CENTER;
		prb.setLayoutParams(ll);

		prb.setProgress(progress);
		prb.setProgressDrawable(getResources().getDrawable(
				R.drawable.prograss_bar));

		return prb;

	}
}
