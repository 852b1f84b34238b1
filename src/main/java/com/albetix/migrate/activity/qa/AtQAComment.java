/*
 * Builds a question-detail web page with a bottom panel for typing an answer and toggling a
 * favorite. initListener and onClick use the panel fields that getCusBottomView fills, and
 * initListener reads mEtAnswer without a null check, so the panel must be inflated before
 * listeners are attached. Favoriting and replying both need webView.questionID; when it is empty
 * they call loadJS to have the page report its IDs, then retry after 500 ms. The favorite state is
 * held in webView.favoriteIndex, which picks the request to send and changes only after a
 * successful response. onDestroy removes the pending posts and cancels requests tagged "collect".
 */
package com.albetix.migrate.activity.qa;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewWithBottomView;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.view.showtipsview.ShowTipsBuilder;
import com.albetix.migrate.volley.RequestManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AtQAComment extends AtWebViewWithBottomView implements View.OnClickListener {

	private View mPanelView;
	private EditText mEtAnswer;
	private TextView mTvSend;
	public ImageButton mIvCollect;
	private LinearLayout mLlGuideCollect;
	/**
	 * Both runnables are kept in fields so onDestroy can remove them from mIvCollect's message
	 * queue.
	 */
	private Runnable mCollectAction;
	/**
	 * Stays null until a favorite click arrives while questionID is still empty.
	 */
	private Runnable mDelayedCollect;

	@Override
	public View getCusBottomView() {
		// The views found below are the ones that initListener, onClick and the request callbacks
		// use later.
		mPanelView = View.inflate(context,
				R.layout.reply_qa_comment_panel, null);
		mEtAnswer = (EditText) mPanelView.findViewById(R.id.et_answer);
		mTvSend = (TextView) mPanelView.findViewById(R.id.tv_send);
		mIvCollect = (ImageButton) mPanelView.findViewById(R.id.iv_collect);
		mLlGuideCollect = (LinearLayout) mPanelView.findViewById(R.id.ll_guide_collect);
		setTextHint();
		return mPanelView;
	}

	private void setTextHint() {
		mEtAnswer.setHint(context.getString(R.string.question_qa_answer));
	}

	@Override
	protected void initListener() {
		// The icon is set 200 ms later, so it reflects favoriteIndex at that moment: 1 gives the
		// pressed star, and any other value gives the default one.
		if (mIvCollect != null) {
			//延时根据收藏状态设置星星图标
			mCollectAction = new Runnable() {
				@Override
				public void run() {
					mIvCollect.setImageResource(
							webView.favoriteIndex == 1 ? R.mipmap.btn_collect_pressed : R.mipmap.btn_collect_default);
				}
			};
			mIvCollect.postDelayed(mCollectAction, 200);
		}

		mEtAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				LogUtil.d("debug","etAnswer hasFocus: " + b);
				// Gaining focus hides the favorite button and switches the button to its send
				// wording, and losing focus restores both. onClick reads the same focus state, so
				// it decides whether the button sends a reply or opens AtAsk.
				if (b) {
					HnbAgent.onClickEvent("109021");
					UtilUI.showKeyboard(activity);
					mIvCollect.setVisibility(View.GONE);
					mTvSend.setText("发送");
				} else {
					UtilUI.hideKeyboard(activity);
					mIvCollect.setVisibility(View.VISIBLE);
					mTvSend.setText("提问");
				}
			}
		});
		mEtAnswer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// If the preference flag is not set (default false), the login screen is opened.
				// The listener returns false either way, so the EditText still handles the touch
				// itself.
				if (!AgSP.getBooleanFromSP(context, "\u0192", false)) {
					UtilUI.startAtLogin(activity, "AtQAComment");
				}
				return false;
			}
		});
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Moving focus to the page takes it from the answer box, which fires the focus
				// listener and returns the panel to ask mode. Returning false leaves the touch to
				// the WebView.
				webView.requestFocus();
				UtilUI.hideKeyboard2(activity);
				return false;
			}
		});
		mIvCollect.setOnClickListener(this);
		mTvSend.setOnClickListener(this);
		// The guide shows only while "guide_mark_qa" is true (the default is true), and showGuide
		// sets it to false, so it appears at most once.
		if (AgSP.getBooleanFromSP(context, "guide_mark_qa", true)) {
			mLlGuideCollect.post(new Runnable() {
				@Override
				public void run() {
					showGuide();
				}
			});
		}
	}

	private void showGuide() {
		ShowTipsBuilder showTipsBuilder = new ShowTipsBuilder(this);
		showTipsBuilder
				.setBackgroundAlpha(110)
				.isCircle(true)
				.isAlignRight(true)
				.setCircleColor(R.color.white)
				.setDelay(500)
				.setTarget(mLlGuideCollect)
				.setImageResource(R.mipmap.guide_mark)
				.build()
				.show(this);
		AgSP.putBooleanToSP(context, "guide_mark_qa", false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_collect:
				dealWithCollect();
				break;
			case R.id.tv_send:
				// A focused answer box means the user is writing an answer; otherwise the same
				// button opens the ask screen.
				if (mEtAnswer.isFocused()) {
					replyQa();
				} else {
					HnbAgent.onClickEvent("109007");
					UtilUI.startActCheckState(activity, AtAsk.class, false, "AtAsk", null);
				}
				break;
		}
	}

	/**
	 * 处理收藏
	 */
	private void dealWithCollect() {
		HashMap<String, String> params = new HashMap<>();
		// The analytics "state" is "0" when favoriteIndex is 0 and "1" for any other value.
		params.put("state", webView.favoriteIndex == 0 ? "0" : "1");
		params.put("url", url);
		HnbAgent.onClickEvent("109009", params);
		if (!AgSP.getBooleanFromSP(context, "\u0192", false)) {
			UtilUI.startAtLogin(activity, "AtQAComment");
		} else {
			// With no questionID yet, the page is asked for its IDs and doCollect runs 500 ms
			// later, which gives the bridge callbacks time to fill questionID.
			if (webView.questionID.isEmpty()) {
				loadJS();
				mDelayedCollect = new Runnable() {
					@Override
					public void run() {
						doCollect();
					}
				};
				mIvCollect.postDelayed(mDelayedCollect, 500);
			} else {
				doCollect();
			}
		}
	}

	private void doCollect() {
		String url;
		//如果是0，当前未收藏
		if (webView.favoriteIndex == 0) {
			url = "https://m.qa-portal.example/qa_question/favorite/" + webView.questionID;
		} else {
			url = "https://m.qa-portal.example/qa_question/unfavorite/" + webView.questionID;
		}
		RequestManager.addRequest(new StringRequest(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtil.d("debugAtQAComment", "response:" + response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					// A "state" of 0 counts as success: the icon and toast follow the new state,
					// and favoriteIndex goes from 0 to 1 or from nonzero to 0. Any other state
					// shows the server's "data" text. A response that is not valid JSON is only
					// printed.
					if (jsonObject.getInt("state") == 0) {
						if (webView.favoriteIndex == 0) {
							//设置为收藏后的图片
							mIvCollect.setImageResource(R.mipmap.btn_collect_pressed);
							ToastUtil.showSuccess(R.string.collect_success);
							webView.favoriteIndex = 1;
						} else {
							//设置为未收藏的图片
							mIvCollect.setImageResource(R.mipmap.btn_collect_default);
							ToastUtil.showSuccess(R.string.collect_cancel);
							webView.favoriteIndex = 0;
						}
					} else {
						ToastUtil.showNotice(jsonObject.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtil.d("debugAtQAComment", "error:" + error.getMessage());
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<>();
				HttpManager.getInstance().initHeaders(map);
				return map;
			}
		} , "collect");
	}

	private void replyQa(){
		if (AgSP.getBooleanFromSP(context, "\u0192", false)) {
			// Missing or empty text shows a notice and sends nothing. Content and userID are
			// captured as finals, so a delayed send uses the values from the moment of the click.
			if (mEtAnswer != null && mEtAnswer.getText() != null && !mEtAnswer.getText().toString().isEmpty()) {
				final String content = mEtAnswer.getText().toString();
				final String userID = UtilStr.getUser().getYm_uid();
				if (webView.questionID.isEmpty()) {
					//保险措施，如果questionID为空，补充一次js
					loadJS();
					//先执行js获取questionID，延时后再提交
					mTvSend.postDelayed(new Runnable() {
						@Override
						public void run() {
							doReply(content, userID);
						}
					}, 500);
				} else {
					doReply(content, userID);
				}
			} else {
				ToastUtil.showNotice(R.string._question_describe);
			}
		} else {
			UtilUI.startAtLogin(activity, "AtQAComment");
		}
	}

	private void doReply(String content, String userID) {
		HttpRequest request = new HttpRequest("https://m.qa-portal.example/qa_answer/save.html", new JSONObjectCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				try {
					// On success the answer box is cleared, answerID is reset to "", and the page
					// is reloaded. Any other state shows the server's "data" text.
					if (response.getInt("state") == 0) {
						ToastUtil.showSuccess(R.string.answer_succeed);
						mEtAnswer.setText("");
						//回答成功，把答案ID置空
						webView.answerID = "";
						webView.reload();
					} else {
						ToastUtil.showMessage(response.getString("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(HttpException e, JSONObject responseString) {

			}
		});
		request.addParam("content", content);
		// The IDs pass through UtilWeb.encode, while the content is added as typed.
		request.addParam("question_id", UtilWeb.encode(webView.questionID));
		request.addParam("answer_id", UtilWeb.encode(webView.answerID));
		request.addParam("id", UtilWeb.encode(userID));
		request.start();
		// Taking focus away from the answer box switches the panel back to ask mode through the
		// focus listener.
		webView.requestFocus();
	}

	@Override
	protected void loadJS() {
		if (webView != null) {
			// Each call hands a page global, or '' when it is unset, to a local_obj callback. The
			// delayed retries above rely on these callbacks to fill questionID.
			webView.loadUrl("javascript:window.local_obj.getAnswerID(window.A_ID ? window.A_ID  : '');");
			webView.loadUrl("javascript:window.local_obj.getQuestionID(window.Q_ID ? window.Q_ID  : '');");
			webView.loadUrl("javascript:window.local_obj.getAppIsFavorite(window.APP_IS_FAVORITE ? window.APP_IS_FAVORITE : '');");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mIvCollect != null) {
			mIvCollect.removeCallbacks(mCollectAction);
			mIvCollect.removeCallbacks(mDelayedCollect);
		}
		//取消收藏的请求
		RequestManager.cancelAll("collect");
	}

	@Override
	public String getActionBarTitle() {
		return "问答详情";
	}
}
