/*
 * Collects a name, mobile number and captcha, submits them with the study-assessment answers
 * passed in through the intent, then shows a full-screen matching animation before opening the
 * result web page. Clicking send calls sendCaptcha, and a successful reply starts threadCaptch's
 * background countdown, which disables the resend label. Clicking next checks the three fields and
 * calls submitAnswer. A successful submit stores the returned user id, sets the shared time
 * counter to 0 so the countdown finishes, and calls showLoadingView, which drives doScheldule's
 * Timer. The canRun flag and mTimer are shared with onDestroy, which stops both background loops.
 */
package com.albetix.migrate.activity.login.study;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.StudyAssessActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.BaseWrapper;
import com.albetix.migrate.model.StudyAssessAnswerWrapper;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.RoundPrograssbar;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AssessLoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.next_step)
    TextView next_step;
    @BindView(R.id.label_sendCaptcha)
    TextView sendCaptcha;
    @BindView(R.id.phone)
    EditText phoenEt;
    @BindView(R.id.name)
    EditText nameEt;
    @BindView(R.id.captcha)
    EditText captchaEt;
    /**
     * Answers JSON read from the "answer" intent extra and sent unchanged as the "answers"
     * parameter.
     */
    private String strJson;
    /**
     * Seconds left on the resend countdown; both the countdown thread and submitAnswer's success
     * path write it.
     */
    private int time = 60;
    /**
     * Cleared in onDestroy and when matching finishes; the countdown thread checks it before each
     * step and stops once it is false.
     */
    private boolean canRun = true;
    Dialog dialog;
    /**
     * True when the intent carried a "verifty_login" extra, whatever its value; it picks the
     * report code Back sends and whether StudyAssessActivity.isBack is set.
     */
    private boolean veriftyLogin = false;
    /**
     * Kept from submitAnswer so the timer task can read the user id once progress reaches 100.
     */
    StudyAssessAnswerWrapper resultWrapper;

    private void setStatusBar() {
        Sofia.with(this).statusBarDarkFont().invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000")).statusBarBackground(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setStatusBar();
        // getExtras() is read without a null check, so this screen must be started with an extras
        // bundle holding "answer".
        strJson = getIntent().getExtras().getString("answer");
        if (getIntent().getExtras().containsKey("verifty_login")) {
            veriftyLogin = true;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_assess_login;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    /**
     * One handler serves all four views; the binding class routes each click here.
     */
    @OnClick({R.id.back, R.id.label_sendCaptcha, R.id.jump, R.id.next_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回按钮
                if (veriftyLogin) {//插卖点
                    FuntionReport.Report_707("270067");
                    StudyAssessActivity.isBack = true;
                } else {
                    FuntionReport.Report_707("270062");
                }
                finish();
                break;
            case R.id.jump://跳过
                FuntionReport.Report_707("270063");//插卖点
                // Leaves for AtMain with "AtMain_STUDY" through startAtClearTop, without
                // submitting anything.
                UtilUI.startAtClearTop(this, AtMain.class, "AtMain_STUDY");
                break;
            case R.id.label_sendCaptcha://发送验证码
                // The number must pass UtilStr.isMobile before a code is requested; otherwise only
                // a toast is shown.
                if (!UtilStr.isMobile(phoenEt.getText().toString().trim())) {
                    ToastUtil.showNotice("请输入正确手机号码");
                    return;
                }
                FuntionReport.Report_707("270068");//插卖点
                sendCaptcha();
                break;
            case R.id.next_step://下一步
                // Checks run in the order name, phone, captcha, and the first failure shows its
                // toast and stops; the captcha is only checked for being non-empty.
                if ("".equals(nameEt.getText().toString().trim())) {
                    ToastUtil.showNotice("请输入姓名");
                    return;
                }
                if (!UtilStr.isMobile(phoenEt.getText().toString().trim())) {
                    ToastUtil.showNotice("请输入正确手机号码");
                    return;
                }
                if ("".equals(captchaEt.getText().toString().trim())) {
                    ToastUtil.showNotice("请输入验证码");
                    return;
                }
                submitAnswer();
                break;
        }
    }

    private void sendCaptcha() {
        this.showLoadingDialog("验证码发送中...");
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("mobile", phoenEt.getText().toString().trim());
        // The country code is always sent as 86.
        maps.put("idd_code", "86");
        NovateInstance.getInstance(this, false).rxPost(AppConfig.SEND_CAPTCHA, maps, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String result) {
                BaseWrapper baseWrapper = new Gson().fromJson(result, BaseWrapper.class);
                AssessLoginActivity.this.dismissLoadingDialog();
                // State 0 means the code was sent, and only then does the countdown start; any
                // other state shows the server's message.
                if (baseWrapper.getState() == 0) {
                    threadCaptch();
                    ToastUtil.showNotice("验证码已发送,请查收");
                } else {
                    ToastUtil.showNotice(baseWrapper.getMsg());
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // A failed request only closes the loading dialog; the label stays enabled, so the
                // user can ask again.
                AssessLoginActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                AssessLoginActivity.this.dismissLoadingDialog();
            }
        });
    }

    private void threadCaptch() {
        // Reset to 60 on every send, so a second countdown starts from the full time.
        time = 60;
        sendCaptcha.setTextColor(Color.parseColor("#999999"));
        sendCaptcha.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 61 passes: with time starting at 60, passes 0 to 59 show 60s down to 1s and
                // sleep one second each, and pass 60 finds time at 0 and restores the label. If
                // time is set to 0 sooner, the remaining passes take the else branch without
                // sleeping, so the loop ends almost at once.
                for (int i = 0; i <= 60; i++) {
                    if (!canRun)
                        break;
                    if (time > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // time is read when the UI thread runs this, not when it is
                                // posted.
                                sendCaptcha.setText(time + "s后重试");
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        time = time - 1;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendCaptcha.setTextColor(Color.parseColor("#5BA0F7"));
                                sendCaptcha.setText("重新发送");
                                sendCaptcha.setEnabled(true);
                            }
                        });
                    }
                }
            }
        }.start();
    }

    /**
     * 提交答案
     */
    private void submitAnswer() {
        showLoadingDialog("");
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("answers", strJson);
        // Unlike the checks in onClick, these values are sent without trimming.
        maps.put("mobile", phoenEt.getText().toString());
        maps.put("name", nameEt.getText().toString());
        maps.put("captcha", captchaEt.getText().toString());
        // token and verifyId are always sent as empty strings.
        maps.put("token", "");
        maps.put("verifyId", "");
        NovateInstance.getInstanceStudy(this, false, AssessLoginActivity.class.toString())
                .rxPost(AppConfig.SUBMIT_ANSWER, maps, new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String result) {
                        AssessLoginActivity.this.dismissLoadingDialog();
                        resultWrapper = new Gson().fromJson(result, StudyAssessAnswerWrapper.class);
                        // The state is compared as a long; 0 means success, and anything else
                        // shows the server message and leaves the form as it is.
                        if (resultWrapper.getState() == 0L) {
                            // Ends the captcha countdown early, as traced at its loop.
                            time = 0;//当前线程结束
                            showLoadingView();
                            // The user id is stored under "STUDY_ASSESS" here and again under
                            // "assess_study_result" when the animation ends.
                            AgSP.putStringToSP("STUDY_ASSESS", resultWrapper.getData().getUser_id());
                        } else {
                            ToastUtil.showNotice(resultWrapper.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        AssessLoginActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                        AssessLoginActivity.this.dismissLoadingDialog();
                    }
                });
    }

    private void showLoadingView() {
        // The dialog fills the screen and ignores outside touches, so the user waits until
        // doScheldule dismisses it.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View contentView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.assess_mengban, null);
        RoundPrograssbar rpb = (RoundPrograssbar) contentView.findViewById(R.id.roundPrograssbar);
        TextView progressText = (TextView) contentView.findViewById(R.id.tv_prograss);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.FILL_PARENT;
        lp.height = ViewGroup.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        dialog.setContentView(contentView);
        dialog.show();
        doScheldule(rpb, progressText);
    }

    /**
     * Created lazily in doScheldule and set back to null by clearTimer, so a later call builds a
     * fresh Timer.
     */
    private Timer mTimer;

    /**
     * Shows one shuffled destination name per tick while the progress bar climbs to 100, then
     * stores the result id, closes the dialog and opens the result page.
     */
    private void doScheldule(final RoundPrograssbar rpb, final TextView tv) {
        final List<String> list = new ArrayList<String>();
        list.add("美国");
        list.add("英国");
        list.add("澳大利亚");
        list.add("新加坡");
        list.add("新西兰");
        list.add("加拿大");
        list.add("爱尔兰");

        // The list shrinks by one each tick, so count keeps its starting size for the progress
        // sum.
        Collections.shuffle(list);
        final int count = list.size();
        rpb.setMax(100);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The first tick comes after 100 ms, then one every 150 ms; with seven names the bar is
        // full after about 100 + 6 × 150 = 1000 ms.
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Views and the list are only touched on the UI thread, so each timer tick posts
                // its work there.
                AssessLoginActivity.this.runOnUiThread(() -> {
                    if (list.size() > 0) {
                        // Progress is the share of names shown, counting this one: with count 7,
                        // the first tick gives (int)(1/7 × 100) = 14 and the seventh gives exactly
                        // 100.
                        int progress = (int) ((float) (count - list.size() + 1) / count * 100);
                        rpb.setProgress(progress);
                        tv.setText("正在匹配..." + list.get(0));
                        list.remove(0);
                        if (progress >= 100) {
                            clearTimer();
                            // Inside the lambda this call resolves to the enclosing TimerTask's
                            // cancel.
                            cancel();
                            AgSP.putStringToSP("assess_study_result", resultWrapper.getData().getUser_id());
                            // Stops the captcha countdown thread if it is still looping.
                            canRun = false;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The result URL is the base address plus the user id and a flag that
                            // hides the native top menu; this activity is finished as well.
                            UtilUI.startActivityAndFinish(AssessLoginActivity.this, FullScreenWebView.class, new String[]{AppConfig.STUDY_ASSESS_RESULT + resultWrapper.getData().getUser_id() + "&_is_show_native_top_menu=0", "", "default"});
                            controlNextButtonState(true);
                            //结果页和登录页都清掉
                            if (StudyAssessActivity.mActivity != null) {
                                StudyAssessActivity.mActivity.finish();
                            }
                        }
                    } else {
                        // Reached only if a tick runs after the names have run out, such as one
                        // already queued on the UI thread; it just stops the timer.
                        cancel();
                        clearTimer();
                        controlNextButtonState(true);
                    }
                });
            }
        }, 100, 150);
    }

    /**
     * Nulling after cancel lets onDestroy and the final tick both call this; the second call does
     * nothing.
     */
    private void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * next_step can be null after the views are unbound, so the check avoids touching a released
     * view.
     */
    public void controlNextButtonState(boolean enabled) {
        if (next_step != null) {
            next_step.setEnabled(enabled);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread at its next check and the matching timer, so neither keeps
        // running after the screen closes.
        canRun = false;
        clearTimer();
    }
}
