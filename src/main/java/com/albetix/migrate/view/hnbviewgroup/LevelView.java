/*
 * Places a tip label above a progress bar so that the label's center sits at the point matching
 * the current value between start and end. onMeasure finds the RelativeLayout child and records
 * the width in front of the bar and the bar's own width. onLayout then finds the LinearLayout
 * child, fills in the tip text and the bar's progress, and moves that child to the computed
 * offset. setCurrentIndex sets off this measure-then-layout pass.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.R;

public class LevelView extends LinearLayout {
	private TextView tipView;
	private PrograssView progressView;
	private int startValue = 0;
	private int endValue = 0;
	private int currentValue = 0;
	private int leftViewWidth = 0;
	private int tipViewWidth = 0;
	private int progressViewWidth = 0;

	public LevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LevelView(Context context) {
		this(context, null);
	}

	public LevelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setCurrentIndex(int start, int end, int current) {
		// Rejects values that would make the fraction negative or divide by zero; a current above
		// end is accepted and pushes the tip past the end of the bar.
		if (current < start || end < start) {
			return;
		}
		if (end - start == 0) {
			return;
		}
		startValue = start;
		endValue = end;
		currentValue = current;
		// onLayout places the tip and fills the bar, so a laid-out view must lay out again.
		this.requestLayout();
		this.postInvalidate();
	}

	public int calcArrowIndex() {
		// E.g. start 0, end 100, current 25 and a 400px bar give u = 0.25 and tipCenter = 100;
		// with 40px in front of the bar and a 60px tip, the offset is 40 + 100 - 30 = 110. Before
		// any valid setCurrentIndex all three values are 0, so u is NaN and the int cast yields 0.
		float u = ((float) (currentValue - startValue))
				/ (endValue - startValue);
		int tipCenter = (int) ((progressViewWidth * u) + 0.5f);
		return (leftViewWidth + tipCenter) - tipViewWidth / 2;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			if (child instanceof RelativeLayout) {
				View v = child.findViewById(R.id.progress_circle);
				progressView = (PrograssView) child.findViewById(R.id.pb);
				RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams)v.getLayoutParams();
				int lp = mParams.leftMargin;
				int rp = mParams.rightMargin;
				leftViewWidth = v.getMeasuredWidth() + lp + rp;
				progressViewWidth = progressView.getMeasuredWidth();

			}
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The default layout runs first; the tip child is then laid out again at the computed
		// offset, replacing its default position.
		super.onLayout(changed, l, t, r, b);
	   int paddingLeft  = this.getPaddingLeft();  
	      int paddingTop  = this.getPaddingTop();  
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof LinearLayout) {
				tipView = (TextView) child.findViewById(R.id.progress_text);
				// tipViewWidth must be updated before calcArrowIndex, which subtracts half of it
				// to center the tip.
				tipViewWidth = tipView.getMeasuredWidth();
				int arrowIndex = calcArrowIndex();
				if (tipView != null) {
					tipView.setText(currentValue + "");
				}

				if (progressView != null) {
					progressView.setProgress(startValue, endValue, currentValue);
				}
				child.layout(paddingLeft + arrowIndex, paddingTop,paddingLeft+arrowIndex+child.getMeasuredWidth(),paddingTop+child.getMeasuredHeight());
			}
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
