/*
 * Fetches the specialist list from the server and shows it in a RecyclerView. onCreate sets
 * requestTag before initData, and requestData fills the shared list, reports the result to the
 * base class's callback with code 1, then calls setData to attach a new adapter. onDestroy cancels
 * any pending requests tagged with this activity.
 */
package com.albetix.migrate.activity.qa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.expert.AdSpecialists;
import com.albetix.migrate.base.BaseLoadActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.tribe.Expert;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AtSpecialistLists extends BaseLoadActivity {

	@BindView(R.id.rv_specialists)
	RecyclerView mRvSpecialists;

	private AdSpecialists mAdSpecialists;
	/**
	 * This one list object is passed to every adapter; each successful load replaces its contents
	 * in place.
	 */
	private List<Expert.DataBean.SpecialBean> mSpecialistsList = new ArrayList<>();

	private String TAG = "SpecialList";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestTag = TAG;
		initData();
	}

	@Override
	protected void requestData() {
		HttpRequest request = new HttpRequest("https://m.qa-portal.example/Qa_App/getSpecialists", new Callback<HttpResult<Expert.DataBean>>() {
			@Override
			public void onSuccess(HttpResult<Expert.DataBean> result) {
				// A null result or null data reports an error and leaves the previous list
				// unchanged. A network error also shows a toast.
				if (result != null
						&& result.getData() != null) {
					mSpecialistsList.clear();
					mSpecialistsList.addAll(result.getData().getSpecialistsList());

					if (callback != null) {
						callback.onSuccess(1, null);
					}

					setData();
				} else {
					if (callback != null) {
						callback.onError(1, null);
					}
				}
			}

			@Override
			public void onError(HttpException error, HttpResult<Expert.DataBean> responseString) {
				ToastUtil.showMessage(R.string.net_error_remind);
				if (callback != null) {
					callback.onError(1, null);
				}
			}
		});
		request.start();
	}

	private void setData() {
		// The old adapter's item listener is removed before the new one is added, so repeated
		// loads don't stack click handlers.
		if (mAdSpecialists != null && mRvSpecialists != null) {
			mRvSpecialists.removeOnItemTouchListener(mAdSpecialists.onItemClickListener);
		}
		mAdSpecialists = new AdSpecialists(this, mSpecialistsList);
		if (mRvSpecialists != null) {
			mRvSpecialists.setLayoutManager(new LinearLayoutManager(this));
			mRvSpecialists.addOnItemTouchListener(mAdSpecialists.onItemClickListener);
			mRvSpecialists.setAdapter(mAdSpecialists);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消网络缓存内请求
		RequestManager.cancelAll(this);
	}

	@Override
	public int getContentViewId() {
		return R.layout.layout_at_specialist_lists;
	}

	@Override
	public String getActionBarTitle() {
		return "专家列表";
	}
}
