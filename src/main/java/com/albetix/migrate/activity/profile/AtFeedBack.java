/*
 * Collects a text complaint or suggestion and up to four images, then posts the text and the
 * images' remote paths in one request; on success it hides the form and shows FeedbackFragment in
 * its place. The commit button is enabled only while the text box holds text. Each tap goes
 * through FastClick, and every exit from feedBackCommit calls restoreState on its ClickEvent so a
 * later tap is accepted. The selected-image lists live in BaseUploadHelper: onNewIntent appends
 * newly picked images and onResume redraws the image grid.
 */
package com.albetix.migrate.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.BaseUploadHelper;
import com.albetix.migrate.fragment.FeedbackFragment;
import com.albetix.migrate.gallery.bean.LocalImage;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.image.ObjImage;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilList;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.click.ClickEvent;
import com.albetix.migrate.utils.click.FastClick;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONObject;

public class AtFeedBack extends BaseUploadHelper {

	@BindView(R.id.et_user_feedback)
	EditText et_user_feedback;
	@BindView(R.id.btn_commit)
	Button btn_commit;
	@BindView(R.id.parentPanel)
	LinearLayout parentPanel;
	@BindView(R.id.ll_image)
	RecyclerView ll_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the activity field is set, but with false it only clears focus and never
		// reaches the keyboard helper that needs activity.
		dealwithFocus(false);
		setMaxSelectImageCount(4);
		initGridView(true);
		activity = this;
		initView();
		initEvent();
		if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
	}

	private void initEvent() {
		et_user_feedback.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Enables on any character, including spaces; feedBackCommit trims the text, so
				// input made only of spaces still ends in the prompt toast.
				btn_commit.setEnabled(s.length() > 0);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	private void initView() {
		FastClick.onClick(btn_commit, (view, event) -> {
			feedBackCommit(event);
		});
	}

	private void feedBackCommit(ClickEvent event) {
		String content = et_user_feedback.getText().toString().trim();
		if (content.isEmpty()) {
			// Restoring the click state before returning lets the user fix the text and tap again.
			event.restoreState();
			ToastUtil.showMessage(getString(R.string.ask_some_advise));
			return;
		} else {
			realUrlList.clear();
			// realUrlList is rebuilt from the locally selected images and the already uploaded
			// ones; only the remote path of each entry is sent below.
			realUrlList = UtilList.getRealUrlList(selectPathList, upLoadedImgList);
			HttpRequest request = new HttpRequest("https://www.migrate-service.example/Api_Feedback/app.html", new JSONObjectCallback(){
				@Override
				public void onSuccess(JSONObject response) {
					UtilUI.hideKeyboard(activity);
					// On success the keyboard is hidden, local files are deleted and the list is
					// emptied before the form is swapped out.
					UtilFile.deleteAllFile();
					realUrlList.clear();
					event.restoreState();
					addNextFragment();
				}
				@Override
				public void onError(HttpException e, JSONObject response) {
					event.restoreState();
					ToastUtil.showMessage(getString(R.string.net_error_remind));
				}});

			// IdentityHashMap with a new key instance per image lets "img_list[]" repeat
			IdentityHashMap<String, String> params = new IdentityHashMap<String, String>();
			params.put("content", content);
			params.put("ver", "5.9.5");
			// With three images the map ends up with five entries: content, ver and three separate
			// img_list[] keys.
			for (ObjImage imgurl : realUrlList) {
				params.put(new String("img_list[]"), imgurl.getRemotePath());
			}
			request.setParams(params);
			request.start();
		}
	}

	private void addNextFragment() {
		// Passing true also hides the keyboard, which needs activity to be set in onCreate.
		dealwithFocus(true);
		parentPanel.setVisibility(View.GONE);
		// Replaces whatever is in container_view, tagging the fragment with this class's simple
		// name, "AtFeedBack".
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_view,
						FeedbackFragment.newInstance(), getClass().getSimpleName())
				.commit();
	}

	private void dealwithFocus(boolean hasFocus) {
		// The field can still be null if this runs before views are bound.
		if (et_user_feedback != null)
			et_user_feedback.clearFocus();
		if (hasFocus) {
			UtilUI.hideKeyboard(activity);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the extra is missing, parcelables is null, the loop is skipped and nothing is
		// added, but the count and grid are still refreshed.
		List<LocalImage> parcelables = intent
				.getParcelableArrayListExtra("com.albetix.albetix.intent_extra_key");
		ArrayList<ObjImage> list = new ArrayList<>();
		for (int i = 0; parcelables != null && i < parcelables.size(); i++) {

			LocalImage localImage = parcelables.get(i);
			// Each picked LocalImage becomes an ObjImage built from its local and origin values.
			list.add(new ObjImage(localImage.local, localImage.origin));
		}
		selectPathList.addAll(list);
		initGalleryNumber();
		initGridView(true);
	}

	@Override
	public int getContentViewId() {

		return R.layout.layout_at_feedback;
	}

	@Override
	public String getActionBarTitle() {

		return getString(R.string.feedback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The grid is rebuilt only when at least one image is selected.
		if (selectPathList != null && selectPathList.size() > 0) {
			initGridView(true);
		}
	}

	@Override
	public void onBackPressed() {
		dealwithFocus(false);
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed so focus is cleared before leaving; the method
		// always returns false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			onBackPressed();
		return false;
	}
}
