/*
 * Shows and edits the signed-in user's profile: nickname, sex, signature, an extra promotion row
 * for "talent" users, and the avatar. onCreate stores screen metrics in AppConfig, builds the rows
 * from user JSON passed in the "userinfo" intent extra, then refresh() fills row values, the tips
 * view and the head image. Row taps open an edit dialog, a bottom sex picker or the promotion
 * image screen, and edit results return through modifySuccessful or modifyFailed. A picked gallery
 * image is uploaded through HnbUpLoadService. onRestart reloads the user from the server and
 * refreshes again.
 */
package com.albetix.migrate.activity.profile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.observer.NotifyChange;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.dialog.DFUserInfoDialog;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.image.HnbUpLoadService;
import com.albetix.migrate.listener.OnShowImageListener;
import com.albetix.migrate.listener.PersonInfoItemListener;
import com.albetix.migrate.model.newhome.UserInfoBean;
import com.albetix.migrate.model.newhome.UserInfoWrapper;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.utils.permission.util.PermissionUtils;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;
import com.albetix.migrate.view.hnbviewgroup.HomeTipsView;
import com.albetix.migrate.view.hnbviewgroup.SimpleItemView;
import com.albetix.migrate.view.wheelview.CommonBottomDialog;
import com.tencent.qcloud.tuicore.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息
 */

public class AtMeInfo extends BaseActivity implements PersonInfoItemListener, BaseItemLayout.OnBaseItemClick {

