/*
 * A TextView shown as a selectable tag, configured through chained setters that each return this.
 * setTagText breaks text longer than six characters onto two lines and sets isOverLength, which
 * setTextSize, setPadding and changeState then read, so text should be set before size and
 * padding. The checked flag selects a blue background with white text or a white background with
 * black text. setChecked applies that look at once through drawable resources, while
 * setCheckedColorChange fades the background over 200 ms with a GradientDrawable built from the
 * corner radii and stroke colors. Touch events reapply the checked look on press, on moving out of
 * the view and on release.
 */
package com.albetix.migrate.view.hnbview;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.albetix.migrate.R;

public class TagView extends TextView {

	public boolean isChecked = false;
	public boolean isPressed = false;
	/**
	 * Only setTagText sets this, so calling setTextSize or setPadding before it uses the previous
	 * text's value.
	 */
	public boolean isOverLength = false;

	private int horizontalSpacing;
	private int verticalSpacing;

	private ColorStateList mStrokeColor;
	private ColorStateList mCheckedStrokeColor;

	private boolean isUpdateDrawableBegin = false;

	/**
	 * Eight values, an x and y radius for each corner in GradientDrawable order; all zeros give
	 * square corners.
	 */
	private float[] mRadius = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	private int mStrokeWidth = 2;

	private int textSize = 13;
	private int radius = 15;
	private LayoutParams layoutParams;
	private boolean isSingleLine = false;

