/*
 * Activity where the user writes a daily post, picks a country and attaches images, then sends
 * them to the server. Images come in through onNewIntent and are merged into the base class's
 * selectPathList. The grid is redrawn after each change. Sending first checks the text, country,
 * images and upload state. It then posts the content, the country id and each image's remote path.
 * On success it stores the chosen country for next time and closes the page.
 */
package com.albetix.migrate.activity.daily;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.BaseUploadHelper;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.model.image.ObjImage;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of posting daily
 */
public class AtPostDaily extends BaseUploadHelper {

    @BindView(R.id.et_theme_content)
    EditText etContent;
    @BindView(R.id.tv_area)
    TextView tv_area;

    @Override
    protected String showTextInToolbar() {
        return getString(R.string.tribe_detail_post_send);
    }

    @Override
    protected boolean showShareInToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved country from the last successful post is restored. Without one, the
        // placeholder text is shown, which onTextAction later treats as "nothing chosen".
        initGridView(true);
        String areaName = AgSP.getStringFromSP(context, "key_daily_tag", "");
        tv_area.setText(TextUtils.isEmpty(areaName) ? getString(R.string.select_nation) : areaName);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_post_daily;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.post_my_daily);
    }

    @Override
    public void onBackPressed() {
        // The page closes at once only when the text is blank after trimming and no image is
        // selected. Otherwise the user must confirm discarding, and confirming clears both image
        // lists first.
        if (etContent.getText().toString().trim().isEmpty() && selectPathList.size() == 0) {
            UtilUI.closeActivity(activity);
        } else {
            DialogFactory.showDialogCommon(this,
                    true, 0, 0, "是否确定放弃编辑？",
                    getString(R.string.ok), getString(R.string.cancel), new OnDialogClickListener() {
                        @Override
                        public void onSureClick(Object o) {
                            realUrlList.clear();
                            selectPathList.clear();
                            UtilUI.closeActivity(activity);
                        }

                        @Override
                        public void onCancleClick(Object o) {

                        }
                    });
        }
    }

    @Override
    protected void onTextAction() {
        super.onTextAction();
        // A repeated tap within the fast-click window is ignored, so one tap cannot send two
        // posts.
        if (UtilUI.isFastClick()) {
            return;
        }
        if (etContent == null || etContent.getText() == null || etContent.getText().toString().trim().isEmpty()) {
            ToastUtil.showNotice(R.string._question_describe);
            return;
        }
        String content = etContent.getText().toString();
        // The country id is found by matching the displayed area name against the nation list JSON
        // stored in preferences. It is only used when the placeholder check below passes.
        String nationId = UtilStr.getNationIDFromJson(AgSP.getStringFromSP("key_nation_daily_tag_json", ""), tv_area.getText().toString().trim());
        if (tv_area.getText().toString().equals(getResources().getString(R.string.select_nation))) {
            ToastUtil.showNotice(R.string.select_nation);
            return;
        }
        if (selectPathList.size() == 0) {
            ToastUtil.showNotice("亲，来两张图吧");
            return;
        }
        if (isReadyToPost) {
            realUrlList.clear();
            // getRealUrlList pairs the selected images with those already uploaded. The result
            // replaces the list cleared just above.
            realUrlList = UtilList.getRealUrlList(selectPathList, upLoadedImgList);
            // Passes only when every selected image has a remote url: with 4 selected,
            // 4 passes and 3 does not.
            if (realUrlList.size() == selectPathList.size()) {
                showLoadingDialog("");
                HttpRequest request = new HttpRequest("https://m.migrate.example/cnd/save", new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // Only a state of 0 counts as success. A non-zero state or a response
                            // without "state" falls through to the failure handling below.
                            if (jsonObject.getInt("state") == 0) {
                                AgSP.putStringToSP(context, "key_daily_tag", tv_area.getText().toString());
                                ToastUtil.showSuccess(R.string.tribe_detail_post_success);
                                AppConfig.isNeedRefresh = true;
                                // Clean-up and the saved tag happen only on success, so a failed
                                // post keeps the user's images and text for a retry.
                                UtilFile.deleteAllFile();
                                isReadyToPost = true;
                                realUrlList.clear();
                                UtilUI.closeActivity(activity);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every failure path sets isReadyToPost back to true and hides the loading
                        // dialog, so the user can tap send again.
                        isReadyToPost = true;
                        dismissLoadingDialog();
                        ToastUtil.showNotice(R.string.network_not_ok);
                    }

                    @Override
                    public void onError(HttpException e, JSONObject jsonObject) {
                        ToastUtil.showNotice(R.string.network_not_ok);
                        dismissLoadingDialog();
                        isReadyToPost = true;
                    }
                });
                // An IdentityHashMap compares keys by reference. Each new String("img_list[]") is
                // therefore a separate key, so three images give three img_list[] entries and not
                // one overwritten entry.
                IdentityHashMap<String, String> map = new IdentityHashMap<>();
                map.put("country_id", nationId);
                map.put("content", content);
                for (ObjImage objImage : realUrlList) {
                    map.put(new String("img_list[]"), objImage.getRemotePath());
                }
                request.setParams(map);
                request.start();
            } else {
                ToastUtil.showNotice(R.string.remind_img_upload);
            }
        } else {
            ToastUtil.showNotice(R.string.remind_img_upload);
        }
    }

    public void onClick(View view) {
        // Tapping the area text or the country label opens the same nation picker. The picker
        // returns its choice through setAreaText.
        if (view.getId() == R.id.tv_area || view.getId() == R.id.tv_your_country) {
            selectAreaDialog("https://m.migrate.example/cnd/getallcodnation", getString(R.string.select_nation));
        }
    }

    @Override
    public void setAreaText(String areaText) {
        tv_area.setText(areaText);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields a null list, which the loop guard turns into an empty list.
        List<LocalImage> images = intent.getParcelableArrayListExtra("com.albetix.albetix.intent_extra_key");
        ArrayList<ObjImage> list = new ArrayList<>();
        for (int i = 0; images != null && i < images.size(); i++) {
            LocalImage item = images.get(i);
            ObjImage temp = new ObjImage(item.local, item.origin);
            list.add(temp);
        }
        // New images are appended only when not already selected, using ObjImage equality. With A
        // and B selected and B and C arriving, the result is A, B, C. When nothing was selected,
        // the incoming list is used as is.
        if (selectPathList.size() > 0) {
            for (ObjImage objImage : list) {
                if (!selectPathList.contains(objImage)) {
                    selectPathList.add(objImage);
                }
            }
        } else {
            selectPathList = list;
        }
        // The image counter and grid are refreshed so the picked images appear right away.
        initGalleryNumber();
        initGridView(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is redrawn on return only when images exist. onCreate has already drawn the
        // empty case.
        if (selectPathList != null && selectPathList.size() > 0) {
            initGridView(true);
        }
    }
}