    @BindView(R.id.base_layout)
    BaseItemLayout layout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tipsView)
    HomeTipsView tipsView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Request code used by changeUserHeader's gallery intent; onActivityResult ignores results
     * that carry any other code.
     */
    private final static int OPEN_GALLERY_CODE = 11;

    /**
     * Identity type cached in SharedPreferences under "userIdentityType". Only "talent" adds a
     * fourth, promotion row, so rows 0 to 2 always exist and row 3 exists only for that type.
     */
    private String userType;
    /**
     * Stays null until the intent extra parses or getUserInfo succeeds; initUiAndData and refresh
     * leave the rows unfilled while it is null.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.person_info);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_me_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Writes this display's width in pixels and its density into static AppConfig fields,
        // replacing any earlier values.
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenDensity = dm.density;
        // Order matters: refresh only writes row values once the layout has at least five
        // children, so the rows must be built first.
        initUiAndData();
        refresh();
    }

    private void initUiAndData() {
        // The extra is optional; without it mUserInfoBean stays null and the item layout is never
        // configured here.
        String userinfo = getIntent().getStringExtra("userinfo");
        if (userinfo != null) {
            LogUtil.e("test-->", userinfo);
            Gson gson = new Gson();
            mUserInfoBean = gson.fromJson(userinfo, UserInfoBean.class);
        }
        // Labels and values are built as parallel lists in the same order. The talent row gets an
        // empty value so both lists stay the same length.
        List<String> keyList = new ArrayList<>();
        userType = AgSP.getStringFromSP("userIdentityType", "");
        keyList.add("我的昵称");
        keyList.add("我的性别");
        keyList.add("个性签名");
        if ("talent".equals(userType)) {//移民达人显示推广码，根据缓存里面的身份区分
            keyList.add("我的推广");
        }
        if (mUserInfoBean != null) {
            // Server sex codes become labels: "1" becomes 男 and "2" becomes 女, while any other
            // value passes through unchanged; an empty result shows the 选择性别 prompt instead.
            String sex = mUserInfoBean.getSex();
            if ("1".equals(sex.toLowerCase())) {//男
                sex = "男";
            }
            if ("2".equals(sex.toLowerCase())) {//女
                sex = "女";
            }
            List<String> valueList = new ArrayList<>();
            valueList.add(mUserInfoBean.getNickname());
            valueList.add(TextUtils.isEmpty(sex) ? "选择性别" : sex);
            valueList.add(mUserInfoBean.getMotto());
            if ("talent".equals(userType)) {//移民达人显示推广码，根据缓存里面的身份区分
                valueList.add("");
            }

            layout.setValueList(keyList)
                    .setKeyList(valueList)
                    .setArrowResId(R.mipmap.ic_ios7_arrow_right)
                    .setArrowIsShow(true)
                    .setItemMarginTop(0)
                    .create();
            // Row taps arrive in onItemClick with the tapped row's position.
            layout.setOnBaseItemClick(this);
        }
    }

    /**
     * AtMeInfo_ViewBinding binds this to rl_head and rl_root_view. The rl_root_view branch opens
     * AtCompleteInfo; the rl_head branch starts an avatar change and logs an analytics event.
     */
    @OnClick({R.id.rl_head, R.id.rl_root_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head://头像
                changeUserHeader();
                HnbAgent.onClickEvent("158011", "act_personal_pro_head");
                break;
            case R.id.rl_root_view:
                UtilUI.startActivity(activity, AtCompleteInfo.class);
                break;
        }
    }

    /**
     * 显示修改昵称、签名等 dialog
     */
    private void showPersonInfoDialog(int index, String title, String content) {
        // This activity implements PersonInfoItemListener and is passed as the listener for the
        // edit. If DialogFactory returns null, nothing is shown.
        DFUserInfoDialog dialog = DialogFactory.personInfoDialog(index, title, content, this);
        if (null != dialog) {
            dialog.show(getFragmentManager(), "userDialog");
        }
    }

    /**
     * 跳转到手机相册
     */
    public void changeUserHeader() {

        // The callback gets grant true only when write-storage permission is granted; it then
        // opens the image picker with OPEN_GALLERY_CODE, and otherwise shows a missing-permission
        // toast.
        PermissionUtils.showPermissionDialog(this,"存储权限\n1.在用户需要上传头像时，允许访问移动设备上的图片\n2.在App更新时下载最新安装包\n3.海外置业指南中打开文档\n4.发帖时选择图片等", grant -> {
            if (grant) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, OPEN_GALLERY_CODE);
            }else {
                ToastUtil.showMessage("缺少存储权限！");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /*
     * 刷新个人信息显示
     */
    private void refresh() {
        String temp;
        // Row values are written only when the layout holds at least five children. With fewer
        // children, only the head image is reloaded.
        if (layout.getChildCount() >= 5) {
            String status = UtilStr.getImStatusCHN(context);
            if (mUserInfoBean != null) {
                String sex = mUserInfoBean.getSex();
                if ("1".equals(sex.toLowerCase())) {//男
                    sex = "男";
                }
                if ("2".equals(sex.toLowerCase())) {//女
                    sex = "女";
                }
                int state = 0;
                // Maps the cached status label to a number: 想移民 is 0, 移民中 is 1 and 已移民 is 2. Any
                // other label keeps 0, and the result is then saved through NationTipsControl.
                switch (status) {
                    case "想移民":
                        state = 0;
                        break;
                    case "移民中":
                        state = 1;
                        break;
                    case "已移民":
                        state = 2;
                        break;
                }
                NationTipsControl.saveYimingState(NationTipsControl.getYimingStateValue(state));
                String nationTipsNameFromCache = NationTipsControl.getNationTipsNameFromCache();
                // The tips view is shown when either the cached nation tip name or the status is
                // empty, and hidden only when both are present.
                if (TextUtils.isEmpty(nationTipsNameFromCache) || TextUtils.isEmpty(status)) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nationTipsNameFromCache)) {
                    if (nationTipsNameFromCache.contains(",")) {
                        String[] splits = nationTipsNameFromCache.split(",");
                        temp = splits[0];
                    }
                }

                SimpleItemView item = layout.getItem(0);
                item.setRightTextViewStyle(mUserInfoBean.getNickname(), 14, getResources().getColor(R.color.gray), 10);

                item = layout.getItem(1);
                // A sex code of "0" is shown as the 选择性别 prompt instead of the code.
                item.setRightTextViewStyle(sex.equals("0")?"选择性别":sex, 14, getResources().getColor(R.color.gray), 10);

                item = layout.getItem(2);
                item.setRightTextViewStyle(mUserInfoBean.getMotto(), 14, getResources().getColor(R.color.gray), 10);
            }
        }
        UtilUI.initHeadImg(context, ivHead);
    }

    @Override
    public void modifySuccessful(String value, int index) {

        ToastUtil.showSuccess(R.string.person_info_succeed);
        SimpleItemView item = null;
        item = layout.getItem(index);
        if (item != null) {
            switch (index) {
                case 0://修改nickname
                    item.setRightTextViewStyle(AgSP.getStringFromSP(context, "name", ""), 14, getResources().getColor(R.color.gray), 10);
                    NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
                    break;
                case 2://修改签名
                    item.setRightTextViewStyle(AgSP.getStringFromSP(context, "motto", ""), 14, getResources().getColor(R.color.gray), 10);
                    break;
            }
        }
    }

    @Override
    public void modifyFailed(String error, int index) {

        // Shows the generic failure string when error is null or empty, otherwise the server's
        // message.
        ToastUtil.showNotice(TextUtils.isEmpty(error) ? DensityUtil.getStringResId(R.string.person_info_failed) : error);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; data is read only after RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == OPEN_GALLERY_CODE) {
            String filePath = FileUtil.getPathFromUri(data.getData());
            // An empty path is only logged and nothing is uploaded; when offline, a network toast
            // replaces the upload.
            if (!TextUtils.isEmpty(filePath)) {
                if (UtilWeb.isOnline(AtMeInfo.this)) {
                    showLoadingDialog(""); //上传头像
                    // Both listener callbacks dismiss the loading dialog opened just above and
                    // send "modifyUserInfo" to observers.
                    HnbUpLoadService.getInstance(AtMeInfo.this, 1, null, new OnShowImageListener() {
                        @Override
                        public void showImage(final Bitmap bitmap, int flag) {
                            if (ivHead != null) {
                                // Posts the UI work through runOnUiThread, so it runs on the main
                                // thread whichever thread calls showImage. A null bitmap leaves
                                // the current head image in place.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bitmap != null) {
                                            ivHead.setImageBitmap(bitmap);
                                        }
                                        dismissLoadingDialog();
                                        NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
                                    }
                                });
                            }
                        }

                        @Override
                        public void imageExits(Bitmap bitmap, int flag) {

                            dismissLoadingDialog();
                            NotifyChange.getInstance().NotifyActivity("modifyUserInfo", true);
                        }
                    }).withUpLoadUrl("https://www.app-host.example/personal_userinfo/saveHeadImg").stopThread(false).SampleSize(320).exec(filePath);
                } else {
                    ToastUtil.showMessage(R.string.net_error_remind);
                }
            } else {
                LogUtil.e("AtMeinfo:", "图片路径异常");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are static, so this resets the shared upload service instance and sets its
        // stop flag for every user of the class, not only this screen.
        HnbUpLoadService.instance = null;
        HnbUpLoadService.stopThread = true;
    }


    @Override
    public void onItemClick(int position) {
        // A position with no row is ignored. Positions are 0 for nickname, 1 for sex, 2 for
        // signature and 3 for the promotion image, which only talent users have.
        SimpleItemView simpleItemView = layout.getItem(position);
        if (simpleItemView != null) {
            switch (position) {
                case 0:
                    HnbAgent.onClickEvent("158012", "act_personal_pro_nick");
                    showPersonInfoDialog(position, getString(R.string.nickname), simpleItemView.getRightText());
                    break;
                case 1://性别
                    //弹出框选择性别
                    CommonBottomDialog dialog = new CommonBottomDialog(this, R.layout.user_select_sex, selected -> {
                        // A null selection is ignored. Otherwise the chosen label goes to
                        // DialogFactory.changeUserSexInfo, and on success the returned value is
                        // written straight into row 1.
                        if (selected == null) return;
                        DialogFactory.changeUserSexInfo((String) selected, new PersonInfoItemListener() {
                            @Override
                            public void modifySuccessful(String value, int index) {
                                ToastUtil.showSuccess(R.string.person_info_succeed);
                                SimpleItemView item = layout.getItem(1);
                                item.setRightTextViewStyle(value, 14, getResources().getColor(R.color.gray), 10);
                            }

                            @Override
                            public void modifyFailed(String error, int index) {

                                ToastUtil.showNotice(TextUtils.isEmpty(error) ? DensityUtil.getStringResId(R.string.person_info_failed) : error);

                            }
                        });
                    });
                    // Offers only 男 and 女, the same labels refresh shows for codes "1" and "2".
                    ArrayList<String> data = new ArrayList<String>() {{
                        add("男");
                        add("女");
                    }};
                    dialog.setData(data);
                    dialog.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                    UtilUI.setWindowBackground(this);
                    break;
                case 2://个性签名
                    showPersonInfoDialog(position, getString(R.string.sign), simpleItemView.getRightText());
                    break;
                case 3:
                    // Both cached promotion image values default to empty strings when absent and
                    // are passed to AtPromotionImg as they are.
                    String image = AgSP.getStringFromSP("key_talent_image", "");
                    String image_defalut = AgSP.getStringFromSP("key_talent_image_defalut", "");
                    UtilUI.startActivity(activity, AtPromotionImg.class, image, image_defalut);
                    break;
            }
        }
    }

    /**
     * 获取用户信息数据
     */
    public void getUserInfo() {
        HttpRequest request = new HttpRequest("https://user.app-host.example/user/index/getInfo", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();
                UserInfoWrapper info = gson.fromJson(response.toString(), UserInfoWrapper.class);
                // State 0 counts as success. The same JSON is then parsed again as a UserInfoBean,
                // and refresh runs only if that parse produced a bean. onError is empty, so a
                // failed request leaves the screen unchanged.
                if (info.getState() == 0L) {
                    mUserInfoBean = gson.fromJson(response.toString(), UserInfoBean.class);
                    if (mUserInfoBean != null) {
                        refresh();
                    }
                }
            }

            @Override
            public void onError(HttpException error, JSONObject response) {
            }
        });
        request.addParam("business", AppConfig.business + "");
        // The timestamp is in seconds. The sign is computed over the params added so far, so it
        // must be added last, after business and time.
        request.addParam("time", System.currentTimeMillis() / 1000 + "");
        request.addParam("sign", UtilList.getSign(request.getParams()));
        request.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the stopped activity comes back, so the profile shown is reloaded from
        // the server.
        getUserInfo();
    }
}
