/*
 * Shows one page of a selection guide hosted by AtAssessGuide: with index -1 it lists every nation
 * in the passed list, otherwise it lists the cities of the nation at that index. newInstance packs
 * the list, index and layout resource into arguments, onCreate reads them back, and onCreateView
 * inflates the layout and fills a single-choice NationTipGrid. Each selection change is written
 * into the host activity through saveJsonData, and a newly checked choice moves the guide on: a
 * nation with cities advances with onNext, a city leads to the main screen or to login. The host
 * must be an AtAssessGuide, since onAttach casts the context to it.
 */
package com.albetix.migrate.fragment.assess;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.AssessGuide;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.NationTipGrid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMigrated extends BaseFragment implements NationTipGrid.OnSelectedChangeListener {
    private FrameLayout frameLayout;
    @BindView(R.id.ntg_nation_tip)
    NationTipGrid ntg_nation_tip;
    private AtAssessGuide mActivity;
    /**
     * -1 selects the nation page; any other value is the index into nationList whose cities are
     * shown. onCreate overwrites it from the "index" argument.
     */
    private int nationIndex = -1;
    /**
     * Read back from the "data" argument; when it is null or empty, initUI builds no tags and
     * registers no listener.
     */
    private List<AssessGuide.DataBean.NationalCityBean> nationList;
    @BindView(R.id.iv_page_bg)
    ImageView mIvPageBg;

    public static FragmentMigrated newInstance(List<AssessGuide.DataBean.NationalCityBean> atm, int position,int layoutId){
        FragmentMigrated fragment = new FragmentMigrated();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable List such as
        // ArrayList, or this line throws ClassCastException.
        bundle.putSerializable("data", (Serializable) atm);
        bundle.putInt("index",position);
        bundle.putInt("layout",layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment is attached to any other activity.
        // onAttach runs before onCreate, so mActivity is already set when onCreate uses it.
        mActivity = (AtAssessGuide) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each page starts by passing false here; onSelectedChange later passes true once a tag is
        // selected.
        mActivity.controlNextButtonState(false);
        mActivity.controlNextButton(0);
        nationIndex = getArguments().getInt("index");
        nationList = (List<AssessGuide.DataBean.NationalCityBean>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource comes from the "layout" argument. initUI runs after onBindView and
        // reads ntg_nation_tip, so that field must be set by then.
        View view = inflater.inflate(getArguments().getInt("layout"), container, false);
        onBindView(view);
        initUI();
        return view;
    }

    private void initUI() {
        List<ObjTag> objTags = new ArrayList<>();
        if(nationList != null && nationList.size() > 0) {
            // Nation page: the last ObjTag argument is objTags.size() before the add, so tags get
            // positions 0, 1, 2 in list order, matching the nationList index that onSelectedChange
            // uses.
            if (nationIndex == -1) {
                for (AssessGuide.DataBean.NationalCityBean nation : nationList) {
                    objTags.add(new ObjTag(nation.f_name_short_cn, nation.f_id, "", objTags.size()));
                }
            } else {
                //切换布局
                Fragment mFragment = getFragmentManager().findFragmentByTag(Fragment01_1.class.getSimpleName());
                // The Fragment01_1 registered under its simple class name gets its layout style
                // changed before the city list is built; when no such fragment is found, this step
                // is skipped.
                if (mFragment != null) {
                    ((Fragment01_1) mFragment).changeLayoutStyle(R.mipmap.icon_your_city, "", false);
                }
                // nationIndex must be a valid index into nationList and that nation's city list
                // must be non-null, or this line throws.
                List<AssessGuide.DataBean.NationalCityBean.CityBean> cityBeans = nationList.get(nationIndex).city;
                for (int i = 0; i < cityBeans.size(); i++) {
                    objTags.add(new ObjTag(cityBeans.get(i).f_name_cn, cityBeans.get(i).f_id, "", i));
                }
            }
            // Example: on the nation page the id becomes "FragmentMigrated-1", on a city page just
            // "FragmentMigrated", giving the two pages different ids.
            mActivity.setNextButtonId(nationIndex == -1 ? getClass().getSimpleName() + nationIndex:getClass().getSimpleName());
            ntg_nation_tip.setListObjTag(objTags, false);
            // Allows one selected tag at a time.
            ntg_nation_tip.setMaxSelectNumber(1);
            ntg_nation_tip.setOnSelectedChangeListener(this);

        }
    }

    @Override
    public void onSelectedChange(List<ObjTag> objTags, int objPosition) {
        ((AtAssessGuide) getActivity()).controlNextButtonState((objTags != null && objTags.size() > 0) ? true : false);
        if (nationIndex == -1) {
            // On the nation page the tapped position is reported as the nation index, and the
            // selection is stored under nationIndex, which is -1 here.
            mActivity.getNationIndex(objPosition);
            mActivity.saveJsonData(nationIndex, objTags);
            boolean isChecked = ntg_nation_tip.isChecked(objPosition);
            // objPosition indexes nationList directly because initUI built the tags in list order.
            // For a nation with cities, the key 999 entry is reset to an empty list and saved
            // locally, and only a tag that is now checked moves on via onNext; a nation without
            // cities is saved only when checked.
            if (nationList!=null&& nationList.get(objPosition).city.size() > 0) {
                mActivity.saveJsonData(999,new ArrayList<ObjTag>()); //初始化为空
                mActivity.saveJsondataToLocal();
                if (objTags.size() > 0&&isChecked) {
                    mActivity.onNext(true,true,mActivity.frameLayout==null?null:mActivity.frameLayout,false);
                }
            } else {
                if (objTags.size() > 0&&isChecked) {
                    mActivity.saveJsondataToLocal();
                }
            }
        } else {
            //第二页
            mActivity.saveJsonData(999, objTags);
            // City page: the selection is stored under key 999 and only a city that is now checked
            // triggers checkAndJump; unchecking just stores the empty list.
            boolean isChecked = ntg_nation_tip.isChecked(objPosition);
            if (objTags.size() > 0&&isChecked) {
                checkAndJump();
            }
        }
    }

    /**
     * 检验是否登录
     */
    private void checkAndJump() {
        // A logged-in user is sent on through startAtMainAndFinish with argument 5; otherwise the
        // guide data is saved locally first, then login starts with AtAssessGuide's simple name as
        // its argument.
        if (UtilUI.userIsLogin()) {
            //进入首页
            UtilUI.startAtMainAndFinish(activity, 5);
        } else {
            //进入登陆页
            mActivity.saveJsondataToLocal();
            UtilUI.startAtLogin(activity, AtAssessGuide.class.getSimpleName());
        }
    }
}
