/*
 * Static helpers shared by the app's screens. They start activities with extras, send the user to
 * login when a preference flag is unset, show and hide the soft keyboard, dim the window behind
 * popups, run short slide animations and style parts of text with spans. Almost every navigation
 * overload ends in launch, which adds NEW_TASK for non-Activity contexts and plays the slide-in
 * transition for Activity contexts. Arguments travel under the three private extra keys or under
 * caller-given keys, so each target screen must read the same key with the same type (String,
 * String[] or int). The only mutable field is lastClickTime, and checkLinkedMeJump consumes a
 * one-shot deep-link entry from preferences.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.MiddleActivity;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.AtMain;
import com.albetix.migrate.activity.home.subpage.AtNewsFlash;
import com.albetix.migrate.activity.login.LoginWithCaptchaActivity;
import com.albetix.migrate.activity.profile.AtHomePage;
import com.albetix.migrate.activity.promotion.AtPromotionMore;
import com.albetix.migrate.activity.search.BaseSearch;
import com.albetix.migrate.activity.theme.AtTheme;
import com.albetix.migrate.activity.theme.AtThemeComment;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

/**
 * 界面相关的公共方法：页面跳转、登录判断、软键盘、窗口背景、文字样式等
 */
public class UtilUI {
    /**
     * Log tag for the debug messages written by checkLinkedMeJump and fixFocusedViewLeak.
     */
    private static final String TAG = "UtilUI";

    /**
     * 页面间传参的key，值为String[]（登录页和首页取String）
     */
    private static final String EXTRA_KEY = "com.albetix.albetix.intent_extra_key";
    /**
     * 附加参数的key，值为int或String
     */
    private static final String EXTRA_PARAMTER_KEY = "com.albetix.albetix.intent_paramter_key";
    /**
     * 帖子楼层
     */
    private static final String EXTRA_INDEX = "com.albetix.albetix.intent_extra_index";

    /**
     * 两次点击的最短间隔(ms)
     */
    private static final long FAST_CLICK_INTERVAL = 1000;
    /**
     * One value for the whole process, so an accepted tap on any button blocks taps on every other
     * button for the interval; it starts at 0, so the first call to isFastClick always passes.
     */
    private static long lastClickTime;

    /**
     * Not instantiable; every member is static.
     */
    private UtilUI() {
    }

    /*----------------------------- 登录状态 -----------------------------*/

    /**
     * 登录标记存在SP的"ƒ"里
     */
    public static boolean userIsLogin() {
        // If the flag was never written it reads as false, so a fresh install counts as logged
        // out.
        return AgSP.getBooleanFromSP("\u0192", false);
    }

    /**
     * 打开登录页，tag为登录成功后要返回的页面标识
     */
    public static void startAtLogin(Context context, String tag) {
        Intent intent = new Intent(context, LoginWithCaptchaActivity.class);
        // The tag is a single String under EXTRA_KEY, not the String[] that startActivity sends,
        // so the login screen has to read it as a plain String.
        intent.putExtra(EXTRA_KEY, tag);
        launch(context, intent);
    }

    public static void startAtLoginAndFinish(Activity activity, String tag) {
        // The current screen is finished right after login starts, so backing out of login does
        // not return to it.
        startAtLogin(activity, tag);
        activity.finish();
    }

    /**
     * 需要登录的页面：未登录先去登录（tag决定登录后的去向），已登录直接打开
     *
     * @param isFinish 打开后是否关闭当前页面
     */
    public static void startActCheckState(Context context, Class<?> clazz, boolean isFinish, String tag, String[] params) {
        // When logged out, only the login screen opens with tag; clazz, params and isFinish are
        // all dropped, so the current screen stays open.
        if (!userIsLogin()) {
            startAtLogin(context, tag);
            return;
        }
        startActivity(context, clazz, params);
        // Finishing applies only to Activity contexts; with any other context the target simply
        // opens.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActCheckState(Context context, Class<?> clazz, boolean isFinish, String tag,
                                          String param1, String param2, String param3) {
        // Null arguments stay in the array, so the target always receives three slots, some of
        // which may be null.
        startActCheckState(context, clazz, isFinish, tag, new String[]{param1, param2, param3});
    }

