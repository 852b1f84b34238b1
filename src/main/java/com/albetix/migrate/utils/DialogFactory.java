/*
 * Builds and shows the app's dialogs, pop-ups and system intents from static calls. Dialog
 * fragments go through showDialogFragment, and pop-ups go through showConsultPopUp or
 * showReportDialog. Each of these skips showing when UtilUI.actIsRunning reports the activity is
 * not running, and pop-ups also change the window background through UtilUI. Report and profile
 * dialogs end in HTTP requests: submitReport posts the chosen reason, while updateUserInfo posts
 * the whole profile, mixing the edited value with cached ones, then stores the new value locally
 * and calls the listener.
 */
package com.albetix.migrate.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.dialog.ConsultPopUpWindow;
import com.albetix.migrate.dialog.DFUserInfoDialog;
import com.albetix.migrate.dialog.DialogType;
import com.albetix.migrate.dialog.ExpertConsultPopUpWindow;
import com.albetix.migrate.dialog.LoadingDialog;
import com.albetix.migrate.dialog.ReportDialog;
import com.albetix.migrate.fragment.MyDialogForTips;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.listener.PersonInfoItemListener;
import com.albetix.migrate.model.IMInfoBase;

import org.json.JSONObject;

import java.util.IdentityHashMap;

/**
 * 常用对话框：加载框、确认框、咨询弹窗、拨号、分享、举报、个人资料修改
 */
public class DialogFactory {
    private static final String TAG = "DialogFactory";

    /**
     * 举报原因
     */
    private static final String[] REPORT_REASONS = {"垃圾内容", "虚假广告", "色情暴力", "政治敏感", "恶意仇恨"};

    private DialogFactory() {
    }

    /**
     * 加载框，message为null时不显示文字，""时显示默认文字
     */
    public static LoadingDialog createLoadingDialog(Context context, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(message);
        return loadingDialog;
    }

    /**
     * 通用确认框
     *
     * @param cancelable  点击返回键/外部是否可以关闭
     * @param sureColor   确定按钮文字颜色，0为默认颜色
     * @param cancelColor 取消按钮文字颜色，0为默认颜色
     */
    public static void showDialogCommon(Activity activity, boolean cancelable, int sureColor, int cancelColor,
                                        String content, String sureText, String cancelText,
                                        OnDialogClickListener listener) {
        MyDialogForTips dialog = MyDialogForTips.newInstance2(cancelColor, sureColor, content, sureText, cancelText,
                DialogType.Default);
        // One flag on the DialogFragment covers both the back key and an outside tap.
        dialog.setCancelable(cancelable);
        dialog.setOnDialogClickListener(listener);
        showDialogFragment(activity, dialog, "TipsDialog");
    }

    /**
     * 带标题的确认框
     */
    public static void showDialogCommonTitle(Activity activity, String title, String content, String sureText,
                                             String cancelText, OnDialogClickListener listener) {
        MyDialogForTips dialog = MyDialogForTips.newInstance3(title, content, sureText, cancelText, DialogType.Title);
        dialog.setOnDialogClickListener(listener);
        showDialogFragment(activity, dialog, "TitleTipsDialog");
    }

