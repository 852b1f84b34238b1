/*
 * Inflates a tip bar layout into this RelativeLayout and sets it up from XML attributes: the text,
 * its size and color, the background, whether the left icon and the close button show, and the
 * content container's left margin and position rule. Clicks on the body and on the close button
 * are routed to one OnTipsClickListener.
 */
package com.albetix.migrate.view.hnbviewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

/**
 * 公共tips
 * <p>左边图标、右边关闭按钮是否显示，以及内容容器的边距和位置规则，都可以通过xml属性配置</p>
 */
public class HomeTipsView extends RelativeLayout implements View.OnClickListener{
	private ImageView mIvBulb;
	private TextView mTvTips;
	private ImageView mIvClose;
	private RelativeLayout contentView;
	private OnTipsClickListener mListener;
	private LinearLayout mllContainer;

	public HomeTipsView(Context context) {
		this(context, null);
	}


	public HomeTipsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);

	}

	private void initView(Context context, AttributeSet attrs) {
		// With attachToRoot true, inflate returns the root itself, so contentView is this view and
		// setBgColor colors the whole tip.
		contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.home_tips_item, this);
		mTvTips = (TextView) contentView.findViewById(R.id.tv_tips_words);
		mIvBulb = (ImageView) contentView.findViewById(R.id.iv_tip_bulb);
		mIvClose = (ImageView) contentView.findViewById(R.id.iv_tip_close);
		mllContainer = (LinearLayout) contentView.findViewById(R.id.ll_tips_container);
		contentView.setOnClickListener(this);
		mIvClose.setOnClickListener(this);
		mTvTips.setOnClickListener(this);
		// Attributes are read after the child views are found, because each value is applied
		// through the public setters, and those setters skip any view that is missing.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeTipsView);
		String text = ta.getString(5);
		// Dimensions come back in px, which is why setTextSize applies them with COMPLEX_UNIT_PX.
		float tipTextSize = ta.getDimension(8, DensityUtil.sp2px(context, 13));
		boolean showBulb = ta.getBoolean(3, false);
		boolean showClose = ta.getBoolean(4, true);
		float leftMargin = ta.getDimension(2, 0);
		int margin_gravity_rule = ta.getInteger(7, 13);
		int bg_color = ta.getColor(0, getResources().getColor(R.color.white));
		int text_color = ta.getColor(6,
				getResources().getColor(R.color.lbl_name));
		int leftIcon_res = ta.getResourceId(1, R.mipmap.icon_tips_home);
		setTextColor(text_color);
		setTextSize(tipTextSize);
		setBgColor(bg_color);
		setShowRight(showClose);
		setContainerGravity();
		setLeftPaddingAndGravity(leftMargin, margin_gravity_rule);
		setText(text);
		// The icon is set only when the bulb is shown; otherwise the ImageView becomes GONE and
		// takes no space.
		if (showBulb) {
			setLeftIcon(leftIcon_res);

		} else {
			setShowLeft(false);
		}
		// Recycled only after every attribute has been read.
		ta.recycle();
	}

	public void setTextColor(int color) {
		if (mTvTips != null) {
			mTvTips.setTextColor(color);
		}
	}

	public void setText(String text) {
		if (mTvTips != null) {
			mTvTips.setText(text);
		}
	}

	public void setTextSize(float size) {
		if (mTvTips != null) {
			mTvTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setShowLeft(boolean left) {
		if (mIvBulb != null) {
			mIvBulb.setVisibility(left ? View.VISIBLE : View.GONE);
		}
	}

	public void setLeftIcon(int left_res) {
		if (mIvBulb != null) {
			mIvBulb.setImageResource(left_res);
		}
	}

	public void setBgColor(int bgColor) {
		if (contentView != null) {
			contentView.setBackgroundColor(bgColor);
		}
	}

	public void setShowRight(boolean right) {
		if (mIvClose != null) {
			mIvClose.setVisibility(right ? View.VISIBLE : View.GONE);

		}
	}

	private void setContainerGravity() {

	}

	/**
	 * Edits the container's existing params in place, setting the left margin (truncated to int)
	 * and adding gravity_rule as a RelativeLayout rule; the params must be
	 * RelativeLayout.LayoutParams or the cast throws.
	 */
	public void setLeftPaddingAndGravity(float padding,int gravity_rule){
		if (mllContainer!=null) {
			((RelativeLayout.LayoutParams)mllContainer.getLayoutParams()).leftMargin= (int) padding;
			((RelativeLayout.LayoutParams)mllContainer.getLayoutParams()).addRule(gravity_rule);
		}
	}
	public void setOnTipsClickListener(OnTipsClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until a listener has been set.
		if (mListener == null) {
			return;
		}
		// A click on the whole view counts as a body click and is handled before the id switch.
		if (v == contentView) {
			mListener.onBodyClick();
			return;
		}
		switch (v.getId()) {
		case R.id.iv_tip_close:
			// Passes this view so the listener can hide or remove it.
			mListener.onClose(HomeTipsView.this);
			break;
		case R.id.rl_root_view:
		case R.id.tv_tips_words:
			mListener.onBodyClick();
			break;

		default:
			break;
		}
	}

	public interface OnTipsClickListener {
		/**
		 * close tips
		 */
		void onClose(View tipsView);

		/**
		 * tips body click 
		 */
		void onBodyClick();
	}
}
