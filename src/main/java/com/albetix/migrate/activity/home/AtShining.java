/*
 * Splash screen that shows an advert image, counts down three seconds on a background Timer, and
 * then sends the user on according to saved preferences and login state. The intent extra supplies
 * the image URL and a target URL. A cached image in the "house" folder is preferred over loading
 * the URL. Tapping the image opens the target URL, and the skip label navigates at once. Ticks run
 * on the Timer thread and post label updates and the final navigation to the UI thread. stopTimer
 * nulls timer, which is the shared signal that the countdown is over.
 */
package com.albetix.migrate.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.ShapeView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 软件安装 启动 activity
 */
public class AtShining extends Activity {

    /**
     * Created lazily in startTimer; set back to null only by stopTimer, so a non-null value means
     * the countdown is still live.
     */
    private Timer timer = null;

    private TimerTask task = null;

    /**
     * Seconds elapsed, incremented on the Timer thread once per tick.
     */
    private int timeCount = 0;

    /**
     * Countdown length in one-second ticks; the label shows totalTime - timeCount.
     */
    private int totalTime = 3;

    @BindView(R.id.iv_shanping)
    ImageView iv_shanping;
    @BindView(R.id.tv_jump)
    ShapeView tv_jump;
    private String targetUrl; // 跳转地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ic_shanping);
        ButterKnife.bind(this);

        initData(getIntent());

        initEvent();

        startTimer();
    }

    // 读取广告图片地址和跳转地址，优先显示本地缓存的图片
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Expects the image URL at index 0 and the target URL at index 1; with fewer than two
        // entries the layout's default image stays and targetUrl remains null.
        String[] initAdvert = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        if (initAdvert != null && initAdvert.length > 1) {
            String imageUrl = initAdvert[0];
            targetUrl = initAdvert[1];

            UtilFile.initAllFolders(getApplicationContext(), "house");
            String houseFolder = UtilStr.getDefaultFolder() + File.separator + "house" + File.separator;
            File f = new File(houseFolder);
            // Only the first entry from listFiles is examined. The URL is loaded when the folder
            // is missing or empty, or when that png/jpg file fails to decode.
            if (f.exists() && f.listFiles().length > 0) {
                File file = f.listFiles()[0];
                if (file != null && file.isFile()) {
                    String fileName = file.getName();
                    boolean isImage = fileName.endsWith(".png") || fileName.endsWith(".jpg");
                    if (isImage) {
                        String filePath = f.getAbsolutePath()+ File.separator + fileName;
                        Bitmap loadImageSync = BitmapFactory.decodeFile(filePath);
                        if (loadImageSync != null) {
                            iv_shanping.setImageBitmap(loadImageSync);
                        } else {
                            ImageLoadProxy.displayFullScreenImage(imageUrl, iv_shanping);
                        }
                    }
                }
            } else {
                ImageLoadProxy.displayFullScreenImage(imageUrl, iv_shanping);
            }

        }

    }

    private void initEvent() {
        // 跳转到主页

        if (timeCount >= 1) {
            stopTimer();
            gotoMainActivity();
        }
        // On a down touch a "theme/detail" URL is checked first, because such a URL may also start
        // with http and must open the theme screen rather than the generic jump. Either match
        // finishes this activity. The timer is stopped on every down touch, and returning false
        // leaves the event unconsumed.
        iv_shanping.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (targetUrl != null && targetUrl.contains("theme/detail")) { // 主题详情
                    UtilUI.startAtTheme(this, new String[]{targetUrl, "", "theme"});
                    finish();
                } else if(targetUrl != null && targetUrl.startsWith("http")) { // WebView
                    JumpHelper.getInstance().dealWithJumpUrl(this, null, new String[]{targetUrl, "", "default"});
                    finish();
                }
                stopTimer();
            }
            return false;
        });

    }

    /**
     * Navigates first, then stops the timer; a final-tick runnable already queued then finds timer
     * null and does nothing.
     */
    @OnClick(R.id.tv_jump)
    public void onClick(View view) {
        gotoMainActivity();
        HnbAgent.onClickEvent("155011");
        stopTimer();
    }


    /**
     * Both objects are created only when null, so repeated calls do not stack tasks. First tick
     * after 1000 ms, then every 1000 ms. With totalTime 3, ticks at 1 s, 2 s and 3 s show 2, 1 and
     * 0, and the third tick triggers navigation.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    timeCount++;
                    updateCountDownTv();
                    if (timeCount == totalTime) {
                        // Stopping and leaving run on the UI thread, in order with the skip label
                        // and an ad tap. If one of those stopped the timer first, nothing is done.
                        runOnUiThread(() -> {
                            if (timer != null) {
                                stopTimer();
                                onTimeIsUp();
                            }
                        });
                    }
                }
            };
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Cancels and clears both objects; calling it again does nothing because of the null checks.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }


    /**
     * Called from the Timer thread, so the text change is posted to the UI thread. Example: after
     * the first tick the label reads the flip string followed by 2.
     */
    public void updateCountDownTv() {
        if (tv_jump != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_jump.setText(getString(R.string.flip_at_shining) + (totalTime - timeCount));
                }
            });
        }
    }

    private void onTimeIsUp() {
        gotoMainActivity();
    }

    public void onTimeIsNot() {

    }

    /**
     * 跳转到相应 Activity
     */
    private void gotoMainActivity() {
        String pushPattern = AgSP.getStringFromSP("show_boot_page", "0");
        if ("1".equals(pushPattern)) {
            UtilUI.startAtMainAndFinish(this, 2);
            return;
        }

        if (UtilUI.userIsLogin()) { // 用户已登录
            switch (UtilStr.getImStatusCHN(null)) {
                case "已移民":
                case "移民中":
                    UtilUI.startAtMainAndFinish(this, 5);
                    break;
                case "想移民":
                    boolean userIsAssess = UtilStr.getUserIsAssess();
                    if (userIsAssess) {
                        UtilUI.startAtMainAndFinish(this, 1);
                    } else {
                        UtilUI.startAtMainAndFinish(this, 2);
                    }
                    break;
            }
        } else {
            // 用户评测结果
            String assessResult = AgSP.getStringFromSP("assess_result", "");
            if (!TextUtils.isEmpty(assessResult)) {
                if (assessResult.contains("city_id")) {
                    UtilUI.startAtLoginAndFinish(this, AtAssessGuide.class.getSimpleName());
                } else {
                    UtilUI.startAtMainAndFinish(this, 3);
                }
                return;
            }
            int localAssessResult = AgSP.getIntFromSP(BasicApplication.getContext(), "local_assess_state", 0);
            if (localAssessResult != 0) { // 已有本地评测状态 - 进入主页
                UtilUI.startAtMainAndFinish(this, localAssessResult);
                return;
            }
            UtilUI.startActivityAndFinish(this, AtAssessGuide.class, new String[]{"0"});
        }
    }

    /**
     * Empty on purpose, so Back cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 用户同意隐私政策后才统计页面
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 用户同意隐私政策后才统计页面
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks before destruction so no callback posts navigation for a finished activity.
        stopTimer();
        super.onDestroy();
    }
}
