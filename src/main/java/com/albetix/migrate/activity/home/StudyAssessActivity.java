/*
 * Walks the user through a questionnaire fetched from the server, one question per page, then
 * submits every answer and plays a short matching animation before opening the result page.
 * getAssessQuestion fills the static wrapper, setPageData renders the question at position into
 * the shared adapter, and onClick moves position back or forward through nextButton. On the last
 * question nextButton turns all selections into one answer object and either resends it under a
 * stored user id or asks the user to verify first. submitAnswer or submitAnswerAgain then shows
 * the progress dialog, which a Timer drives to the result page. Most methods read wrapper, so
 * navigation only works after the question list has loaded with state 0.
 */
package com.albetix.migrate.activity.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.study.AssessLoginActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.adapter.home.StudyAssessAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.StudyAssessAnswerWrapper;
import com.albetix.migrate.model.StudyAssessQuestionBean;
import com.albetix.migrate.model.StudyAssessWrapper;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.StudyUVerifyFullScreen;
import com.albetix.migrate.view.hnbview.RoundPrograssbar;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StudyAssessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.question_position)
    TextView questionPosition;
    @BindView(R.id.question_acount)
    TextView questionAcount;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.next_step)
    TextView nextStep;
    /**
     * Zero-based index of the question on screen; back stops at zero and nextButton submits
     * instead of stepping past the last question, so it stays between 0 and list size minus one.
     */
    private int position = 0;
    /**
     * Static, so the loaded questions and the selections held in them outlive this instance; every
     * navigation and submit method reads it.
     */
    private static StudyAssessWrapper wrapper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StudyAssessAdapter mAdapter;
    /**
     * Question currently bound to the adapter; it starts as an empty placeholder from init and is
     * replaced by setPageData.
     */
    private StudyAssessQuestionBean bean;
    public static StudyAssessActivity mActivity;
    private StudyUVerifyFullScreen uVerify;
    /**
     * Checked and reset in onResume; when some other class sets it to true, nextButton runs again
     * as this activity comes back.
     */
    public static boolean isBack = false;
    /**
     * Parsed submit response; doScheldule reads its user id when the animation ends, so it must be
     * set before showLoadingView is called.
     */
    StudyAssessAnswerWrapper resultWrapper;
    /**
     * Drives the progress animation; clearTimer drops it once the animation completes or the
     * activity is destroyed.
     */
    private Timer mTimer;
    Dialog dialog;


    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_study_assess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        setStatusBar();//设置沉浸式

        // init must run before the request, because the response callback calls setPageData, which
        // uses mAdapter and the recycler view's setup.
        init();

        getAssessQuestion();

    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty question gives the adapter an initial option list and bound question, so the
        // list can be attached before the real questions arrive.
        bean = new StudyAssessQuestionBean();
        mAdapter = new StudyAssessAdapter(bean.getOptions());
        mAdapter.setBean(bean, nextStep);
        recyclerView.setAdapter(mAdapter);
        // Stored statically so other classes can reach the running instance.
        mActivity = this;
        uVerify = new StudyUVerifyFullScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming with isBack set re-enters the submit path for the current position; on the last
        // question this builds and sends the answers again.
        if (isBack) {
            isBack = false;
            nextButton();
        }
    }

    //获取问题
    private void getAssessQuestion() {
        NovateInstance.getInstance(this, false).rxGet(AppConfig.STUDY_ASSESS_QUESTION, new HashMap<String, Object>(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                wrapper = new Gson().fromJson(response, StudyAssessWrapper.class);
                // Only state 0 fills the counter and the first page; other states and network
                // errors leave the placeholder on screen.
                if (wrapper.getState() == 0) {
                    // The total is shown as a suffix next to the position number, e.g. a list of
                    // 12 questions shows /12.
                    questionAcount.setText("/" + wrapper.getData().getList().size());
                    setPageData();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {

            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }

    private void setPageData() {
        // Positions at or past the end of the list are ignored, leaving the previous page on
        // screen.
        if (wrapper.getData().getList().size() > position) {
            questionPosition.setText("" + (position + 1));
            questionTitle.setText(wrapper.getData().getList().get(position).getTitle());
            // The column value picks the layout: 1 gives a vertical list, any other value a grid
            // with that many columns, e.g. 3 places three options per row.
            if (wrapper.getData().getList().get(position).getColumn() == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, wrapper.getData().getList().get(position).getColumn()));
            }
            bean = wrapper.getData().getList().get(position);
            // The adapter is handed the question object taken from wrapper together with the
            // next-step button, and its rows are replaced with that question's options.
            mAdapter.setBean(bean, nextStep);
            mAdapter.setNewData(bean.getOptions());
            FuntionReport.Report_701("270045", 1, bean.getTitle());
            Log.e("TAG", bean.getValueSize() + "");

        }
    }


    private void setStatusBar() {
        Sofia.with(this)
                .statusBarDarkFont()
                .invasionNavigationBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#FFFFFF"));
    }

    @OnClick({R.id.back, R.id.next_step})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
                // The report uses the key of the question being left, before position changes.
                FuntionReport.Report_701("270047", 8, bean.getKey());
                // On the first question back closes the screen; otherwise it steps back one page
                // and re-renders it from wrapper.
                if (position == 0) {
                    finish();
                } else {
                    position--;
                    setPageData();
                }
                break;

            case R.id.next_step:
                //上报本题所选的答案
                StringBuffer ids = new StringBuffer();
                ids.append("[");
                // values holds indexes into the options list, so each selection is reported by its
                // option text in a hand-built JSON-style array, e.g. values [0, 2] give the first
                // and third option texts, quoted and comma-separated inside brackets.
                ArrayList<Integer> values = wrapper.getData().getList().get(position).getValues();
                for (int i = 0; i < values.size(); i++) {
                    ids.append("\"" + wrapper.getData().getList().get(position).getOptions().get(values.get(i)) + "\"");
                    if (i < values.size() - 1) {
                        ids.append(",");
                    }
                }
                ids.append("]");
                FuntionReport.Report_701("270046", 1, bean.getTitle(), 9, ids.toString());
                nextButton();

                break;

        }
    }

    //下一页
    private void nextButton() {
        // Reached on the last question: each question's key maps to the indexes chosen for it,
        // e.g. keys a and b with values [1] and [0, 2] become {"a":[1],"b":[0,2]}, and a question
        // with no selection gives an empty array.
        if (position + 1 == wrapper.getData().getList().size()) {

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("{");
            for (int i = 0; i < wrapper.getData().getList().size(); i++) {
                stringBuffer.append("\"" + wrapper.getData().getList().get(i).getKey() + "\":[");
                for (int j = 0; j < wrapper.getData().getList().get(i).getValues().size(); j++) {
                    stringBuffer.append(wrapper.getData().getList().get(i).getValues().get(j));
                    if (j != wrapper.getData().getList().get(i).getValues().size() - 1) {
                        stringBuffer.append(",");
                    }

                }
                stringBuffer.append("]");
                if (i != wrapper.getData().getList().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            stringBuffer.append("}");

            // A non-empty user id stored under STUDY_ASSESS marks an earlier successful
            // submission, so the answers are resent against that id without verification.
            if (!AgSP.getStringFromSP("STUDY_ASSESS", "").equals("")) {
                submitAnswerAgain(stringBuffer);
            } else {

//                                           先登录，拿到 token 和 verifyId 后提交答案
                uVerify.showDialog(StudyAssessActivity.this, new ShowLoginViewCallBack() {
                    // Verification did not complete, so the built answers are passed to the login
                    // screen under the answer extra.
                    @Override
                    public void error() {
//                                    跳到登录页面
                        UtilUI.startmActivity(StudyAssessActivity.this, AssessLoginActivity.class, "answer", stringBuffer.toString());
                    }

                    @Override
                    public void succ(String token, String verifyId) {
                        FuntionReport.Report_707("270066");
                        submitAnswer(stringBuffer, token, verifyId);
                    }

                    @Override
                    public void sure() {
                    }
                }, stringBuffer);
            }
        } else {
            // Not the last question yet: move forward one page.
            position++;
            setPageData();
        }
    }


    //提交答案
    private void submitAnswer(StringBuffer stringBuffer, String token, String verifyId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // answers is the object built by nextButton; mobile, name and captcha go out as empty
        // strings, and only token and verifyId come from verification.
        hashMap.put("answers", stringBuffer);
        hashMap.put("mobile", "");
        hashMap.put("name", "");
        hashMap.put("captcha", "");
        hashMap.put("token", token);
        hashMap.put("verifyId", verifyId);
        NovateInstance.getInstanceStudy(this, false, AssessLoginActivity.class.toString()).rxPost(AppConfig.SUBMIT_ANSWER, hashMap, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {

                resultWrapper = new Gson().fromJson(response, StudyAssessAnswerWrapper.class);
                // On success the returned user id is saved under STUDY_ASSESS, which sends later
                // submissions through submitAnswerAgain; a non-zero state only shows the server
                // message.
                if (resultWrapper.getState() == 0) {
                    showLoadingView();
                    AgSP.putStringToSP("STUDY_ASSESS", resultWrapper.getData().getUser_id());
                } else {
                    ToastUtil.showNotice(resultWrapper.getMsg());
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                ToastUtil.showNotice(e.getMessage());
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
    }

    private void submitAnswerAgain(StringBuffer stringBuffer) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("answers", stringBuffer);
        // The id saved by submitAnswer identifies the earlier submission.
        hashMap.put("user_id", AgSP.getStringFromSP("STUDY_ASSESS", ""));
        NovateInstance.getInstanceStudy(this, false, AssessLoginActivity.class.toString()).rxPost(AppConfig.STUDY_ASSESS_ANSWER_AGAIN, hashMap, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {

                resultWrapper = new Gson().fromJson(response, StudyAssessAnswerWrapper.class);
                // Unlike submitAnswer, success here leaves the stored id unchanged.
                if (resultWrapper.getState() == 0) {
                    showLoadingView();
                } else {
                    ToastUtil.showNotice(resultWrapper.getMsg());
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                ToastUtil.showNotice(e.getMessage());
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
    }


    private void showLoadingView() {
        // A full-screen dialog that a touch outside cannot dismiss, so the animation runs to its
        // end and opens the result page.
        dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.assess_mengban, null);
        RoundPrograssbar rpb = contentView.findViewById(R.id.roundPrograssbar);
        TextView prograssTv = contentView.findViewById(R.id.tv_prograss);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialog.setContentView(contentView);
        dialog.show();

        doScheldule(rpb, prograssTv);
    }

    private void doScheldule(RoundPrograssbar rpb, TextView prograssTv) {
        // Seven labels, shuffled so each run shows them in a different order; each tick shows the
        // first one and removes it.
        final List<String> list = new ArrayList<>();
        list.add("美国");
        list.add("英国");
        list.add("澳大利亚");
        list.add("新加坡");
        list.add("新西兰");
        list.add("加拿大");
        list.add("爱尔兰");

        Collections.shuffle(list);
        int count = list.size();
        rpb.setMax(100);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // The first tick comes after 100 ms and the rest every 150 ms; UI work is posted to the
        // main thread because Timer runs on its own thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(() -> {
                    if (list.size() > 0) {
                        // Progress grows with labels consumed: with count 7, the first tick has 7
                        // left and gives (7-6)/7*100 = 14, four left gives 57, and the last label
                        // gives exactly 100, so the seventh tick, about one second in, finishes.
                        int step = (int) ((count - (list.size() - 1)) / (float) count * 100);
                        rpb.setProgress(step);
                        prograssTv.setText("正在匹配..." + list.get(0));
                        list.remove(0);
                        // At 100 the timer stops, the user id is saved under assess_study_result,
                        // the dialog closes, and the result page opens with the user id and a
                        // top-menu flag appended, finishing this activity.
                        if (step >= 100) {
                            clearTimer();
                            this.cancel();

                            // 保存本地：用户ID
                            AgSP.putStringToSP("assess_study_result", resultWrapper.getData().getUser_id());
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            UtilUI.startActivityAndFinish(StudyAssessActivity.this, FullScreenWebView.class,
                                    AppConfig.STUDY_ASSESS_RESULT + resultWrapper.getData().getUser_id() + "&_is_show_native_top_menu=0",
                                    "", "default");

                        }
                    } else {
                        // If no labels remain, the task and timer are stopped.
                        this.cancel();
                        clearTimer();
                    }
                });

            }
        }, 100, 150);
    }

    /**
     * Setting mTimer to null lets a later doScheldule create a new Timer, since a cancelled
     * java.util.Timer cannot schedule more tasks.
     */
    private void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so none touch the dialog views after the activity is gone.
        clearTimer();
        super.onDestroy();
    }
}
