/*
 * Inflates the recent-contacts layout and, once its view exists, reports completion through an
 * optional load-finish callback, always passing an empty string. The getters look up child views
 * by id in the inflated layout each time they are called. A caller must register the callback
 * before onViewCreated runs, and may use the getters only while the fragment has a view.
 */
package com.albetix.migrate.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.utils.LogUtil;

/**
 * 最近联系人（会话）列表
 */
public class RecentContactsFragment extends BaseFragment {

    public static final long RECENT_TAG_STICKY = 1; // 联系人置顶tag
    public static final String TAG = "IM_net";

    RelativeLayout rl_home_project;

    TextView mTvProjectTime; // --- 开始时间

    TextView mTvNoteProject; // --- 项目名称

    TextView mTvProjectSum;

    private OnLoadFinishCallback finishCallback;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "RecentFragment onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recent_contacts, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback fires once per view creation, and only if it was set beforehand; a callback
        // registered afterwards is not told about a view that already exists.
        if (finishCallback != null) {
            finishCallback.loadContactsFinish("");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each getter runs a fresh findViewById on the fragment's root view instead of reading a
     * field, so getView() must be non-null, meaning after onCreateView and before onDestroyView,
     * or the call throws NullPointerException.
     */
    public RelativeLayout getrl_home_project() {
        return getView().findViewById(R.id.rl_home_project);
    }

    public TextView getmTvProjectTime() {
        return getView().findViewById(R.id.tv_project_time);
    }

    public TextView getmTvNoteProject() {
        return getView().findViewById(R.id.tv_note_project);
    }


    public TextView getmTvProjectSum() {
        return getView().findViewById(R.id.tv_project_sum);
    }

    /**
     * Only one callback is kept; a second call replaces the first.
     */
    public void setLoadFinishCallback(OnLoadFinishCallback onLoadFinishCallback) {
        finishCallback = onLoadFinishCallback;
    }

    public interface OnLoadFinishCallback {
        void loadContactsFinish(String type);
    }
}
