/*
 * Builds the settings screen as a ten-row BaseItemLayout and routes row taps by index to phone
 * binding, password, push settings, cache clearing, update check, rating, policy pages, about and
 * account deletion. The row order in mValueList, the right-hand texts in keyList and the cases in
 * onItemClick must stay aligned, since rows are addressed only by position. Login state is read
 * fresh from a stored boolean each time it is needed. The update check runs once at creation to
 * show a badge and again on row 4 to open the update dialog. The phone row is refreshed on
 * restart, and the separate logout text view posts a signed logout request.
 */
package com.albetix.migrate.activity.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.login.BindPhoneActivity;
import com.albetix.migrate.activity.login.SettingPasswordActivity;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.model.ResponseUpdateInfo;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DataCleanManager;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.MarketUtils;
import com.albetix.migrate.utils.OutToLoginUtils;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;
import com.albetix.migrate.view.hnbviewgroup.SimpleItemView;
import com.meituan.android.walle.WalleChannelReader;
import com.zzpxx.update_app.MyUpdateDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AtSettings extends BaseActivity implements BaseItemLayout.OnBaseItemClick {

    @BindView(R.id.base_layout)
    BaseItemLayout base_item_layout;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.tv_user_terms)
    TextView tv_user_terms;

    /**
     * Kept so a still visible update dialog can be dismissed before a new one is added.
     */
    private MyUpdateDialogFragment myUpdateDialogFragment;
    /**
     * Row titles in display order; their count is checked before row 9 is shown or hidden.
     */
    private List<String> mValueList;
    /**
     * Set by showPhoneNum only on the logged-in path, then read by the phone and password rows to
     * tell a bound number from none.
     */
    private String mMobileNum;


    private String[] versionInfo;

    @Override
    public String getActionBarTitle() {

        // The action bar title comes from a string resource rather than a literal.
        return getResources().getString(R.string.title_activity_at_settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUiAndData();
    }

    private void initUiAndData() {
        // When the device has a virtual navigation bar, the content view is adjusted by
        // AndroidWorkaround.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {//判断是否有虚拟导航栏
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Holds the version name, shown on row 4 as "V " plus this value.
        String versionCode = UtilFile.getVersionName(this);

        // Computed once at creation. Row 3 keeps this text until a clear blanks it, and the clear
        // action reads that text to decide whether there is anything to clear.
        String cacheSize = getDataSize();
        mValueList = new ArrayList<>();
        mValueList.add(getString(R.string.text_setting_bind_phone));
        mValueList.add(getString(R.string.change_password));
        mValueList.add(getString(R.string.text_setting_push));
        mValueList.add(getString(R.string.text_setting_clean_data));
        mValueList.add(getString(R.string.text_setting_checkversion));//检测版本
        mValueList.add(getString(R.string.text_setting_pingjia));
        //隐私政策相关条目
        mValueList.add(getString(R.string.text_setting_personal_info_list));
        mValueList.add(getString(R.string.text_setting_sdk_share_list));
        mValueList.add(getString(R.string.version_about));
        mValueList.add(getString(R.string.logout));

        // Right-hand texts, one per title and in the same order. Row 1 shows a fixed mask, row 3
        // the cache size and row 4 the version; row 0 is filled later by showPhoneNum.
        List<String> keyList = new ArrayList<>();
        keyList.add("");
        keyList.add("******");
        keyList.add("");
        keyList.add(cacheSize);
        keyList.add("V " + versionCode);
        keyList.add("");
        keyList.add("");
        keyList.add("");
        keyList.add("");
        keyList.add("");
        // Rows 0, 2, 3 and 9 get a top margin of 10 on top of the base margin of 0, which splits
        // the list into groups.
        base_item_layout.setValueList(mValueList)
                .setKeyList(keyList)
                .setArrowResId(R.mipmap.ic_ios7_arrow_right)
                .setArrowIsShow(true)
                .setItemMarginTop(0)
                .setItemMarginTop(0, 10)  //索引0的item上边距10
                .setItemMarginTop(2, 10)
                .setItemMarginTop(3, 10)
                .setItemMarginTop(9, 10)
                .create();
        // Must run after create(), because it styles row 0 and toggles row 9, which exist only
        // once the layout is built.
        showPhoneNum();
        checkAppMarket();
        // true asks only for the "new" badge on row 4, never the dialog.
        needShowNewVersionTips(true);
        base_item_layout.setOnBaseItemClick(this);
        UtilUI.policy(this, tv_user_terms);
    }

    /**
     * Requests update info for this build's Walle channel. It acts only when state is 0 and data
     * is present, and compares ver_code with the installed version name through
     * UtilStr.isUpdateForVersion. When the server version is newer, row 4 gets a "new" badge. With
     * showTipOrDialog false, the method also stores the info with the current time and opens the
     * dialog, forced when update_type is "2". When the server version is not newer, the badge is
     * hidden. A non-zero state or null data leaves the badge as it was, and errors are only
     * logged.
     */
    private void needShowNewVersionTips(final boolean showTipOrDialog) {
        String appMarketKey = WalleChannelReader.getChannel(AtSettings.this);
        String urlGetAppUpdateInfo = AppConfig.URL_GET_APP_UPDATE_INFO + appMarketKey;
        HttpRequest request = new HttpRequest(0, urlGetAppUpdateInfo, new Callback<HttpResult<ResponseUpdateInfo>>() {
            @Override
            public void onSuccess(HttpResult<ResponseUpdateInfo> result) {
                if (result.getState() == 0) {
                    if (result.getData() == null) {
                        return;
                    } else {
                        ResponseUpdateInfo data = result.getData();

                        final SimpleItemView tvNewVerTips = base_item_layout.getItem(4);
                        String currentVersionName = UtilFile.getVersionName(AtSettings.this);
                        if (UtilStr.isUpdateForVersion(data.getVer_code(), currentVersionName)) {
                            tvNewVerTips.setTextViewTipsVisibility(true);
                            tvNewVerTips.setTextTipsStyle("new", 12, getResources().getColor(R.color.white), 10, R.drawable.shape_tip_bkg_2);
                            if (showTipOrDialog) {
                                return;
                            } else {
                                boolean isForceUpdate = "2".equals(data.getUpdate_type());
                                AgSP.setUpdateInfo(data, System.currentTimeMillis());
                                createUpdateDialog(isForceUpdate, data.getVer_code(), data.getUpdate_detail(), data.getPackage_url());
                            }
                        } else {
                            tvNewVerTips.setTextViewTipsVisibility(false);
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException e, HttpResult<ResponseUpdateInfo> result) {
                LogUtil.e("aaaa", e.getErrorMessage());
            }
        });
        // Both caching switches are off so every check reaches the server.
        request.setCacheable(false);
        request.setNeedCachePost(false);
        request.start();
    }

    /**
     * Any visible previous dialog is dismissed first, so repeated checks do not stack two update
     * dialogs.
     */
    private void createUpdateDialog(boolean isForceUpdate, String versionCode, String updateInfo, String fileUrl) {
        if (myUpdateDialogFragment != null && myUpdateDialogFragment.isVisible()) {
            myUpdateDialogFragment.dismiss();
        }
        myUpdateDialogFragment = MyUpdateDialogFragment.newInstance().setData(isForceUpdate, versionCode, updateInfo, fileUrl);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(myUpdateDialogFragment, "updateDialog");

        // The reply can arrive after the activity saved its state, where a plain commit would
        // throw IllegalStateException; this commit accepts losing the transaction instead.
        ft.commitAllowingStateLoss();
    }

    /**
     * The rate row, row 5, and its divider are shown only when MarketUtils finds at least one
     * installed market package.
     */
    private void checkAppMarket() {
        ArrayList<String> pkgList = MarketUtils.queryInstalledMarketPkgs(context);
        List<String> installed = MarketUtils.filterInstalledPkgs(context, pkgList);
        if (installed.size() == 0) {
            base_item_layout.setItemAndDividerVisibility(5, View.GONE);
        } else {
            base_item_layout.setItemAndDividerVisibility(5, View.VISIBLE);
        }
    }

    /**
     * On a logged-in user this shows the logout text view and row 9, and puts either the mobile
     * number or a bind reminder on row 0. Otherwise it hides both and blanks row 0. It returns the
     * shown text, or "" when logged out or row 0 is missing.
     */
    private String showPhoneNum() {
        String phone = "";
        SimpleItemView item = base_item_layout.getItem(0);
        if (item != null) {
            boolean hasLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
            if (hasLogin) {
                tv_login_out.setVisibility(View.VISIBLE);
                // Guards index 9 so a shorter title list cannot make the layout touch a row that
                // does not exist.
                if (mValueList.size() > 9) {
                    base_item_layout.setItemAndDividerVisibility(9, View.VISIBLE);
                }
                AgSP.getStringFromSP(context, "key_user_info_json", "");
                // The mobile number comes from UtilStr.getUser().
                mMobileNum = UtilStr.getUser().getMobile();
                // A missing, empty, "0" or "null" mobile counts as no bound phone, so the bind
                // reminder shows instead of a number.
                if (TextUtils.isEmpty(mMobileNum) || "0".equals(mMobileNum) || "null".equals(mMobileNum)) {
                    phone = getString(R.string.text_bind_phone_remind);
                    item.setRightTextViewStyle(getString(R.string.text_bind_phone_remind), 14, getResources().getColor(R.color.gray), 10);
                } else {
                    phone = mMobileNum;
                    item.setRightTextViewStyle(phone, 14, getResources().getColor(R.color.gray), 10);
                }
            } else {
                if (mValueList.size() > 9) {
                    // The account deletion row is hidden for a logged-out user, together with the
                    // logout text view below.
                    base_item_layout.setItemAndDividerVisibility(9, View.GONE);
                }
                tv_login_out.setVisibility(View.GONE);
                item.setRightTextViewStyle("", 14, getResources().getColor(R.color.gray), 10);
            }
        }
        return phone;
    }

    /**
     * Adds the sizes of the external cache directory, the external files directory and the image
     * loader's cache directory, then formats the total through DataCleanManager.getFormatSize. On
     * any exception it returns "", which row 3 then shows as empty, so a later clear reports that
     * there is no cache.
     */
    private String getDataSize() {
        String stringSize = "";
        try {
            //外存缓存目录
            long datacacheSize = DataCleanManager.getFolderSize(getExternalCacheDir());
            /*外存文件目录context.getExternalFilesDir(null)*/
            long datastorageSize = DataCleanManager.getFolderSize(getExternalFilesDir(null));
            //这个是上面两个目录的和
            long dataSize = datacacheSize + datastorageSize;
            //图片缓存目录
            long glideCacheSize = DataCleanManager.getFolderSize(ImageLoadProxy.getCacheDirectory(context, true));
            long totalCacheSize = dataSize + glideCacheSize;
            stringSize = DataCleanManager.getFormatSize(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringSize;

    }

    /**
     * Only the logout text view is handled. A logged-out user just goes back. A logged-in user
     * gets a confirmation dialog first, and each choice records its own click event.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_out:
                boolean hasLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
                if (!hasLogin) {
                    onBackPressed();
                } else {
                    HnbAgent.onClickEvent("112017");
                    DialogFactory.showDialogCommon(this, false, DensityUtil.getColorResId(R.color.login_out), 0, getString(R.string.user_loginout_tips), getString(R.string.sure_logout), getString(R.string.text_cancel), new OnDialogClickListener() {

                        @Override
                        public void onSureClick(Object o) {
                            // The loading dialog is dismissed in both success and error callbacks,
                            // so it cannot stay on screen after the request ends.
                            showLoadingDialog("");
                            HnbAgent.onClickEvent("112018");
                            String uriPersonoutUrl = "https://user.overseas-app.example/user/index/logout";
                            HttpRequest request = new HttpRequest(uriPersonoutUrl, new JSONObjectCallback() {
                                @Override
                                public void onSuccess(JSONObject json) {
                                    dismissLoadingDialog();
                                    try {
                                        // Only state 0 runs the local logout and closes the
                                        // screen. Any other state shows the server's msg and keeps
                                        // the user on this screen.
                                        if (json.getInt("state") == 0) {
                                            OutToLoginUtils.exist();
                                            finish();
                                        } else {
                                            ToastUtil.showNotice(json.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        // A reply without an int state or a string msg is only
                                        // printed; the loading dialog was already dismissed above.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(HttpException e, JSONObject json) {
                                    dismissLoadingDialog();
                                }
                            });
                            // The time is in whole seconds, for example 1234567 ms becomes 1234.
                            long timestamp = System.currentTimeMillis() / 1000;
                            // The signed map holds the same business and time that are sent as
                            // text parameters below, so the sign covers exactly the values the
                            // server receives.
                            Map<String, Object> param = new HashMap<String, Object>();
                            param.put("business", AppConfig.business);
                            param.put("time", timestamp);
                            //增加参数
                            request.addParam("business", AppConfig.business + "");
                            request.addParam("time", timestamp + "");
                            //增加签名参数
                            request.addParam("sign", UtilList.getSignObj(param));
                            request.start();

                        }

                        @Override
                        public void onCancleClick(Object o) {
                            HnbAgent.onClickEvent("112019");
                        }
                    });

                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes login-dependent rows after returning from screens such as phone binding or
        // login, so a newly bound number or changed login state shows up.
        showPhoneNum();
    }

    /**
     * index is the row position, so each case must match the title order built in initUiAndData.
     */
    @Override
    public void onItemClick(int index) {
        switch (index) {
            case 0: //绑定手机
                boolean hasLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
                // A logged-out user gets the UVerify dialog and the click event is not recorded.
                if (!hasLogin) {
                    UVerify uVerify = new UVerify();
                    uVerify.showDialog(activity, "default", AtSettings.class.getSimpleName(), null);
                    return;
                }
                // The same empty, "0" and "null" rules as showPhoneNum decide between the detail
                // screen for a bound number and phone binding.
                if (!("").equals(mMobileNum) && !"0".equals(mMobileNum) && !"null".equals(mMobileNum)) {
                    UtilUI.startActivity(activity, AtPhoneDetail.class, mMobileNum);
                } else {
                    UtilUI.startActivity(activity, BindPhoneActivity.class, "tag_pre_key_setting");
                }
                HnbAgent.onClickEvent("112011");
                break;
            case 1: //密码设置重置密码
                // This event fires before the login check, so it is recorded even for logged-out
                // users.
                HnbAgent.onClickEvent("112012");
                hasLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
                if (!hasLogin) {
                    UtilUI.startAtLogin(activity, AtSettings.class.getSimpleName());
                    return;
                }
                AgSP.getStringFromSP(context, "key_user_info_json", "");
                boolean hasPassword = UtilStr.getUser().isHas_password();
                LogUtil.d("debugAtSettings", "pwd:" + hasPassword);
                // A user without a password must have a bound phone before SettingPasswordActivity
                // opens, and opening it also finishes this screen.
                if (hasPassword) {
                    UtilUI.startActivity(activity, AtPswReset.class);
                } else {
                    if (("").equals(mMobileNum) || "0".equals(mMobileNum) || "null".equals(mMobileNum)) {
                        ToastUtil.showNotice(getString(R.string.bind_phone_first));
                    } else {
                        UtilUI.startActivityAndFinish(activity, SettingPasswordActivity.class);
                    }
                }
                break;
            case 2: //推送设置
                HnbAgent.onClickEvent("112013");
                hasLogin = AgSP.getBooleanFromSP(context, "\u0192", false);
                if (hasLogin) {
                    UtilUI.startActivity(activity, AtPushSetting.class);
                } else {
                    UtilUI.startAtLogin(activity, AtPushSetting.class.getSimpleName());
                }

                break;
            case 3: //清除缓存
                //弹出弹框
                DialogFactory.showDialogCommon(this, true, 0,0,getString(R.string.setting_clean_cache_title), getString(R.string.setting_postive_clean_cache), getString(R.string.text_cancel), new OnDialogClickListener() {
                    @Override
                    public void onSureClick(Object o) {
                        SimpleItemView item = base_item_layout.getItem(3);
                        if (item != null){
                            // An empty right text means nothing to clear, either because the size
                            // read failed or because an earlier clear blanked it.
                            if (TextUtils.isEmpty(item.getRightText())){
                                ToastUtil.showMessage("无缓存");
                            }else {
                                // 清除本地缓存
                                DataCleanManager.cleanExternalCache(getApplicationContext());
                                DataCleanManager.cleanInternalCache(AtSettings.this);
                                DataCleanManager.cleanExternalFiles(AtSettings.this);
                                ImageLoadProxy.getImageLoader().clearDiskCache();
                                ToastUtil.showMessage("清理成功");
                                item.setRightText("");
                            }
                        }
                   }

                    @Override
                    public void onCancleClick(Object o) {

                    }
                });
                break;
            case 4: //检测版本
                // false turns a newer version into the update dialog, not just the badge.
                needShowNewVersionTips(false);
                break;
            case 5: //给个好评
                HnbAgent.onClickEvent("112014");
                // Opens this app's market page through MarketUtils; the row is hidden by
                // checkAppMarket when no market package is installed.
                MarketUtils.launchAppDetail("com.albetix.migrate", "");
                break;
            case 6:  //个人信息收集清单
                // Policy pages, and the about page below, open through JumpHelper with one URL in
                // the array.
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{"https://m.overseas-app.example/privacy_policy_user_info_list.html"});
                break;
            case 7:  //第三方信息共享清单
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{"https://m.overseas-app.example/privacy_policy_sdk_share_list.html"});
                break;
            case 8: //关于我们
                HnbAgent.onClickEvent("112015");
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{"https://m.overseas-app.example/aboutus/?_is_show_native_top_menu=1&_is_show_native_top_menu_share=0"});
                break;
            // Account deletion needs a logged-in user; otherwise the login screen opens with this
            // class name as the source.
            case 9://账号注销
                boolean hasLogin2 = AgSP.getBooleanFromSP(context, "\u0192", false);
                if (!hasLogin2) {
                    UtilUI.startAtLogin(activity, AtSettings.class.getSimpleName());
                } else {
                    UtilUI.startActivity(activity, AtLogout.class);
                }
                break;
        }
    }

    private void showUpdateDialog() {
        // The title appends versionInfo[1] to the new-version text. Confirming opens a URI with
        // ACTION_VIEW.
        DialogFactory.showDialogCommon(this, false, 0,0,"发现新版本:" + versionInfo[1], getString(R.string.ok), getString(R.string.cancel), new OnDialogClickListener() {
            @Override
            public void onSureClick(Object o) {
                try {
                    Uri uri = Uri.parse("http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancleClick(Object o) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        // Layout used by BaseActivity for this screen; it must contain base_layout, tv_login_out
        // and tv_user_terms for the bindings.
        return R.layout.layout_at_settings;
    }

}
