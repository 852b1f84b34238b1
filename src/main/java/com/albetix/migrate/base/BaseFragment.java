/*
 * Base fragment that keeps the host activity and application, releases optional ButterKnife
 * bindings, and sends analytics only after the first-launch preference is false. Page-time
 * tracking follows hide and show: onHiddenChanged records each hide in fragMap and reports time
 * since mStartTime, and a later show restarts the clock and reports a start. Subclasses bind views
 * by calling onBindView from their own view creation.
 */
package com.albetix.migrate.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.utils.AgSP;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {

    public Activity activity;
    private Unbinder bind;
    public Application context;
    /**
     * Start of the current visible period; set in onCreate and on every tracked show.
     */
    private long mStartTime;
    /**
     * Keyed by class name; a key exists only after the fragment has been hidden once, which is
     * what lets a later show be reported.
     */
    private Map<String, Long> fragMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AgSP.getBooleanFromSP("key_user_launch_first",true)){
            MobclickAgent.onResume(getContext());

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String name = this.getClass().getName();
        int lastIndex = name.lastIndexOf(".");
        String className = name.substring(lastIndex + 1);
        if (hidden) {
            // The key is stored before the show check below, so the first show after any hide is
            // recognized as a return.
            fragMap.put(className, System.currentTimeMillis());
            if (!AgSP.getBooleanFromSP("key_user_launch_first",true)){
                long endTime = System.currentTimeMillis();
                // Duration runs from mStartTime, e.g. created at 0 and hidden at 5000 reports 5000
                // ms.
                DataReport.INSTANCE.onPvTimeEvent(className,false,(endTime-mStartTime),null,"0", "", "");
            }
        }
        if (fragMap.containsKey(className)) {
            if (!hidden){
                if (!AgSP.getBooleanFromSP("key_user_launch_first",true)){
                    mStartTime = System.currentTimeMillis();
                    DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(), true, 0, null,"0", "", "");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != bind) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the activity stored in onCreate and fills it only if it was still null.
        if (activity == null) {
            activity = getActivity();
        }
    }

    public void onBindView(View view) {
        // Bindings are created only through this call; without it bind stays null and
        // onDestroyView skips unbinding.
        bind = ButterKnife.bind(BaseFragment.this, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is already attached, since getActivity() is dereferenced here.
        context = getActivity().getApplication();
        activity = getActivity();
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!AgSP.getBooleanFromSP("key_user_launch_first",true)){
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
