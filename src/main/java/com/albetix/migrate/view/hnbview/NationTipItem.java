/*
 * A selectable row that inflates one layout holding three checked text views, shows only those
 * given non-empty text, and reports check changes. Checking updates the frame's own drawable
 * state, which the background selector reads, and copies the flag to all three text views before
 * calling the listener. The corner radius is applied later by reaching into the background's
 * per-state drawables through reflection. This assumes the background is a StateListDrawable whose
 * entries are GradientDrawables. The four-argument constructor adds gravity and left padding to
 * the inner row right after inflation.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.DensityUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NationTipItem extends FrameLayout implements Checkable {
    /**
     * When the item is checked, this state is merged into the drawable state so the background
     * selector can pick its checked entry.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private CheckedTextView mTvMain, mTvDecribe, mTvOther;
    private Context mContext;
    private LinearLayout mView;

    private int align =Gravity.CENTER;
    private int paddingLeft = 0;
    /**
     * Only setChecked changes this flag, so the text views and the listener stay in step with
     * isChecked.
     */
    private boolean mChecked;
    private OnCheckedChangeListener mListener;


    public NationTipItem(Context context) {
        super(context);
        initView();
    }

    public NationTipItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NationTipItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs the same setup as the other constructors, then centres the inner row vertically with
     * the given horizontal gravity and adds a left padding in dp.
     */
    public NationTipItem(Context context, int align, int paddingLeft) {
        super(context);
        initView();
        addOtherSetting(align,paddingLeft);
    }


    private void initView() {
        mContext = getContext();
        // The view is inflated with attachToRoot false and added explicitly, so the returned view
        // is the inflated LinearLayout rather than this frame, and the cast holds.
        mView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_person_setup_item, this, false);
        addView(mView);
        mTvMain = mView.findViewById(R.id.tv_main);
        mTvDecribe = mView.findViewById(R.id.tv_describe);
        mTvOther = mView.findViewById(R.id.tv_other);
        // All three labels start hidden, and each text setter reveals only its own label.
        resetTextVisibility();
        // setItemRadius casts this background to StateListDrawable, so the resource must stay a
        // selector whose entries are GradientDrawables.
        setBackgroundResource(R.drawable.bg_person_setup_item);
        // Being clickable lets the frame take presses. The checked flag still changes only through
        // setChecked or toggle.
        setClickable(true);
    }

    /**
     * This replaces all padding, so left and right padding become zero.
     */
    public void setItemVerticalPadding(int padding) {
        setPadding(0, padding, 0, padding);
    }

    /**
     * Reflection calls StateListDrawable's getStateCount, getStateSet and getStateDrawable to
     * reach each entry. Each entry is cast to GradientDrawable and given the radius converted from
     * dp to px. A reflection failure only prints a stack trace, which can leave some entries
     * changed and others not.
     */
    public void setItemRadius(int radiusDp) {
        StateListDrawable stateListDrawable = (StateListDrawable) getBackground();
        try {
            Method getStateCountMethod = StateListDrawable.class.getDeclaredMethod("getStateCount");
            Method getStateSetMethod = StateListDrawable.class.getDeclaredMethod("getStateSet", Integer.TYPE);
            Method getStateDrawableMethod = StateListDrawable.class.getDeclaredMethod("getStateDrawable", Integer.TYPE);

            int count = (Integer) getStateCountMethod.invoke(stateListDrawable);
            for (int i = 0; i < count; i++) {
                int[] states = (int[]) getStateSetMethod.invoke(stateListDrawable, i);
                // Both branches set the same radius on entry i, so the default entry with an empty
                // state set gets it too.
                if (states != null && states.length != 0) {
                    for (int j = 0; j < states.length; j++) {
                        GradientDrawable gradientDrawable = (GradientDrawable) getStateDrawableMethod.invoke(stateListDrawable, i);
                        gradientDrawable.setCornerRadius(DensityUtil.dip2px(getContext(), radiusDp));
                    }
                } else {
                    GradientDrawable gradientDrawable = (GradientDrawable) getStateDrawableMethod.invoke(stateListDrawable, i);
                    gradientDrawable.setCornerRadius(DensityUtil.dip2px(getContext(), radiusDp));
                }
            }
            // Reassigns the same drawable after its entries were changed in place.
            setBackground(stateListDrawable);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void addOtherSetting(int align ,int paddingLeft){
        if (mView != null) {
            // Vertical centring is always added to the gravity passed in; for example,
            // Gravity.LEFT becomes LEFT|CENTER_VERTICAL.
            mView.setGravity(align | Gravity.CENTER_VERTICAL);
            mView.setPadding(DensityUtil.dip2px(getContext(),paddingLeft),0,0,0);
        }
    }

    public void resetTextVisibility() {
        mTvMain.setVisibility(GONE);
        mTvDecribe.setVisibility(GONE);
        mTvOther.setVisibility(GONE);
    }

    public void setMainText(String text) {
        // Null or empty text is ignored and leaves the current text and visibility, so a label
        // cannot be hidden this way. resetTextVisibility does that.
        if (TextUtils.isEmpty(text))return;
        mTvMain.setVisibility(VISIBLE);
        mTvMain.setText(text);
    }

    public void setDecribeText(String text) {
        if (TextUtils.isEmpty(text))return;
        mTvDecribe.setVisibility(VISIBLE);
        mTvDecribe.setText(text);
    }

    public void setOtherText(String text) {
        if (TextUtils.isEmpty(text))return;
        mTvOther.setVisibility(VISIBLE);
        mTvOther.setText(text);
    }

    public void setTextAlignOrientation(int orientation) {
        this.align = orientation;
    }

    public void setTextPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the state_checked value merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }


    @Override
    public void setChecked(boolean checked) {
        // This guard stops a repeated call with the same value from refreshing the state or firing
        // the listener.
        if (mChecked != checked) {
            mChecked = checked;
            // Rebuilds the drawable state so onCreateDrawableState adds or drops state_checked.
            refreshDrawableState();
            mTvMain.setChecked(mChecked);
            mTvDecribe.setChecked(mChecked);
            mTvOther.setChecked(mChecked);
            if (mListener != null) {
                mListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NationTipItem view, boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }
}
