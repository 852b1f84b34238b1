package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.albetix.migrate.R;

/**
 * 首页“我的”标签：界面和逻辑都在 FragMe，这里把它作为子 Fragment 放进来。
 * 子 Fragment 收不到父 Fragment 的显示/隐藏，所以转给它，让它切回来时刷新数据。
 */
public class FragNewMe extends Fragment {

    private FragMe mFragMe;

    public FragNewMe() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(R.id.fl_container);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment instanceof FragMe) {
            // 重建时沿用已恢复的 FragMe
            mFragMe = (FragMe) fragment;
        } else {
            mFragMe = new FragMe();
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mFragMe).commit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mFragMe != null && mFragMe.isAdded()) {
            mFragMe.onHiddenChanged(hidden);
        }
    }
}