    /*----------------------------- 页面跳转 -----------------------------*/

    public static void startActivity(Context context, Class<?> clazz) {
        // No extras at all, so the target finds nothing under EXTRA_KEY.
        launch(context, new Intent(context, clazz));
    }

    public static void startActivity(Context context, Class<?> clazz, String param) {
        // A single value is wrapped in a one-element array, so the target must still read a
        // String[] under EXTRA_KEY and not a String.
        startActivity(context, clazz, new String[]{param});
    }

    /**
     * 参数数组放在EXTRA_KEY下，为null时不带参数
     */
    public static void startActivity(Context context, Class<?> clazz, String[] params) {
        Intent intent = new Intent(context, clazz);
        // A null array means no extra is added, while an empty array is still sent as an empty
        // String[].
        if (params != null) {
            intent.putExtra(EXTRA_KEY, params);
        }
        launch(context, intent);
    }

    public static void startActivity(Context context, Class<?> clazz, String param1, String param2) {
        startActivity(context, clazz, new String[]{param1, param2});
    }

    public static void startActivity(Context context, Class<?> clazz, String param1, String param2, String param3) {
        startActivity(context, clazz, new String[]{param1, param2, param3});
    }

    public static void startActivity(Context context, Class<?> clazz, String param1, String param2,
                                     String param3, String param4) {
        startActivity(context, clazz, new String[]{param1, param2, param3, param4});
    }

    public static void startActivityAndFinish(Context context, Class<?> clazz) {
        startActivity(context, clazz);
        // The new screen is started first and the caller is finished afterwards; a non-Activity
        // context is left as it is.
        finishIfActivity(context);
    }

    public static void startActivityAndFinish(Context context, Class<?> clazz, String param) {
        startActivity(context, clazz, param);
        finishIfActivity(context);
    }

    public static void startActivityAndFinish(Context context, Class<?> clazz, String[] params) {
        startActivity(context, clazz, params);
        finishIfActivity(context);
    }

    public static void startActivityAndFinish(Context context, Class<?> clazz, String param1, String param2, String param3) {
        startActivity(context, clazz, param1, param2, param3);
        finishIfActivity(context);
    }

    /**
     * 打开新页面，当前页面保留
     */
    public static void startActivityNoFinish(Context context, Class<?> clazz, String[] params) {
        // Behaves exactly like startActivity with an array; nothing is finished.
        startActivity(context, clazz, params);
    }

    public static void startActivityNoFinish(Context context, Class<?> clazz, String param1, String param2, String param3) {
        startActivity(context, clazz, param1, param2, param3);
    }

    /**
     * 课程/系列课详情，id放在"CLASS_DETAIL"下
     */
    public static void startActivityClassDetail(Context context, Class<?> clazz, String id) {
        // The id goes under its own key as a plain String and not into the EXTRA_KEY array.
        startKeyValueActivity(context, clazz, "CLASS_DETAIL", id);
    }

    /**
     * 用自定义的key传一个String
     */
    public static void startKeyValueActivity(Context context, Class<?> clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        launch(context, intent);
    }

    /**
     * 用自定义的key传一个int
     */
    public static void startKVActivity(Context context, Class<?> clazz, String key, int value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        launch(context, intent);
    }

    public static void startmActivity(Context context, Class<?> clazz, String key, String value) {
        // Same behaviour as startKeyValueActivity.
        startKeyValueActivity(context, clazz, key, value);
    }

    /**
     * 热门项目：按国家名打开项目页
     */
    public static void startHotProActivity(Context context, Class<?> clazz, String country) {
        startKeyValueActivity(context, clazz, "country_name", country);
    }

