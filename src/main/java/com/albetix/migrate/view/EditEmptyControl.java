/*
 * Keeps a button enabled only while every registered EditText holds text. Each added field gets
 * the same TextWatcher, whose afterTextChanged reruns the check. Adding a field or setting the
 * button also runs the check once, so fields and button can be registered in any order. The add
 * methods return this for chaining.
 */
package com.albetix.migrate.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.albetix.migrate.view.hnbview.HnbInputEditView;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框都不为空时按钮才可用
 */
public class EditEmptyControl {

    /**
     * With no fields registered, the check finds nothing empty and enables the button.
     */
    private final List<EditText> editTexts = new ArrayList<>();
    private Button button;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkButton();
        }
    };

    public EditEmptyControl addHnbInputEditView(HnbInputEditView view) {
        addEditText(view.getEditView());
        return this;
    }

    //手机号和验证码两个输入框
    public EditEmptyControl addHnbPhoneCodeView(HnbPhoneCodeView view) {
        addEditText(view.getPhoneNumEditText());
        addEditText(view.getAuthCodeHnbInputView().getEditView());
        return this;
    }

    public void setButton(Button button) {
        this.button = button;
        checkButton();
    }

    private void addEditText(EditText editText) {
        editTexts.add(editText);
        editText.addTextChangedListener(watcher);
        checkButton();
    }

    private void checkButton() {
        // Checks before setButton are skipped. setButton runs the check itself, so no result is
        // lost.
        if (button == null) {
            return;
        }
        boolean enable = true;
        for (EditText editText : editTexts) {
            // TextUtils.isEmpty treats only zero-length text as empty, so a field holding just
            // spaces counts as filled.
            if (TextUtils.isEmpty(editText.getText())) {
                enable = false;
                break;
            }
        }
        button.setEnabled(enable);
    }
}
