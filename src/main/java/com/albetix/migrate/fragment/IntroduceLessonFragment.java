package com.albetix.migrate.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.albetix.migrate.R;

/**
 * 课程详情的“课程介绍”页：只提供一个可滚动的空容器（id viewLayout），
 * 介绍内容由 XLClassRoomDetailActivity 拿到数据后填进去。
 */
public class IntroduceLessonFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setBackgroundColor(Color.WHITE);
        // 介绍内容的容器，按标题、正文依次往下排
        LinearLayout viewLayout = new LinearLayout(inflater.getContext());
        viewLayout.setId(R.id.viewLayout);
        viewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(viewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }
}