    /**
     * 打开首页并关闭当前页，state为评估状态（首页从EXTRA_PARAMTER_KEY读取）
     */
    public static void startAtMainAndFinish(Activity activity, int state) {
        Intent intent = new Intent(activity, AtMain.class);
        // The state is sent as an int, so AtMain has to read it as an int under the same key.
        intent.putExtra(EXTRA_PARAMTER_KEY, state);
        launch(activity, intent);
        activity.finish();
    }

    /**
     * 回到栈里已有的页面（其上的页面都关闭），int参数放在EXTRA_PARAMTER_KEY下
     */
    public static void startAtClearTop(Context context, Class<?> clazz, int param) {
        Intent intent = new Intent(context, clazz);
        // CLEAR_TOP closes every screen above an existing instance of clazz, and SINGLE_TOP reuses
        // that instance, delivering the intent through onNewIntent instead of recreating it; if
        // there is no instance in the stack, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_PARAMTER_KEY, param);
        launch(context, intent);
    }

    /**
     * String参数放在EXTRA_KEY下，例如首页的"AtMain_QA"切到问答标签
     */
    public static void startAtClearTop(Context context, Class<?> clazz, String param) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Same flags as the int overload, but the value is a single String under EXTRA_KEY.
        intent.putExtra(EXTRA_KEY, param);
        launch(context, intent);
    }

    /**
     * 移民规划，index为默认选中的标签
     */
    public static void startAtPromotionMore(Context context, int index) {
        startKVActivity(context, AtPromotionMore.class, "promotion_more2_index", index);
    }

    /**
     * 帖子详情，params[0]为帖子url或id，params[2]为来源标识
     */
    public static void startAtTheme(Context context, String param) {
        // Only index 0 is filled here, so the received array has no second element and no source
        // element.
        startAtTheme(context, new String[]{param});
    }

    public static void startAtTheme(Context context, String[] params) {
        startActivity(context, AtTheme.class, params);
    }

    public static void startAtTheme(Context context, String url, String param2, String from) {
        // Builds the three-slot array: url at 0, param2 at 1 and the source marker at 2.
        startAtTheme(context, new String[]{url, param2, from});
    }

    /**
     * 帖子详情并定位到某一楼层
     */
    public static void startAtTheme(Context context, int floor, String param) {
        startAtTheme(context, floor, new String[]{param});
    }

    public static void startAtTheme(Context context, int floor, String[] params) {
        Intent intent = new Intent(context, AtTheme.class);
        // Unlike startActivity, the array is put even when it is null, and the floor travels
        // separately as an int under EXTRA_INDEX.
        intent.putExtra(EXTRA_KEY, params);
        intent.putExtra(EXTRA_INDEX, floor);
        launch(context, intent);
    }

    public static void startAtThemeComment(Context context, String[] params) {
        startActivity(context, AtThemeComment.class, params);
    }

    /**
     * 搜索页，tag为"AtSearch"或"AtQaSearch"
     */
    public static void startBaseSearch(Context context, String url, String tag) {
        // The url goes at index 0 and the tag at index 1 of the String[].
        startActivity(context, BaseSearch.class, new String[]{url, tag});
    }

    /**
     * 移民评估：传入http地址时打开H5评估，否则进入原生评估并直接答题
     */
    public static void startEvaluate(Context context, String url) {
        // Any non-empty value beginning with "http", including "https" ones, opens the web view;
        // null, "" or any other text opens the native guide with "1" as its single argument.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            startActivity(context, AtWebViewDefault.class, url);
        } else {
            startActivity(context, AtAssessGuide.class, "1");
        }
    }

    /**
     * 用户个人主页，uid也可以是"ios:jumpintouserinfo:<uid>"形式
     */
    public static void startOthersActivity(Context context, String uid) {
        // The uid is normalised by parseUserId and then sent as a one-element String[].
        startActivity(context, AtHomePage.class, parseUserId(uid));
    }

    /**
     * 带手机号时主页可以拨打电话
     */
    public static void startOthersActivity(Context context, String uid, String mobile) {
        // Index 0 holds the parsed uid and index 1 the mobile number, which may be null.
        startActivity(context, AtHomePage.class, new String[]{parseUserId(uid), mobile});
    }

    private static String parseUserId(String uid) {
        // Only the prefixed form is rewritten. For example, "ios:jumpintouserinfo:42" splits into
        // three parts and gives "42", while "ios:jumpintouserinfo" or "ios:jumpintouserinfo:" has
        // fewer than three parts and gives "". Plain ids and null pass through unchanged.
        if (uid != null && uid.startsWith("ios:jumpintouserinfo")) {
            String[] parts = uid.split(":");
            return parts.length > 2 ? parts[2] : "";
        }
        return uid;
    }

    /**
     * 在线咨询：打开美洽客服会话
     */
    public static void startKeFu(Activity activity, boolean isConsult, String verifyType) {
        // The chat screen is started directly on the activity instead of through launch, so the
        // slide transition is not applied.
        activity.startActivity(new MQIntentBuilder(activity).build());
    }

    /**
     * LinkedME深度链接：MiddleActivity记下的"值@类型"，在这里跳转一次后清除
     */
    public static void checkLinkedMeJump(Activity activity) {
        // The flag is one-shot: it is cleared before the stored value is parsed, so a malformed
        // value is discarded and not retried on a later call.
        if (!AgSP.getBooleanFromSP("linkedme_jump", false)) {
            return;
        }
        AgSP.putBooleanToSP("linkedme_jump", false);
        String raw = AgSP.getStringFromSP("linkedme_theme_id", "");
        // lastIndexOf lets the value itself contain "@". For example, "x@y@T" gives value "x@y"
        // and type "T". A value with no "@" opens nothing.
        int index = raw.lastIndexOf("@");
        if (index < 0) {
            return;
        }
        String value = raw.substring(0, index);
        String type = raw.substring(index + 1);
        LogUtil.d(TAG, "checkLinkedMeJump: " + value + " , " + type);
        // A type that matches no case opens nothing; the flag has already been cleared by this
        // point.
        switch (type) {
            case MiddleActivity.LinkMeType.USERINFO:
                startOthersActivity(activity, value);
                break;
            case MiddleActivity.LinkMeType.THEME:
                // "linkme"标识让帖子页返回时回到首页
                startAtTheme(activity, new String[]{value, "", "linkme"});
                break;
            case MiddleActivity.LinkMeType.FLASH:
                // The news-flash screen opens without the stored value.
                startActivity(activity, AtNewsFlash.class);
                break;
            case MiddleActivity.LinkMeType.WIKI:
            case MiddleActivity.LinkMeType.DEFAULT:
                // Both the wiki type and the default type pass the raw value to JumpHelper.
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, value);
                break;
        }
    }

    /**
     * 关闭页面，从左侧滑出
     */
    public static void closeActivity(Activity activity) {
        activity.finish();
        // The transition has to be set right after finish to take effect; this pair mirrors the
        // one in launch, so closing slides the opposite way.
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    /**
     * 页面是否还在运行（未结束、未销毁）
     */
    public static boolean actIsRunning(Activity activity) {
        // A null activity counts as not running, so callers can pass a reference that may already
        // be gone.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 非Activity的Context启动页面需要NEW_TASK，Activity启动时带右侧滑入动画
     */
    private static void launch(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs NEW_TASK, or the platform rejects
        // the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition is set immediately after startActivity, which is when the platform
        // applies it.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }

    private static void finishIfActivity(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /*----------------------------- 软键盘 -----------------------------*/

    private static InputMethodManager getInputManager() {
        // The service is looked up through BasicApplication.getContext() on each call and not
        // cached.
        return (InputMethodManager) BasicApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 弹出软键盘，有焦点控件时对它弹出，否则切换软键盘（网页编辑器里的输入）
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = getInputManager();
        if (activity != null && activity.getCurrentFocus() != null) {
            imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        } else {
            // This toggles rather than shows, so if the keyboard is already open and nothing has
            // focus, this call closes it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 收起软键盘，有焦点控件时按它收起，否则切换软键盘（调用方自己记录了软键盘已弹出）
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = getInputManager();
        if (activity != null && activity.getCurrentFocus() != null) {
            // Fallback order: the focused view's window token, then the decor view's token, then a
            // blind toggle.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (activity != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // With no activity there is no window token, so the toggle hides the keyboard if it is
            // showing and would otherwise open it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 按窗口收起软键盘，没有焦点控件时也有效
     */
    public static void hideKeyboard2(Activity activity) {
        // Flag 0 also hides a keyboard opened with SHOW_FORCED, which HIDE_NOT_ALWAYS in
        // hideKeyboard leaves open.
        getInputManager().hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * InputMethodManager会一直持有最后获得焦点的控件，页面结束后断开引用，避免泄漏
     */
    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fieldNames = new String[]{"mServedView", "mNextServedView"};
        for (String name : fieldNames) {
            try {
                // These are hidden fields read through reflection; if a field is missing on a
                // platform version or access is blocked, the Throwable is only logged and the loop
                // moves on to the next name.
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only View values are examined; null or any other type is left alone.
                if (value instanceof View) {
                    Context viewContext = ((View) value).getContext();
                    // 只清掉已经结束的页面里的控件
                    if (viewContext instanceof Activity && !actIsRunning((Activity) viewContext)) {
                        // Views in screens that are still running are kept, so the keyboard keeps
                        // working there.
                        field.set(imm, null);
                    }
                }
            } catch (Throwable t) {
                LogUtil.d(TAG, "fixFocusedViewLeak: " + t.getMessage());
            }
        }
    }

    /**
     * 防止重复点击，间隔内的第二次点击返回true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        // A rejected tap does not move lastClickTime, so the window is measured from the last
        // accepted tap. For example, taps at t, t+700 and t+1200 give false, true and false, and
        // t+1200 becomes the new reference.
        lastClickTime = now;
        return false;
    }

    /*----------------------------- 窗口、弹窗、动画 -----------------------------*/

    /**
     * 弹窗显示时窗口变暗
     */
    public static void setWindowBackground(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 0.5 makes the whole activity window half transparent, and FLAG_DIM_BEHIND
        // darkens what lies behind it.
        lp.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 弹窗消失后恢复透明度
     */
    public static void restoreWindowBackground(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // Undoes both changes made by setWindowBackground; popups built by initBottomPopWindow
        // call this when they are dismissed.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 底部弹出的列表，高度为屏幕一半，消失时恢复窗口背景
     */
    public static PopupWindow initBottomPopWindow(final Activity activity, ListView listView) {
        // The height is half the screen height using integer division, whatever the length of the
        // list; for example, 1921 gives 960.
        PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(activity) / 2);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Being focusable and outside-touchable with a background drawable lets the popup close on
        // a tap outside it or on back; on older platform versions outside taps only dismiss it
        // when a background is set.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.pop_anim);
        // The window is not dimmed here; only the restore on dismiss is wired up.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowBackground(activity);
            }
        });
        return popupWindow;
    }

    /**
     * 从上方滑入显示，distance为滑动距离(dp)
     */
    public static void showAnimationAction(View view, int distance) {
        // The view starts above its final place by distance, converted from dp by
        // DensityUtil.dip2px, and moves down to 0 over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                -DensityUtil.dip2px(view.getContext(), distance), 0);
        animation.setDuration(300);
        // Visibility is set before the animation starts, so the view is drawn while it slides in.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 向上滑出后隐藏
     */
    public static void hideAnimationAction(final View view) {
        // The view moves up by its own height; a view that has not been measured has height 0 and
        // just vanishes when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -view.getHeight());
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view becomes GONE only here, so it keeps its layout space until the slide
                // has finished.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * 竖直/水平的线性列表
     */
    public static void initRecyclerview(RecyclerView recyclerView, int orientation, boolean hasFixedSize) {
        if (recyclerView == null) {
            return;
        }
        // reverseLayout is false, so items start at the top or at the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 5.0以下CardView为阴影留内边距、圆角不裁剪内容，统一去掉，各版本显示一致
     */
    public static void handleCompatWithCardView(CardView cardView) {
        if (cardView == null) {
            return;
        }
        // Corner-overlap prevention is turned off on every version; padding and elevation are
        // removed only below API 21.
        cardView.setPreventCornerOverlap(false);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cardView.setUseCompatPadding(false);
            cardView.setCardElevation(0);
        }
    }

    /**
     * 显示当前用户的头像
     */
    public static void initHeadImg(Application application, CircleImageView imageView) {
        // The avatar URL is read from UtilStr.getUser() each time this is called, so it shows the
        // user stored at that moment.
        ImageLoadProxy.displayHeadIcon(UtilStr.getUser().getHead_url(), imageView);
    }

    /*----------------------------- 文字 -----------------------------*/

    /**
     * 数量显示，上万的显示为"x.x万"
     */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            long count = Long.parseLong(number.trim());
            // Examples: null or "" gives "0"; " 9999 " gives "9999"; "15000" gives "1.5万"; "20000"
            // gives "2万", since "#.#" drops a zero decimal; "12500" gives "1.2万" under
            // DecimalFormat's default half-even rounding; "abc" is returned unchanged. Negative
            // counts stay plain.
            if (count >= 10000) {
                return new DecimalFormat("#.#").format(count / 10000.0) + "万";
            }
            return String.valueOf(count);
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 文字中所有关键字变色
     */
    public static CharSequence getKeyWordString(String text, int color, String keyWord) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyWord)) {
            return spannable;
        }
        // Matching is case-sensitive.
        int start = text.indexOf(keyWord);
        while (start >= 0) {
            int end = start + keyWord.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching again from end skips overlapping matches, so in "aaa" the keyword "aa"
            // colours only the first two characters.
            start = text.indexOf(keyWord, end);
        }
        return spannable;
    }

    /**
     * [start,end)的文字变色并设置字体样式(Typeface.NORMAL/BOLD...)
     */
    public static CharSequence getTextColorAndStyle(String text, int color, int start, int end, int style) {
        // start and end must satisfy 0 ≤ start ≤ end ≤ text length, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static void setTextColorAndStyle(String text, int color, int start, int end, TextView textView, int style) {
        if (textView == null) {
            return;
        }
        textView.setText(getTextColorAndStyle(text, color, start, end, style));
    }

    /**
     * [start,end)的文字变色并设置字号(dp)
     */
    public static void setTextAndSize(String text, int color, int start, int end, int size, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // true gives the size in dip, so it scales with screen density.
        spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 文字里的《用户协议》《隐私政策》可点击，打开对应的网页
     */
    public static void policy(final Activity activity, TextView textView) {
        CharSequence text = textView.getText();
        // A view with empty text is left untouched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String content = text.toString();
        // Built from the view's CharSequence, so any spans already on the text are copied over.
        SpannableString spannable = new SpannableString(text);
        int linkColor = activity.getResources().getColor(R.color.bkg_default_blue);
        addPolicyLink(activity, spannable, content, "《用户协议》",
                "https://m.app.example/rule/user_agreement?_is_show_native_top_menu_share=0", linkColor);
        addPolicyLink(activity, spannable, content, "《隐私政策》",
                "https://m.app.example/rule/privacy_policy?_is_show_native_top_menu_share=0", linkColor);
        textView.setText(spannable);
        // LinkMovementMethod sends taps to the ClickableSpans; without it the links would be
        // coloured but would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 点击时不显示背景色
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void addPolicyLink(final Activity activity, SpannableString spannable, String content,
                                      String word, final String url, final int color) {
        // Every occurrence becomes a link. Occurrences are searched in the plain string and set on
        // the spannable, which share the same indices.
        int start = content.indexOf(word);
        while (start >= 0) {
            int end = start + word.length();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The url is wrapped in a one-element array for JumpHelper.
                    JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{url});
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with the given colour and no underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = content.indexOf(word, end);
        }
    }
}
