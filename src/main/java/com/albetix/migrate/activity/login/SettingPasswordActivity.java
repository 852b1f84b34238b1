/*
 * Lets a user set a password and reports success back to the screen that opened it. The layout
 * setup, the text watchers and the 6-to-16-character button rule match the new-password screen.
 * Here, however, the next button posts the password and its confirmation to the setPwd endpoint
 * without a phone number or a loading dialog. On success the screen stores has_password as "1",
 * sets RESULT_OK and finishes. The back arrow and the system back key both open a dialog instead
 * of leaving directly.
 */
package com.albetix.migrate.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.HnbPhoneCodeView;
import com.yanzhenjie.sofia.Sofia;

import org.json.JSONObject;

public class SettingPasswordActivity extends BaseActivity implements
        View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.password_et)
    EditText newPw;
    @BindView(R.id.password_et_sure)
    EditText surePw;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.hpcv_phone_code)
    HnbPhoneCodeView hpcvAuthCode;

    /**
     * Read from the first element of the intent extra array in onCreate.
     */
    private String mPhoneNumber = "";
    private String mAuthCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sofia.with(this).statusBarBackground(Color.WHITE).invasionStatusBar();
        // The status bar height becomes the back arrow's top margin, because invasionStatusBar
        // lets content draw under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以上
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_back
                    .getLayoutParams();
            params.topMargin = DensityUtil.getStatusHeight(this);
            iv_back.setLayoutParams(params);
        }
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            // 全面屏android手机键盘挤压页面内容
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        setTextWatcher();
        String[] intentStringArr = getIntent().getStringArrayExtra(
                "com.albetix.albetix.intent_extra_key");
        // When the extra is present, the array must have at least two elements, since both indexes
        // are read.
        if (intentStringArr != null && intentStringArr.length > 0) {
            mPhoneNumber = intentStringArr[0];
            mAuthCode = intentStringArr[1];
        }
    }

    private void setTextWatcher() {
        newPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Trimmed length of the edited field is checked first, then setButtonEnable
                // rechecks both fields untrimmed.
                if (s.toString().trim().length() > 5
                        && s.toString().trim().length() <= 16) {
                    setButtonEnable();
                } else {
                    setUnEnable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        surePw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().trim().length() > 5
                        && s.toString().trim().length() <= 16) {
                    setButtonEnable();
                } else {
                    setUnEnable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed, so the arrow shows the same dialog as the back key
                // instead of finishing.
                onBackPressed();
                break;
            case R.id.next_btn:
                HnbAgent.onClickEvent("147013");
                final String key1 = newPw.getText().toString().trim();
                String key2 = surePw.getText().toString().trim();
                // Uses break rather than return, which leaves the switch without sending a
                // request.
                if (!UtilStr.isPasswordLegal(key1)) {
                    break;
                } else if (!key1.equals(key2)) {
                    ToastUtil.showNotice(R.string.text_find_psw_psw_not_same);
                    break;
                } else {
                    // No loading dialog is opened here, so neither callback has one to dismiss.
                    HttpRequest req = new HttpRequest("https://user.service.example/user/index/setPwd",
                            new JSONObjectCallback() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    // optInt yields 0 when "state" is absent, so a response
                                    // without it follows the success branch.
                                    if (jsonObject.optInt("state") == 0) {
                                        ToastUtil.showSuccess(getString(R.string.set_pwd_success));
                                        UtilStr.setUserInfo("has_password", "1");
                                        // RESULT_OK is set before finish so that a caller waiting
                                        // for a result receives it.
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        // On failure the notice text comes from "data", not "msg"
                                        // as on the new-password screen.
                                        ToastUtil.showNotice(jsonObject.optString("data"));
                                    }
                                }

                                @Override
                                public void onError(HttpException e, JSONObject jsonObject) {
                                    ToastUtil.showNotice(R.string.net_error_remind);
                                }
                            });
                    req.addParam("business", AppConfig.business + "");
                    // The time is sent in milliseconds, so 1234567 ms is sent as "1234567", unlike
                    // the seconds used by SettingNewPasswordActivity.
                    req.addParam("time", System.currentTimeMillis() + "");
                    req.addParam("new_pwd", key1);
                    req.addParam("confirm_pwd", key2);
                    // The sign covers business, time, new_pwd and confirm_pwd, because "sign" is
                    // added only after it is computed.
                    String sign = UtilList.getSign(req.getParams());
                    req.addParam("sign", sign);
                    req.start();
                }
                break;

            default:
                break;
        }
    }

    private void setButtonEnable() {
        // The check uses untrimmed lengths; both fields need 6 to 16 characters for setNormal to
        // run.
        if (newPw.length() > 5 && newPw.length() <= 16) {
            if (surePw.length() > 5 && surePw.length() <= 16) {
                setNormal();
            } else {
                setUnEnable();
            }
        } else {
            setUnEnable();
        }
    }

    private void setNormal() {
        nextBtn.setEnabled(true);
        nextBtn.setBackgroundResource(R.drawable.house_login_normal_button);
    }

    private void setUnEnable() {
        // Disabling and the grey-state drawable go together with setNormal's pair.
        nextBtn.setEnabled(false);
        nextBtn.setBackgroundResource(R.drawable.house_login_button);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly. It shows a dialog with the set_pwd_tips text,
        // and leaving is up to that dialog.
        DialogFactory.showDialogSettings(this, getString(R.string.set_pwd_tips));
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // Every id bound in SettingPasswordActivity_ViewBinding must exist in this layout.
        return R.layout.activity_setting_pw;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }
}
