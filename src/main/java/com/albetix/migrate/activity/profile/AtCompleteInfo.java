/*
 * Profile completion screen where the user enters a nickname and chooses an intention state and
 * nation tags. The save button is enabled only while the nickname is non-empty and the tag grid
 * has a checked item, and this is re-evaluated on every text change and tag selection. Saving
 * first stores the nickname and selections locally, then posts them to appendMoreInfo. On a state
 * of 0 it shows success and leaves through onBackPressed, which reports RESULT_OK.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.NationTipGrid;
import com.albetix.migrate.view.hnbview.NationTipState;

import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料页面，填写昵称、意向。
 */
public class AtCompleteInfo extends BaseActivity {
	@BindView(R.id.nts_yiming_state) NationTipState ntsYimingState;
	@BindView(R.id.ntg_nation_tip) NationTipGrid ntgNationTip;
	@BindView(R.id.btn_goto_save)
	Button btnGotoSave;
	@BindView(R.id.et_nickname) EditText etNickname;
	@Override
	public String getActionBarTitle() {
		return getString(R.string.title_complete_info) ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * The tag grid is filled from JSON cached in preferences under "key_nation_tag_json", and an
	 * empty string is used when nothing is cached.
	 */
	private void initView(){
		ntsYimingState.setTitle(getString(R.string.person_setup_yiming_tip_title_yixiang_state));
		etNickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int
					after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mNickname = s.toString();
				checkInputValue();
			}
		});
		ntgNationTip.setOnSelectedChangeListener(new
				NationTipGrid.OnSelectedChangeListener() {
			@Override
			public void onSelectedChange(List<ObjTag> selectTag, int nationCount) {
				// The button check asks the grid directly through hasChecked rather than reading
				// this list.
				mCheckedList = selectTag;
				checkInputValue();
			}
		});
		String nationTagStr = AgSP.getStringFromSP(context, "key_nation_tag_json", "");
		List<ObjTag> results = UtilList.getImNationTagList(nationTagStr);
		ntgNationTip.setListObjTag(results, true);
	}

	private List<ObjTag> mCheckedList;
	private String mNickname;
	/**
	 * Until the user types, mNickname is null, so the button stays disabled even when tags are
	 * checked.
	 */
	public void checkInputValue(){
		if (!TextUtils.isEmpty(mNickname) && ntgNationTip.hasChecked()){
			btnGotoSave.setEnabled(true);
		}else {
			btnGotoSave.setEnabled(false);
		}
	}


	/**
	 * Any back press, not only a successful save, reports RESULT_OK, closes the screen and logs
	 * the back event.
	 */
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		UtilUI.closeActivity(this);
		HnbAgent.onClickEvent("161012", "act_add_info_back");
	}

	@OnClick(R.id.btn_goto_save)
	public void onViewClicked() {
		HnbAgent.onClickEvent("161011", "act_add_info_do");
		String checkValue = ntgNationTip.getCheckValues();
		// A value such as "a,b" gives two im_nation[] entries below, while an empty value gives
		// one empty entry.
		String[] imNationValues = checkValue.split(",");
		String yimingValue = ntsYimingState.getCheckValue();
		String nicknameValue =mNickname;
		// The nickname and both selections are saved locally before the request, whatever its
		// outcome.
		AgSP.putStringToSP(context, "name", nicknameValue);
		ntsYimingState.saveCheckValue();
		ntgNationTip.saveNations();
		showLoadingDialog(getString(R.string.person_info_change_ing));
		HttpRequest request = new HttpRequest("https://www.migrate.example/user_register/appendMoreInfo", new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				dismissLoadingDialog();
				try {
					// getInt throws when "state" is absent; the catch only prints the error and
					// the screen stays open.
					if (jsonObject.getInt("state") ==0){
						ToastUtil.showSuccess(R.string.person_info_succeed);
						// Goes through onBackPressed to set RESULT_OK and close the screen, which
						// also logs the back-button event.
						onBackPressed();
						finish();
					}else{
						ToastUtil.showMessage(jsonObject.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(HttpException error, JSONObject result) {
				// Errors only remove the loading dialog, and no message is shown.
				dismissLoadingDialog();
			}
		});
		// IdentityHashMap 允许多个同名的 im_nation[] 参数
		IdentityHashMap<String, String> map = new IdentityHashMap<>();
		map.put("username", nicknameValue );
		map.put("im_state",yimingValue);
		for (String s : imNationValues) {
			// A new String gives each key its own identity, so IdentityHashMap keeps every nation.
			// A literal would be interned and every put would overwrite the same entry.
			map.put(new String("im_nation[]"), s);
		}
		// The mobile fields are sent empty with this request.
		map.put("mobile_nation", "");
		map.put("mobile_num", "");
		map.put("vcode", "");
		request.setParams(map);
		request.start();
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_at_complete_info;
	}
}
