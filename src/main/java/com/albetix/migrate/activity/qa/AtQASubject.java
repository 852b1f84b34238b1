/*
 * Shows a weekly-question subject page where the user asks a question through the reply box of
 * AtWebViewWithReplyView. This class only supplies hooks that the parent uses: the hint, the post
 * parameters, the JS loader, the click event id and the success message. Touching the page while
 * the box is focused only closes the keyboard.
 */
package com.albetix.migrate.activity.qa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewWithReplyView;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.webview.JsLoader;

public class AtQASubject extends AtWebViewWithReplyView {

	private String qaSubjectUrl;

	@Override
	protected void setTextHint() {
		mEtAnswer.setHint("向TA提问吧");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dealKeyBoard();
	}

	private void dealKeyBoard() {
		if (webView == null) {
			return;
		}
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// When the box is focused, the touch is consumed (true) so the page does not react
				// to it; otherwise the touch passes through.
				if (mEtAnswer != null && mEtAnswer.isFocused()) {
					UtilUI.hideKeyboard2(activity);
					mEtAnswer.clearFocus();
					return true;
				} else {
					return false;
				}
			}
		});
	}

	@Override
	public void callReply() {
		mEtAnswer.requestFocus();
		UtilUI.showKeyboard(this);
	}

	@Override
	protected String[] setPostParams() {
		String content = mEtAnswer.getText().toString();
		LogUtil.d("debugAtQASubject", "AtQASubject label:" + webView.label + ",specialistID:" + webView.specialistID +
				", subjectID:" + webView.subjectID);
		// At least one of label, specialistID or subjectID must be set, or an empty array is
		// returned. Order: URL, content, an empty string, label, mUserID, specialistID, subjectID.
		if (!TextUtils.isEmpty(webView.label) ||
				!TextUtils.isEmpty(webView.specialistID) ||
				!TextUtils.isEmpty(webView.subjectID)) {
			return new String[]{"https://m.qa-portal.example/qa_question/save.html", content, "",
					webView.label, mUserID, webView.specialistID, webView.subjectID};
		} else {
			return new String[]{};
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only the first element of the extra is used, appended unencoded as subject_id. A null or
		// empty array leaves the current page in place.
		if (intent != null) {
			String[] p = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
			//传递过来的id不为空
			if (p != null && p.length > 0) {
				qaSubjectUrl = "https://m.qa-portal.example/qa_question/specialSubject.html?subject_id=" + p[0];
				LogUtil.d("debugAtQASubject", "qaSubjectUrl: " + qaSubjectUrl);
				webView.loadUrl(qaSubjectUrl);
			}
		}
	}

	@Override
	protected void loadJS() {
		JsLoader.loadQaSubjectJs(webView);
	}

	@Override
	public void onBackPressed() {
		finish();
		// The animation override comes after finish, so leaving uses the left-in/right-out slide.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}

	@Override
	public String getActionBarTitle() {
		return "每周一问";
	}

	@Override
	protected String setClickParamId() {
		return "124002";
	}

	@Override
	protected int setOnSuccessHint() {
		return R.string.ask_succeed;
	}

}
