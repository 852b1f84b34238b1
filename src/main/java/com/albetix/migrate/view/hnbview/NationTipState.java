/*
 * A titled pair of radio buttons for a status taken from a string array, which keeps the chosen
 * array index in mCheckIndex and stores its value through NationTipsControl. ButterKnife binds the
 * views after inflation, and the buttons take their labels from array entries 0 and 2. The first
 * check comes from the cached index. Each check change maps the button id back to index 0 or 2 and
 * passes the index and label to an optional listener. saveCheckValue writes the current value.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.R;
import com.albetix.migrate.utils.NationTipsControl;

public class NationTipState extends FrameLayout implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.rb_want_yiming)
    RadioButton rbWantYiming;
    @BindView(R.id.rb_ed_yiming)
    RadioButton rbEdYiming;
    @BindView(R.id.rg_yiming_state)
    RadioGroup rgYimingState;
    private View mView;

    private OnCheckedChangeListener mListener;

    /**
     * After any check change this holds 0 or 2, the array index of the checked option. Neither
     * button offers index 1.
     */
    public int mCheckIndex = 0;
    /**
     * These constants equal the button ids and are named after the array index each button stands
     * for.
     */
    public static final int  INDEX_0 = R.id.rb_want_yiming;
    public static final int  INDEX_2 = R.id.rb_ed_yiming;
    String[] yimingState;


    public NationTipState(Context context) {
        super(context);
        initView();
    }

    public NationTipState(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NationTipState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent and added as a child, so it takes this frame's
        // default layout params.
        mView = View.inflate(getContext(),R.layout.view_person_setup_state,null);
        addView(mView);
        // Binding must happen before the field uses below, or those fields would be null.
        ButterKnife.bind(this);
        // The array needs at least three entries, because index 2 is read.
        yimingState = getResources().getStringArray(R.array.array_imigrate_status);

        rbWantYiming.setText(yimingState[0]);
        rbEdYiming.setText(yimingState[2]);

        // During construction mListener is still null, so the first check updates only
        // mCheckIndex.
        rgYimingState.setOnCheckedChangeListener(this);
        // The cached index sets the first checked button. The check call then sets mCheckIndex
        // to match that button.
        mCheckIndex = NationTipsControl.getYimingStateIndexFromCache();
        rgYimingState.check(getCheckIds());


    }

    public void setTitle(String title){
        tvStateTitle.setText(title);
    }

    /**
     * The value is looked up by index in NationTipsControl, not taken from the button label.
     */
    public String getCheckValue(){
        return NationTipsControl.getYimingStateValue(getCheckIndex());
    }

    public int getCheckIndex(){
        return mCheckIndex;
    }

    /**
     * Index 2 selects rb_ed_yiming, and every other value selects rb_want_yiming.
     */
    private int getCheckIds(){
        switch (mCheckIndex){
            case 2:
                return R.id.rb_ed_yiming;
        }

        return R.id.rb_want_yiming;
    }

    public void saveCheckValue(){
        // Stores the current selection's value. A check change on its own saves nothing.
        NationTipsControl.saveYimingState(getCheckValue());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // mCheckIndex follows the checked button whether or not a listener is set.
        if (R.id.rb_want_yiming== checkedId){
            mCheckIndex = 0;
        }else if(R.id.rb_ed_yiming== checkedId){
            mCheckIndex = 2;
        }
        if (mListener!=null){
            mListener.onCheckedChanged(mCheckIndex,yimingState[mCheckIndex]);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged( int index, String state);
    }
}