	private Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect mOutRect = new Rect();

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBackgroundPaint.setStyle(Style.FILL);
	}

	public TagView(Context context, CharSequence text) {
		super(context);
		mBackgroundPaint.setStyle(Style.FILL);
		this.setGravity(Gravity.CENTER);
	}

	public TagView(Context context) {
		super(context);
		mBackgroundPaint.setStyle(Style.FILL);
	}

	public TagView setTagText(String text) {
		// Example: "ABCDEFGHI" becomes "ABCDEF\nGHI" and loses all padding, while "ABCDEF" is kept
		// as it is; a null text throws from length().
		if (text.length() > 6) {
			String firstLine = text.subSequence(0, 6).toString();
			String last = text.subSequence(6, text.length()).toString();
			text = firstLine + "\n" + last;
			setPadding(0, 0, 0, 0);
			isOverLength = true;
		} else {
			isOverLength = false;
		}

		this.setText(text);
		return this;
	}

	/**
	 * Over-length text is drawn 2 dp smaller, so 13 becomes 11 dp, and changeState then resets the
	 * background and colors.
	 */
	public TagView setTextSize(int textSize) {
		this.textSize = textSize;
		if (isOverLength) {
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize - 2);
		} else {
			setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
		changeState();
		return this;
	}

	public TagView setIsSingleLine(boolean isSingleLine) {
		this.isSingleLine = isSingleLine;
		this.setSingleLine(isSingleLine);
		return this;
	}

	public TagView setRadius(float[] radius) {
		this.mRadius = radius;
		return this;
	}

	public TagView setLayoutParam(LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
		if (layoutParams != null) {
			this.setLayoutParams(layoutParams);
		}
		return this;
	}

	public TagView setIsClickable(boolean isClickable) {
		this.setClickable(isClickable);
		return this;
	}

	/**
	 * Horizontal spacing is only stored, and side padding is always zero; for over-length text the
	 * vertical padding is halved by integer division, so 10 gives 5 and 5 gives 2.
	 */
	public TagView setPadding(int horizontalSpacing, int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
		this.horizontalSpacing = horizontalSpacing;

		if (isOverLength) {
			setPadding(0, verticalSpacing / 2, 0, verticalSpacing / 2);
		} else {
			setPadding(0, verticalSpacing, 0, verticalSpacing);
		}
		return this;
	}

	public TagView setStrokeColor(ColorStateList strokeColor) {
		this.mStrokeColor = strokeColor;
		return this;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
		changeState();
	}

	/**
	 * Unlike setChecked, this animates the background instead of swapping drawable resources.
	 */
	public void setCheckedColorChange(boolean checked) {
		isChecked = checked;
		changeColorTransition(checked);
	}

	@Override
	public void setId(int id) {
		// Keeps the id when it is already this view's id or findViewById finds no match, and
		// otherwise retries with id + 1, so a taken 7 leads to trying 8.
		if (id < Integer.MAX_VALUE) {
			if (id == getId() || findViewById(id) == null) {
				super.setId(id);
			} else {
				setId(id + 1);
			}
		} else {
			// At Integer.MAX_VALUE, adding one would overflow, so a generated id or the fixed
			// tag_view resource id is used instead.
			if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
				setId(generateViewId());
			} else {
				setId(R.id.tag_view);
			}
		}
	}

	private void changeColorTransition(final boolean checked) {
		isUpdateDrawableBegin = true;
		int fromColor;
		int toColor;
		if (checked) {
			fromColor = R.color.white;
			toColor = R.color.bkg_default_blue;
		} else {
			fromColor = R.color.bkg_default_blue;
			toColor = R.color.white;
		}

		// The R.color values are resource ids, so they are resolved to ARGB ints before
		// ArgbEvaluator blends them.
		final ValueAnimator colorAnimation = ValueAnimator.ofObject(
				new ArgbEvaluator(), getResources().getColor(fromColor),
				getResources().getColor(toColor));
		colorAnimation
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public
					void onAnimationUpdate(ValueAnimator animator) {
						// A new drawable is built on each frame, so it uses the current radii and
						// stroke colors; the checked stroke is used only while checking and only
						// when one is set, and transparent is used when no stroke is set.
						GradientDrawable gd = new GradientDrawable();
						gd.setCornerRadii(mRadius);
						gd.setColor((Integer) animator.getAnimatedValue());
						ColorStateList stroke = checked && mCheckedStrokeColor != null
								? mCheckedStrokeColor : mStrokeColor;
						gd.setStroke(mStrokeWidth,
								stroke != null ? stroke.getDefaultColor()
										: Color.TRANSPARENT);

						// setBackground exists only from API 16, so older devices use
						// setBackgroundDrawable.
						if (VERSION.SDK_INT < 16)
							setBackgroundDrawable(gd);
						else
							setBackground(gd);
					}

				});

		colorAnimation.addListener(new Animator.AnimatorListener() {

			@Override
			public
			void onAnimationStart(Animator animation) {

			}

			@Override
			public
			void onAnimationEnd(Animator animation) {
				// The text color changes only when the fade ends, so during the 200 ms the text
				// keeps its old color.
				isUpdateDrawableBegin = false;
				if (checked) {
					setTextColor(getContext().getResources().getColor(
							R.color.white));
				} else {
					setTextColor(getContext().getResources().getColor(
							R.color.Black));
				}
			}

			@Override
			public
			void onAnimationCancel(Animator animation) {

			}

			@Override
			public
			void onAnimationRepeat(Animator animation) {

			}
		});

		colorAnimation.setDuration(200);
		colorAnimation.start();

	}

	/**
	 * Colors mBackgroundPaint and the text for the current checked state, and clears the animation
	 * flag.
	 */
	private void invalidatePaint() {
		isUpdateDrawableBegin = false;
		if (isChecked) {
			mBackgroundPaint.setColor(getContext().getResources().getColor(
					R.color.bkg_default_blue));
			setTextColor(getResources().getColor(R.color.white));
		} else {
			mBackgroundPaint.setColor(getContext().getResources().getColor(
					R.color.white));
			setTextColor(getResources().getColor(R.color.Black));
		}
	}

	/**
	 * Resetting the background can replace the view's padding with the drawable's own padding, so
	 * over-length tags get their halved vertical padding applied again afterwards.
	 */
	public void changeState() {
		if (!isChecked) {
			setTextColor(getResources().getColor(R.color.Black));
			this.setBackgroundResource(R.drawable.shape_tag_bkg_default);
			if (isOverLength)
				setPadding(0, verticalSpacing / 2, 0, verticalSpacing / 2);		
		} else {
			setTextColor(getResources().getColor(R.color.white));
			this.setBackgroundResource(R.drawable.shape_tag_bkg_selected);
			if (isOverLength) {
				setPadding(0, verticalSpacing / 2, 0, verticalSpacing / 2);
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Missing stroke colors are stored back as transparent, and a missing checked stroke is stored
	 * as the normal stroke, so later animation frames find both set.
	 */
	private void updateDrawable() {
		ColorStateList strokeColor = mStrokeColor != null ? mStrokeColor
				: ColorStateList.valueOf(Color.TRANSPARENT);
		mStrokeColor = strokeColor;
		ColorStateList borderChecked = mCheckedStrokeColor != null ? mCheckedStrokeColor
				: strokeColor;
		mCheckedStrokeColor = borderChecked;

		int borderColor = isChecked ? borderChecked.getDefaultColor() : strokeColor
				.getDefaultColor();
		updateDrawable(borderColor);
	}

	@SuppressLint("NewApi")
	private void updateDrawable(int color) {
		// The fill color comes from the checked state, while the stroke color comes from the
		// caller.
		int tagColor = 0;
		if (isChecked) {
			tagColor = R.color.bkg_default_blue;
		} else {
			tagColor = R.color.white;
		}
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadii(mRadius);
		gd.setColor(getResources().getColor(tagColor));
		gd.setStroke(mStrokeWidth, color);

		if (VERSION.SDK_INT < 16)
			setBackgroundDrawable(gd);
		else
			setBackground(gd);
	}

	@SuppressLint("NewApi")
	@Override
	public
	boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The view's own bounds are saved when the press starts, so a later move is tested
			// against them.
			getDrawingRect(mOutRect);
			isPressed = true;
			changeState();
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mOutRect.contains((int) event.getX(), (int) event.getY())) {
				isPressed = false;
				changeState();
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			isPressed = false;
			changeState();
			invalidate();
			break;

		}
		// The result of the parent's handling is returned, so clicks and the clickable state still
		// work as they do in a normal TextView.
		return super.onTouchEvent(event);
	}
}
