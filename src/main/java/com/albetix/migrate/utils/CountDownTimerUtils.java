/*
 * Drives a retry button's label from Android's CountDownTimer. Each tick writes the remaining
 * seconds, and the finish callback resets the text and then notifies the optional listener.
 */
package com.albetix.migrate.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数，结束后恢复文字并通知监听。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private OnTimerFinishListener mFinishListener;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param textView          显示倒计时的按钮
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    public void setFinishListener(OnTimerFinishListener finishListener) {
        this.mFinishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows "59s后重试".
        mTextView.setText(millisUntilFinished / 1000 + "s后重试");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        // The listener may be unset, but the text is reset either way.
        if (mFinishListener != null) {
            mFinishListener.onFinish();
        }
    }

    /**
     * 倒计时结束回调
     */
    public interface OnTimerFinishListener {
        void onFinish();
    }
}
