/*
 * Lists nations grouped by project inside AtSelectNation and opens a condition test page for a
 * chosen nation. onCreateView starts one request for the groups and returns a RecyclerView built
 * in code. The response either jumps straight to the nation whose id came in the arguments, or
 * fills the list with an adapter and a header text. List taps arrive through onButtonClick, and
 * both paths open the next page with addNextFragment.
 */
package com.albetix.migrate.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.project.AtSelectNation;
import com.albetix.migrate.adapter.project.AdProject;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.model.tribe.NationAndProject;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.view.hnbview.NationTipItem;

import java.util.List;

public class SharedElementFragment extends BaseFragment implements OnButonClickListener {

    private RecyclerView contentView;
    private AdProject  adProject;
    private String nationId;
    private TextView  shareTv;
    /**
     * Set in onCreateView from getActivity, so the fragment must be hosted by AtSelectNation or
     * the cast fails.
     */
    private AtSelectNation mActivity;

    public static SharedElementFragment newInstance(String nationId){
        Bundle bundle = new Bundle();
        SharedElementFragment sharedElementFragment = new SharedElementFragment();
        bundle.putString("id",nationId);
        sharedElementFragment.setArguments(bundle);
        return sharedElementFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = ((AtSelectNation)getActivity());
        initData();
        // The request from initData starts before contentView is assigned; its success branch
        // reads contentView, so it relies on the callback arriving after this method has returned.
        contentView = initReCyclerView();
        return contentView;
    }

    private void initData() {

        nationId = getArguments().getString("id");
        // The activity's container shows loading until a non-empty response arrives; an empty list
        // or an error leaves the loading view in place.
        mActivity.containerView.showLoadingView();
        new HttpRequest("https://m.app.example/national/getNationAndProject",new Callback<HttpResult<List<NationAndProject.DataBean>>>(){

            @Override
            public void onSuccess(HttpResult<List<NationAndProject.DataBean>> response) {
                if (response != null && response.getData().size() > 0 ){
                    mActivity.containerView.showSuccessView();
                    // With a preset id, every group is searched, and each nation whose id matches
                    // opens a page with the shared flag; no list is built, and two matches would
                    // add two pages.
                    if (!TextUtils.isEmpty(nationId)){
                        List<NationAndProject.DataBean> data = response.getData();
                        for (int i = 0; i < data.size(); i++) {
                            List<NationAndProject.DataBean.NationsBean> nations = data.get(i).nations;
                            for (int j = 0; j < nations.size(); j++) {
                                if (nationId.equals(nations.get(j).id)){
                                    addNextFragment(nations.get(j),true,false);
                                }
                            }
                        }
                    }else {
                        adProject = new AdProject(response.getData(), SharedElementFragment.this);
                        contentView.addOnItemTouchListener(adProject.mItemClickListener);
                        contentView.setAdapter(adProject);
                        shareTv = new TextView(getContext());
                        shareTv.setGravity(Gravity.CENTER);
                        shareTv.setText(getString(R.string.WANT_TO_WHICH_NATION));
                        shareTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                        shareTv.setTextColor(getResources().getColor(R.color.Black));
                        shareTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        // Header padding is given in dp and converted to pixels so that it scales
                        // with screen density.
                        shareTv.setPadding(0,DensityUtil.dip2px(getContext(),20),0,DensityUtil.dip2px(getContext(),18));
                        adProject.addHeaderView(shareTv);
                    }
                }

            }


            @Override
            public void onError(HttpException e, HttpResult<List<NationAndProject.DataBean>> response) {
                ToastUtil.showMessage(R.string.net_error_remind);

            }
        }).start();
    }



    private RecyclerView  initReCyclerView(){
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        return recyclerView;
    }

    private void addNextFragment(NationAndProject.DataBean.NationsBean data,boolean isShared,boolean isDialog) {
        Transition exitTransition;
        Transition exitSharedTransition;
        ConditionTestFragment testFragment = ConditionTestFragment.newInstance(data,isShared);
        // Transitions need API 21; on older devices the page is added without them.
        if (Build.VERSION.SDK_INT >= 21) {
            exitTransition = new Slide(Gravity.BOTTOM);
            exitTransition.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
            exitSharedTransition = new ChangeBounds();
            exitSharedTransition.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
            testFragment.setEnterTransition(exitTransition);
            // isDialog decides whether enter and return transitions may overlap; both callers here
            // pass false.
            testFragment.setAllowEnterTransitionOverlap(isDialog);
            testFragment.setAllowReturnTransitionOverlap(isDialog);
            testFragment.setExitTransition(exitTransition);
            testFragment.setSharedElementEnterTransition(exitSharedTransition);
        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Hides the fragment tagged with the activity's simple name, if present, so that it stays
        // behind the new page instead of being removed.
        androidx.fragment.app.Fragment findFragmentByTag = fragmentManager.findFragmentByTag(AtSelectNation.class.getSimpleName());
        if (findFragmentByTag != null) {
            beginTransaction.hide(findFragmentByTag);
        }
        // The new page is tagged with this class's simple name and put on the back stack, so Back
        // removes it; commitAllowingStateLoss lets the commit proceed even after state has been
        // saved.
        beginTransaction.add(R.id.smsl_swipe_container,testFragment,getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onButtonClick(Object view) {
        if (view != null){
            // The adapter hands over the tapped NationsBean as an Object, and this path opens the
            // page without the shared flag.
            NationAndProject.DataBean.NationsBean data = (NationAndProject.DataBean.NationsBean)view;
            addNextFragment(data,false,false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, every stored tip item is unchecked so that no
        // earlier selection stays marked.
        if (!hidden && adProject != null && adProject.sparseArray != null){
            for (int i = 0; i < adProject.sparseArray.size(); i++) {
                NationTipItem nationTipItem = adProject.sparseArray.valueAt(i);
                if (nationTipItem != null){
                    nationTipItem.setChecked(false);
                }
            }
        }

    }
}