    /**
     * 设置密码页返回时的提示，确定后放弃设置并关闭页面
     */
    public static void showDialogSettings(final Activity activity, String content) {
        MyDialogForTips dialog = MyDialogForTips.newInstance(content, DialogType.Setting);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onSureClick(Object obj) {
                // Only the sure button closes the activity; cancel leaves the user on the page.
                UtilUI.closeActivity(activity);
            }

            @Override
            public void onCancleClick(Object obj) {
            }
        });
        showDialogFragment(activity, dialog, "SettingsDialog");
    }

    private static void showDialogFragment(Activity activity, DialogFragment dialog, String tag) {
        // 页面已结束时不再弹出
        if (!UtilUI.actIsRunning(activity)) {
            return;
        }
        dialog.show(activity.getFragmentManager(), tag);
    }

    /**
     * 移民咨询弹窗（在线咨询/电话咨询），从parent底部弹出
     *
     * @param webUrl 来源页面标识
     */
    public static void getConsultDialog(Activity activity, View parent, String webUrl) {
        // The third argument picks the consultation kind: "migrate" here and "house" for property.
        showConsultPopUp(activity, parent, new ConsultPopUpWindow(activity, webUrl, "migrate"));
    }

    /**
     * 房产咨询弹窗
     */
    public static void getHouseConsultDialog(Activity activity, View parent, String webUrl) {
        showConsultPopUp(activity, parent, new ConsultPopUpWindow(activity, webUrl, "house"));
    }

    /**
     * 向某位专家咨询的弹窗
     *
     * @param isProperty 是否房产咨询
     */
    public static void getExpertConsultDialog(Activity activity, View parent, boolean isProperty, IMInfoBase expert) {
        // The expert pop-up gets the expert record and the property flag instead of a source url.
        showConsultPopUp(activity, parent, new ExpertConsultPopUpWindow(activity, isProperty, expert));
    }

    private static void showConsultPopUp(Activity activity, View parent, PopupWindow popupWindow) {
        if (!UtilUI.actIsRunning(activity)) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 弹窗消失时各弹窗自己恢复背景
        UtilUI.setWindowBackground(activity);
    }

    /**
     * 咨询按钮点击/出现时放大再还原一次
     */
    public static void setConsultButtonAnim(View view) {
        // The view scales to 1.2 around its centre. With one reverse repeat, it grows for 200 ms
        // and then shrinks back for 200 ms.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setRepeatCount(1);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * 打开拨号界面，号码可以带"tel:"前缀
     */
    public static void openDial(Activity activity, String phone) {
        // phone must not be null. "123" becomes "tel:123", and "tel:123" is kept as it is.
        String uri = phone.startsWith("tel:") ? phone : "tel:" + phone;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "openDial: " + e.getMessage());
        }
    }

    /**
     * 分享：标题、描述和链接交给系统分享面板
     */
    public static void shareDialogInstance2(Activity activity, String shareTitle, String shareFriendTitle,
                                            String shareFriendDesc, String shareUrl, String shareImg) {
        // shareImg is only logged; the share sends plain text without an image.
        LogUtil.d(TAG, "share: " + shareUrl + " , img: " + shareImg);
        StringBuilder text = new StringBuilder();
        // Each non-empty part goes on its own line: title "A", an empty description and url "u"
        // give "A\nu".
        if (!TextUtils.isEmpty(shareFriendTitle)) {
            text.append(shareFriendTitle).append("\n");
        }
        if (!TextUtils.isEmpty(shareFriendDesc)) {
            text.append(shareFriendDesc).append("\n");
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            text.append(shareUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser uses shareTitle as its heading, and the subject extra carries the same
        // title.
        activity.startActivity(Intent.createChooser(intent, shareTitle));
    }

    /**
     * 举报：底部弹出原因列表，选中后提交
     *
     * @param id     被举报内容的id
     * @param type   举报类型，如"tribe-theme"
     * @param parent 弹窗依附的控件，为null时用页面根布局
     */
    public static void showReportDialog(Activity activity, final String id, final String type, View parent) {
        if (!UtilUI.actIsRunning(activity)) {
            return;
        }
        ReportDialog reportDialog = new ReportDialog(activity, REPORT_REASONS, new OnRecyclerItemListener() {
            @Override
            public void onItemClickListener(Object o, int position) {
                // The clicked item object is cast to String, so the dialog's items must be the
                // reason strings.
                submitReport((String) o, id, type);
            }
        });
        // With no parent, the decor view serves as the anchor, so the list still slides up from
        // the bottom of the window.
        View anchor = parent != null ? parent : activity.getWindow().getDecorView();
        reportDialog.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        UtilUI.setWindowBackground(activity);
    }

    private static void submitReport(String reason, String id, String type) {
        HttpRequest request = new HttpRequest(1, AppConfig.IM_REPORT, new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response == null) {
                    return;
                }
                // State 0 means success. Any other state shows the server's msg, which may be
                // empty, and a null reply shows nothing.
                if (response.optInt("state", -1) == 0) {
                    ToastUtil.showMessage("举报成功");
                } else {
                    ToastUtil.showMessage(response.optString("msg"));
                }
            }

            @Override
            public void onError(HttpException e, JSONObject response) {
                ToastUtil.showMessage("举报失败");
            }
        });
        request.addParam("report", reason);
        request.addParam("reportContent", id);
        request.addParam("type", type);
        request.start();
    }

    /*----------------------------- 个人资料 -----------------------------*/

    /**
     * 修改昵称(index 0)或签名(index 2)的输入框，确定后提交，结果回调给listener
     */
    public static DFUserInfoDialog personInfoDialog(final int index, String title, String content,
                                                    final PersonInfoItemListener listener) {
        // A null content is turned into "" before it reaches the dialog.
        DFUserInfoDialog dialog = DFUserInfoDialog.newInstance(title, content == null ? "" : content);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onSureClick(Object obj) {
                // obj is the dialog's EditText, and the trimmed text is submitted even when it is
                // empty.
                String value = ((EditText) obj).getText().toString().trim();
                // Index 0 edits the name; any other index, not just 2, edits the motto.
                if (index == 0) {
                    updateUserInfo(index, value, "name", value, null, listener);
                } else {
                    updateUserInfo(index, value, "motto", value, null, listener);
                }
            }

            @Override
            public void onCancleClick(Object obj) {
            }
        });
        return dialog;
    }

    /**
     * 修改性别，sex为"男"或"女"
     */
    public static void changeUserSexInfo(String sex, PersonInfoItemListener listener) {
        // Anything other than "男", including null, is sent as "2".
        String sexCode = "男".equals(sex) ? "1" : "2";
        // Index 1 stands for sex. The listener gets the shown text "男" or "女", while the stored
        // and sent value is the code.
        updateUserInfo(1, sex, "userSex", sexCode, sexCode, listener);
    }

    /**
     * 提交个人资料，未修改的字段取本地缓存；成功后把新值存入本地再回调
     *
     * @param showValue 回调给界面显示的值
     * @param spKey     新值在本地缓存里的key
     * @param spValue   新值
     * @param sexCode   修改性别时的性别代码，否则为null
     */
    private static void updateUserInfo(final int index, final String showValue, final String spKey,
                                       final String spValue, String sexCode, final PersonInfoItemListener listener) {
        // Every profile field is sent each time: the edited one takes the new value and the rest
        // come from the cache, so a stale cache sends stale values.
        String name = "name".equals(spKey) ? spValue : AgSP.getStringFromSP("name", "");
        String motto = "motto".equals(spKey) ? spValue : AgSP.getStringFromSP("motto", "");
        String sex = sexCode != null ? sexCode : AgSP.getStringFromSP("userSex", "");

        HttpRequest request = new HttpRequest("https://m.appservice.example/personal_userinfo/updateUserInfo",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (response != null && response.optInt("state", -1) == 0) {
                            // The cache and user object are updated only after the server accepts
                            // the change. setUserInfo gets the key "sex" where the cache key is
                            // "userSex".
                            AgSP.putStringToSP(spKey, spValue);
                            UtilStr.setUserInfo("userSex".equals(spKey) ? "sex" : spKey, spValue);
                            listener.modifySuccessful(showValue, index);
                        } else {
                            // A null response also lands here and is reported with a null message,
                            // so the listener must not be null on either path.
                            listener.modifyFailed(response == null ? null : response.optString("msg"), index);
                        }
                    }

                    @Override
                    public void onError(HttpException e, JSONObject response) {
                        // Network errors pass the reply's msg if there is one, and null otherwise.
                        listener.modifyFailed(response == null ? null : response.optString("msg"), index);
                    }
                });
        // 同名参数im_nation[]要传多个，用IdentityHashMap
        IdentityHashMap<String, String> params = new IdentityHashMap<>();
        // Only the user id and im_state are URL-encoded; the other values are added as they are.
        params.put("id", UtilWeb.encode(UtilStr.getUser().getYm_uid()));
        params.put("username", name);
        params.put("motto", motto);
        params.put("sex", sex);
        params.put("indroduction", AgSP.getStringFromSP(" key_user_introduction", ""));
        params.put("hobby", AgSP.getStringFromSP(" key_user_hobby", ""));
        params.put("im_state", UtilWeb.encode(NationTipsControl.getYimingStateValueFromCache()));
        for (String nationId : NationTipsControl.getNationTipsIdFromCache().split(",")) {
            // IdentityHashMap compares keys by reference. The literal keys above are single
            // interned instances, but a new String for each nation id adds a separate entry. A
            // cache of "3,7" sends im_nation[] twice, and an empty cache splits into one empty id
            // and sends one blank entry.
            params.put(new String("im_nation[]"), nationId);
        }
        request.setParams(params);
        request.start();
    }
}
