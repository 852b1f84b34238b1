/*
 * Shows the feedback success message with part of it highlighted, and a close button that closes
 * the host AtFeedBack activity.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.profile.AtFeedBack;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;

public class FeedbackFragment extends BaseFragment{
    @BindView(R.id.btn_close)
    Button btn_close;

    private AtFeedBack mActivity;

    public static FeedbackFragment newInstance(){
        Bundle bundle = new Bundle();
        FeedbackFragment feekBackFragment = new FeedbackFragment();
        feekBackFragment.setArguments(bundle);
        return feekBackFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be AtFeedBack; any other activity makes this cast throw.
        mActivity = (AtFeedBack) getActivity();
        View view = inflater.inflate(R.layout.fragment_feedback_success,container,false);
        TextView tv_result_tip = (TextView) view.findViewById(R.id.tv_fb_success);
        String tip = DensityUtil.getStringResId(R.string.fb_success);
        // Highlights the last occurrence of the two-character marker: index_2 is two past its
        // start, so exactly those characters turn blue. If the marker is absent, index_1 is -1 and
        // index_2 is 1, and these values are passed on unchanged.
        int index_1 = tip.lastIndexOf("小边");
        int index_2 = index_1 + 2;
        UtilUI.setTextColorAndStyle(tip,DensityUtil.getColorResId(R.color.bkg_default_blue),index_1,index_2,tv_result_tip,0);
        // Binding after inflation attaches the @OnClick handler to btn_close.
        onBindView(view);
        return view;
    }


    @OnClick(R.id.btn_close)
    public void onClick(View view){
        // mActivity is set in onCreateView; the null check covers a click that comes before that.
        if(mActivity != null){
           UtilUI.closeActivity(mActivity);
        }
    }



}
