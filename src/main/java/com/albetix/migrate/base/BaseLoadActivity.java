/*
 * Adds a timed load cycle to BaseActivity: initData checks connectivity or cache, shows the
 * loading view, starts a timeout timer and calls requestData. The subclass reports through the
 * LoadResultCallBack methods, which switch the container view and stop the timer. If no result
 * arrives first, the timer calls dealWithTimeOut on the UI thread, which shows an error or calls
 * requestMoreFail and cancels requests tagged requestTag. LoadMore follows the same path with the
 * load-more type, and onStop ends the timer and pending requests.
 */
package com.albetix.migrate.base;

import android.os.Bundle;

import com.albetix.migrate.R;
import com.albetix.migrate.listener.LoadResultCallBack;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.volley.RequestManager;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseLoadActivity extends BaseActivity implements LoadResultCallBack {

    private Timer timer = null;
    public LoadResultCallBack callback;
    private TimerTask task = null;
    /**
     * Tag shared with RequestManager so timeout and onStop can cancel this screen's requests; null
     * skips cancelling.
     */
    protected Object requestTag;
    private int timeCount = 0;
    /**
     * Counted in one-second ticks; the first tick fires at once, so the 20th and final tick lands
     * about 19 seconds after the start.
     */
    private final int TIMEOUT = 20;
    protected final int LOAD_NORMAL = 1;
    protected final int LOAD_MORE = 2;
    private final String TAG = "BaseLoadActivity";

    @Override
    public void reLoadData() {
        super.reLoadData();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets requests made by subclasses report back through this activity's onSuccess and
        // onError.
        callback = this;
    }

    public void startTimer(final int type) {
        LogUtil.d(TAG, "startTimer");
        // Resetting the count while a task already runs restarts the countdown instead of adding a
        // second task.
        timeCount = 0;
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    timeCount += 1;
                    LogUtil.d(TAG, "count:" + timeCount);
                    if (timeCount >= TIMEOUT) {
                        // Only this task is cancelled here; the fields are handled on the UI thread.
                        cancel();
                        final TimerTask current = this;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A stale timeout is ignored if stopTimer or a new startTimer
                                // replaced or cleared task before this runnable ran.
                                if (task == current) {
                                    stopTimer();
                                    dealWithTimeOut(type);
                                }
                            }
                        });
                    }
                }
            };
            timer.schedule(task, 0, 1 * 1000);
        }
    }

    public void stopTimer() {
        LogUtil.d(TAG, "stopTimer");
        if (timer != null) {
            // A cancelled Timer can't be reused, so it is nulled and startTimer builds a new one.
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    protected void dealWithTimeOut(int type) {
        LogUtil.d(TAG, "dealWithTimeOut");
        if (containerView != null) {
            // Type 1 is a normal load and shows the error view; any other type counts as load-more
            // and calls requestMoreFail.
            if (type == LOAD_NORMAL) {
                containerView.showErrorView();
            } else {
                requestMoreFail();
            }
            // Requests are cancelled only when containerView exists, since the whole block is
            // skipped otherwise.
            if (requestTag != null) {
                RequestManager.cancelAll(requestTag);
            }
        }
    }

    protected boolean hasCachedData() {
        return false;
    }

    protected void initData() {
        // Cached data lets loading proceed offline; without network or cache the error view is
        // shown with no timer, so containerView must exist on that path.
        if (UtilWeb.isOnline(context) || hasCachedData()) {
            if (containerView != null) {
                containerView.showLoadingView();
                // 1 matches LOAD_NORMAL, so a timeout here shows the error view.
                startTimer(1);
                requestData();
            }
        } else {
            ToastUtil.showMessage(R.string.net_error_remind);
            containerView.showErrorView();
        }

    }

    protected abstract void requestData();

    protected void requestMore() {
    }

    protected void requestMoreFail() {
    }

    protected void LoadMore() {
        if (UtilWeb.isOnline(context)) {
            startTimer(2);
            requestMore();
        } else {
            ToastUtil.showMessage(getString(R.string.net_error_remind));
            // Offline load-more fails at once through the timeout path, so requestMoreFail runs
            // without a timer.
            dealWithTimeOut(2);
        }
    }

    @Override
    public void onError(int type,String msg) {
        LogUtil.d(TAG, "onError");
        // The type argument is ignored; any error or success changes the main container and stops
        // the timer.
        containerView.showErrorView();
        stopTimer();
    }

    @Override
    public void onSuccess(int type, Object obj) {
        LogUtil.d(TAG, "onSuccess");
        containerView.showSuccessView();
        stopTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown and cancels tagged requests so no timeout or late result acts on a
        // stopped screen.
        stopTimer();
        if (requestTag != null) {
            RequestManager.cancelAll(requestTag);
        }
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return -2147483646;
    }
}
