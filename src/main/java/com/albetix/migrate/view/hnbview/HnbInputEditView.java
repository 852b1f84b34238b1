/*
 * Compound input row: inflates a key label, an edit text, a clear icon and a show-password
 * checkbox, plus a 1dp line, into a vertical LinearLayout, and applies label, value, hint, input
 * type and label minimum width from XML attributes. Public setters pass straight through to the
 * inner EditText or TextView. The clear icon and password toggle start hidden. setClearIconShowing
 * adds listeners that show the clear icon while the field has text, and tapping the icon empties
 * the field. Checking the box switches between plain and masked text and keeps the cursor at the
 * end.
 */
package com.albetix.migrate.view.hnbview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.R;

/**
 * 自定义输入编辑框
 */
public class HnbInputEditView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout llEdit;
    private LinearLayout llLine;
    private TextView tvKey;
    private EditText etText;
    private ImageView ivClear;
    private CheckBox cbShowPsw;
    /**
     * Read by the listeners at event time, so calling setClearIconShowing(false) later stops
     * listeners that were already added from showing the icon.
     */
    private boolean icClearIsShowing = false;
    public HnbInputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public HnbInputEditView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initView(context,attrs);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HnbInputEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        setOrientation(VERTICAL);
        // inflate with a non-null root attaches the layout and returns that root, so llEdit and
        // llLine both refer to this view itself.
        llEdit = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_input_edit, this);
        llLine = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.view_line_1dp,this);
        tvKey = (TextView) findViewById(R.id.tv_key);
        etText = (EditText) findViewById(R.id.et_value);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        cbShowPsw = (CheckBox) findViewById(R.id.cb_show_psw);

        // Attributes are read by their index in the HnbInputEditView styleable array, so changing
        // that styleable's attributes can shift the indexes used below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HnbInputEditView);
        String key = typedArray.getString(2);
        String value = typedArray.getString(4);
        String hint = typedArray.getString(0);
        // When the attribute is absent, the input type defaults to plain text, and a width of 0
        // means no minimum label width is applied.
        int type = typedArray.getInt(1,InputType.TYPE_CLASS_TEXT);
        int width = typedArray.getDimensionPixelSize(3,0);
        typedArray.recycle();

        if(width != 0)
        tvKey.setMinWidth(width);
        setInputType(type);
        setText(value);
        setHint(hint);
        setKeyText(key);
        ivClear.setOnClickListener(this);
        ivClear.setVisibility(GONE);
        cbShowPsw.setVisibility(GONE);
        cbShowPsw.setOnCheckedChangeListener(this);
    }


    public void setInputType(int type){
        etText.setInputType(type);
    }

    public void setText(String value){
        etText.setText(value);
    }

    public void setHint(String hint){
        etText.setHint(hint);
    }

    public void setKeyText(String key){
        tvKey.setText(key);
    }

    public Editable getText(){
        return etText.getText();
    }

    /**
     * Replaces every existing input filter with a single length filter, so filters set earlier are
     * dropped.
     */
    public void setMaxLenght(int l){
        InputFilter[] filters = {new InputFilter.LengthFilter(l)};
        etText.setFilters(filters);
    }

    public void setPswIconShowing(boolean b){
        if(b){
            cbShowPsw.setVisibility(VISIBLE);
        }else {
            cbShowPsw.setVisibility(GONE);
        }
    }

    /**
     * Each call with true adds another TextWatcher, while the focus listener replaces any previous
     * one.
     */
    public void setClearIconShowing(boolean b) {
        this.icClearIsShowing = b;
        if(b){
            etText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit; for example, deleting the last character hides the
                    // icon, and typing one shows it again.
                    ivClear.setVisibility(icClearIsShowing && editable.length() > 0 ? VISIBLE : GONE);
                }
            });
            etText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Here the enabled flag, focus and non-empty text decide visibility.
                    ivClear.setVisibility(icClearIsShowing && b && etText.getText().length() > 0 ? VISIBLE : GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Both ids lead to the same action: emptying the field.
        switch (view.getId()){
            case R.id.cb_show_psw:
                setText("");
                break;
            case R.id.iv_clear:
                setText("");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked shows the plain text; unchecked masks it.
        if (b) {
            etText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            etText.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
        etText.postInvalidate();
        // Moving the selection to the text's length puts the cursor after the last character once
        // the display mode has switched.
        CharSequence charSequence = etText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());//设置光标到最后
        }
    }

    /**
     * Makes the field focusable by touch as well, requests focus and places the cursor at the end
     * of the existing text.
     */
    public void setRequestFocus(){
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        CharSequence charSequence = etText.getText();
        if(charSequence instanceof Spannable){
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * 输入框输入内容是否为空
     * @return 为空返回true
     */
    public boolean isInputEmpty(){
        // True both for a null Editable and for one of length 0.
        return TextUtils.isEmpty(getText());
    }
    /**
     * 返回输入框edittext 对象
     */
    public EditText getEditView(){
        return etText;
    }
}
