/*
 * Shows on-screen messages through one reused custom Toast in four looks: plain text, success
 * icon, notice icon and loading spinner. Each public show method resolves a string resource if
 * needed and calls showView with a type, gravity and duration. showView posts to the application
 * handler, builds the Toast and its view on first use, then sets size, visibility, offset and
 * wrapped text before showing. The singleton's Toast, views and the fields len, num and sb are
 * shared by all calls; showCustomToast instead builds a fresh Toast each time.
 */
package com.albetix.migrate.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;

public class ToastUtil {
    private static ToastUtil mInstance;
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_SUCCESS = 1;
    private static final int TYPE_NOTICE = 2;
    private static final int TYPE_LOADING = 3;

    private Toast mToast;
    private View mCustomerView;

    private FrameLayout flImage;
    private ImageView ivImage;
    private ProgressBar pbLoading;
    private TextView tvMessage;

    private ToastUtil() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    private static ToastUtil getInstance() {
        if (mInstance == null) {
            synchronized (ToastUtil.class) {
                if (mInstance == null) {
                    mInstance = new ToastUtil();
                }
            }
        }
        return mInstance;
    }

    public static void showMessage(String msg) {
        // Plain messages default to the bottom; success, notice and loading always use the centre,
        // and only loading uses the long duration.
        showMessage(msg, Gravity.BOTTOM);
    }

    public static void showMessage(String msg, int gravity) {
        getInstance().showView(TYPE_MESSAGE, msg, gravity, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        showMessage(BasicApplication.getContext().getResources().getString(resId));
    }

    public static void showMessage(int resId, int gravity) {
        showMessage(BasicApplication.getContext().getResources().getString(resId), gravity);
    }

    public static void showSuccess(String msg) {
        getInstance().showView(TYPE_SUCCESS, msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(int resId) {
        showSuccess(BasicApplication.getContext().getResources().getString(resId));
    }

    public static void showNotice(String msg) {
        getInstance().showView(TYPE_NOTICE, msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public static void showNotice(int resId) {
        showNotice(BasicApplication.getContext().getResources().getString(resId));
    }

    public static void showLoading(String msg) {
        getInstance().showView(TYPE_LOADING, msg, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    public static void showLoading(int resId) {
        showLoading(BasicApplication.getContext().getResources().getString(resId));
    }

    /**
     * Scratch state for the wrapping loop: len is the message length, num the running display
     * width, sb the wrapped text.
     */
    int len;
    StringBuffer sb = new StringBuffer("");
    int num ;
    private void showView(final int type, final String msg, final int gravity, final int time) {
        // Null or empty messages are dropped before anything is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // All view work runs in this Runnable on the handler's thread, whatever thread the caller
        // is on.
        BasicApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Built once, then reused by every later call.
                if (mToast == null) {
                    mToast = new Toast(BasicApplication.getContext());
                    mCustomerView = View.inflate(BasicApplication.getContext(), R.layout.toast_customer, null);
                    flImage = (FrameLayout) mCustomerView.findViewById(R.id.fl_image);
                    tvMessage = (TextView) mCustomerView.findViewById(R.id.tv_message);
                    ivImage = (ImageView) mCustomerView.findViewById(R.id.iv_image);
                    pbLoading = (ProgressBar) mCustomerView.findViewById(R.id.pb_loading);
                    mToast.setView(mCustomerView);
                }

                // Plain messages get a 100x10 dp minimum; icon and spinner types a 100x100 dp
                // square.
                if (type == TYPE_MESSAGE) {
                    mCustomerView.setMinimumWidth(DensityUtil.dip2px(BasicApplication.getContext(), 100));
                    mCustomerView.setMinimumHeight(DensityUtil.dip2px(BasicApplication.getContext(), 10));
                } else {
                    mCustomerView.setMinimumWidth(DensityUtil.dip2px(BasicApplication.getContext(), 100));
                    mCustomerView.setMinimumHeight(DensityUtil.dip2px(BasicApplication.getContext(), 100));
                }

                // The image frame is hidden for plain text; within it the spinner shows only for
                // loading and the icon only for success or notice.
                flImage.setVisibility(type == TYPE_MESSAGE ? View.GONE : View.VISIBLE);
                pbLoading.setVisibility(TYPE_LOADING == type ? View.VISIBLE : View.GONE);
                ivImage.setVisibility(TYPE_SUCCESS == type || TYPE_NOTICE == type ? View.VISIBLE : View.GONE);

                if (TYPE_SUCCESS == type) {
                    ivImage.setImageResource(R.mipmap.ic_toast_success);
                } else if (TYPE_NOTICE == type) {
                    ivImage.setImageResource(R.mipmap.ic_toast_notice);
                }

                // Bottom placement is lifted 64 dp off the edge; other gravities use no offset.
                if (gravity == Gravity.BOTTOM) {
                    mToast.setGravity(gravity, 0, DensityUtil.dip2px(BasicApplication.getContext(), 64));
                } else {
                    mToast.setGravity(gravity, 0, 0);
                }
                mToast.setDuration(time);
                len = msg.length();
                // Counts chars, not width: up to 13 chars go in unchanged with a 13-em limit,
                // longer ones are hand-wrapped under a 10-em limit.
                if(len<=13)
                {
                    tvMessage.setMaxEms(13);
                    tvMessage.setText(msg);
                }
                else
                {
                    // 手动换行：ASCII 字符占 1 个宽度，其他字符占 2 个，每行 20 个宽度
                    char ch;
                    num=0;
                    for (int i=0;i<len;i++)
                    {
                        ch=msg.charAt(i);
                        // Breaks each time num reaches a nonzero multiple of 20; e.g. with 25
                        // ASCII chars num is 20 after the 20th, so the 21st starts line two.
                        if(num>19&&num%20==0)
                        {
                            sb.append("\n");
                        }
                        if(ch<128)
                        {
                            num++;
                        }
                        else
                        {
                            // A 2-wide char that would start at width 19 moves to the next line
                            // first; num then goes from 19 to 21.
                            if(num%20==19)
                                sb.append("\n");
                            num+=2;
                        }
                        sb.append(ch);
                    }
                    tvMessage.setMaxEms(10);
                    tvMessage.setText(sb.toString());
                    // Emptied because sb is a field reused by the next long message.
                    sb.setLength(0);
                }
                mToast.show();
            }
        });

    }

    /**
     * 显示没有网络
     */
    public static void showNotNetWork() {
        showMessage(R.string.net_error_remind);
    }

    /**
     * 显示网络错误
     */
    public static void showNetWorkError() {
        showMessage(R.string.network_not_ok);
    }


    /**
     * Each argument must be non-null since isEmpty is called on it; an empty one leaves that
     * TextView as the layout defines it.
     */
    public static void showCustomToast(String msg1, String msg2, String msg3) {
        //Inflate the layout into a view and configure it the way you like
        LayoutInflater inflater = LayoutInflater.from(BasicApplication.getContext());
        View toastView = inflater.inflate(R.layout.toast_backgroud, null);
        TextView textView1 = (TextView) toastView.findViewById(R.id.tv_toast_1);
        TextView textView2 = (TextView) toastView.findViewById(R.id.tv_toast_2);
        TextView textView3 = (TextView) toastView.findViewById(R.id.tv_toast_3);
        if (!msg1.isEmpty()) {
            textView1.setText(msg1);
        }
        if (!msg2.isEmpty()) {
            textView2.setText(msg2);
        }
        if (!msg3.isEmpty()) {
            textView3.setText(msg3);
        }
        //Use the Toast class to show your view
        Toast toast = new Toast(BasicApplication.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

}
