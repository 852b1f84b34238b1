/*
 * A report form. The user enters report text, may add detail text, and must pick a type from a
 * radio group. judgeCanConfirm runs on every change to the text or the selection, and enables
 * submit only when both are present. onClick sends the trimmed text, the detail text if there is
 * any, and the checked button's label as the type to AppConfig.IM_REPORT. A state of 0 in the
 * response closes the screen; any other state shows the server's message.
 */
package com.albetix.migrate.activity.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.utils.StringUtils;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.view.text.MediumTextView;

public class ReportActivity extends BaseActivity {
    /**
     * These six views are assigned by ReportActivity_ViewBinding.
     */
    @BindView(R.id.et_report)
    EditText et_report;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_report_content)
    EditText et_report_content;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.tv_report_tag)
    MediumTextView tv_report_tag;
    @BindView(R.id.tv_report_type)
    MediumTextView tv_report_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //1.设置字体变色
        tv_report_tag.setText(StringUtils.getHighLightText(tv_report_tag.getText().toString(), Color.RED, 0, 1));
        // Both labels go through StringUtils.getHighLightText with Color.RED over the range 0 to
        // 1.
        tv_report_type.setText(StringUtils.getHighLightText(tv_report_type.getText().toString(), Color.RED, 0, 1));
        //添加输入框监听
        et_report.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框内容变化后，更新提交按钮的可用状态
                judgeCanConfirm();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //2.添加选中监听
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                judgeCanConfirm();
            }
        });

    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked. For example, text "spam" with no
     * type keeps submit disabled. The check uses the untrimmed text, so input made only of spaces
     * counts as entered.
     */
    private void judgeCanConfirm() {
        //举报内容已输入且已选择举报类型时，提交按钮才可用
        if (!TextUtils.isEmpty(et_report.getText().toString())
                && rg_type.getCheckedRadioButtonId() != -1) {//举报类型必须选择，有内容
            tv_submit.setEnabled(true);
        } else {
            tv_submit.setEnabled(false);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public String getActionBarTitle() {
        return "举报";
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Both values are trimmed before they are sent.
                String report = et_report.getText().toString().trim();
                String reportContent = et_report_content.getText().toString().trim();
                //获取当前选中的id。
                int id = rg_type.getCheckedRadioButtonId();
                //通过id找到对应的RadioButton
                RadioButton radioButton = findViewById(id);
                //获取RadioButton上的字符串 text
                String type = radioButton.getText().toString().trim();
                // Response handling: state 0 shows success and finishes the activity. Any other
                // state shows getErrorMsg. A null result does nothing, and a transport error shows
                // a generic failure toast.
                HttpRequest request = new HttpRequest(1, AppConfig.IM_REPORT, new Callback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result != null) {
                            if (result.getState() == 0) {
                                ToastUtil.showMessage("举报成功");
                                finish();
                            } else ToastUtil.showMessage(result.getErrorMsg());
                        }

                    }

                    @Override
                    public void onError(HttpException e, HttpResult result) {
                        ToastUtil.showMessage("举报失败");
                    }
                });
                // The type sent is the visible label of the checked button, not its id.
                // reportContent is added only when it is non-empty.
                request.addParam("report", report);
                if (!TextUtils.isEmpty(reportContent))
                    request.addParam("reportContent", reportContent);
                request.addParam("type", type);
                request.start();
                break;
        }
    }
}
