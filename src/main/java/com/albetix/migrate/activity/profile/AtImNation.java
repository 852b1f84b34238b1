/*
 * Lets the user pick nation tags from a grid and save them to their profile. The tag list comes
 * from a stored JSON string or, if none is stored, from a bundled string resource. The save button
 * is enabled only while the grid reports a checked tag. Saving an unchanged selection just leaves
 * the screen; otherwise a confirm dialog leads to changeNation. That method posts the profile
 * fields plus one im_nation[] entry per chosen id, and on success writes the new ids and names to
 * the nation cache before going back.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NationTipsControl;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.hnbview.NationTipGrid;

import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AtImNation extends BaseActivity {

    @BindView(R.id.ntg_nation_tip)
    NationTipGrid ntgNationTip;
    @BindView(R.id.btn_goto_save)
    Button btnGotoSave;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_im_nation;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.person_setup_nation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ntgNationTip.setFocusable(false);
        ntgNationTip.setTag(getClass().getSimpleName());
        ntgNationTip.setOnSelectedChangeListener(new NationTipGrid.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(List<ObjTag> tipDatas, int size) {
                checkInputValue();
            }
        });
        // The stored JSON wins; an empty or null value falls back to the bundled nations string
        // resource.
        String imNationTipJson = AgSP.getStringFromSP(context, "key_nation_tag_json", "");
        String nationTagJson = TextUtils.isEmpty(imNationTipJson) ?
            getResources().getString(R.string.personalInfo_nations) : imNationTipJson;
        List<ObjTag> nations = UtilList.getImNationTagList(nationTagJson);
        ntgNationTip.setListObjTag(nations, true);
        // Runs once after loading so the save button matches whatever the grid starts with
        // checked, before the listener takes over for user changes.
        checkInputValue();
    }

    /**
     * Keeps the save button enabled exactly while hasChecked() is true; it is called on load and
     * on every selection change.
     */
    public void checkInputValue() {
        if (ntgNationTip.hasChecked()) {
            btnGotoSave.setEnabled(true);
        } else {
            btnGotoSave.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_goto_save)
    public void onViewClicked() {
        // The analytics click event fires before any check, so it is logged even when nothing
        // changed.
        HnbAgent.onClickEvent("159013", "act_select_national_save");
        // If the checked ids match the cached ids written by the last successful update, there is
        // nothing to send, so the screen closes with no dialog and no request.
        if (ntgNationTip.getCheckValues().equals(NationTipsControl.getNationTipsIdFromCache())) {
            onBackPressed();
            return;
        }
        // Only the sure callback sends the update; cancel just logs an event and leaves the
        // on-screen selection as it is.
        DialogFactory.showDialogCommonTitle(this, getString(R.string.person_setup_dialog_title),
            getString(R.string.person_setup_dialog_content),
            getString(R.string.person_setup_dialog_ok),
            getString(R.string.person_setup_dialog_cancel), new OnDialogClickListener() {
                @Override
                public void onCancleClick(Object o) {
                    HnbAgent.onClickEvent("159014", "act_select_national_save_del");
                }

                @Override
                public void onSureClick(Object o) {
                    HnbAgent.onClickEvent("159015", "act_select_national_save_do");
                    changeNation();
                }
            });
    }

    /**
     * Builds and sends the profile update. Name, motto and id come from the current user,
     * introduction and hobby from shared preferences, and the im state from the nation cache, so
     * those fields are resent alongside the new nations. Only id and im_state pass through
     * UtilWeb.encode; the other text fields are sent as read.
     */
    public void changeNation() {
        AgSP.getStringFromSP(context, "key_user_info_json", "");
        String ymUid = UtilStr.getUser().getYm_uid();
        String username = UtilStr.getUser().getName();
        String user_motto = UtilStr.getUser().getMotto();
        String user_introduction =
            AgSP.getStringFromSP(context, " key_user_introduction", "");
        String user_hobby = AgSP.getStringFromSP(context, " key_user_hobby", "");
        String selectYiming = NationTipsControl.getYimingStateValueFromCache();
        try {
            final String nationValues = ntgNationTip.getCheckValues();
            final String nationTitles = ntgNationTip.getCheckNames();
            // For example "3,7" becomes ["3","7"] and yields two im_nation[] params, while an
            // empty string splits to [""], giving one empty entry.
            String[] nationValueArray = nationValues.split(",");
            // This dialog is dismissed in both onSuccess and onError.
            showLoadingDialog(getString(R.string.person_info_change_ing));
            HttpRequest request = new HttpRequest("https://m.appservice.example/personal_userinfo/updateUserInfo",
                new JSONObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        dismissLoadingDialog();
                        try {
                            // A missing "state" field raises JSONException and any non-zero state
                            // is a failure; in both cases the dialog is already dismissed, a
                            // failure toast is shown and the user stays on this screen.
                            int state = response.getInt("state");
                            if (state == 0) {
                                ToastUtil.showSuccess(R.string.person_info_succeed);
                                LogUtil.d("debug", "onTaskCompleted: " + response);
                                // Updating the cache here lets a later save with the same
                                // selection take the unchanged shortcut in onViewClicked.
                                NationTipsControl.saveNationTipsId(nationValues);
                                NationTipsControl.saveNationTipsName(nationTitles);
                                onBackPressed();
                            } else {
                                ToastUtil.showNotice(R.string.person_info_failed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showNotice(R.string.person_info_failed);
                        }
                    }

                    @Override
                    public void onError(HttpException error, JSONObject msg) {
                        // Network errors only close the dialog; no toast is shown, and the user
                        // stays on this screen with the selection intact.
                        dismissLoadingDialog();
                    }
                });

            IdentityHashMap<String, String> params = new IdentityHashMap<>();
            params.put("id", UtilWeb.encode(ymUid));
            params.put("username", username);
            params.put("motto", user_motto);
            params.put("indroduction", user_introduction);
            params.put("hobby", user_hobby);
            params.put("im_state", UtilWeb.encode(selectYiming));
            // distinct key instances let the identity map hold one "im_nation[]" entry per nation
            for (String nationValue : nationValueArray) {
                params.put(new String("im_nation[]"), nationValue);
            }
            request.setParams(params);
            request.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HnbAgent.onClickEvent("159011", "act_select_national_back");
    }
}
