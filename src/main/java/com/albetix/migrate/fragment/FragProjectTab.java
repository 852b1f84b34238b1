/*
 * Shows one nation's project list and, for type 1, its visa list, filled from a network request
 * keyed by the nation id. newInstance stores the nation id and type in the arguments, onCreate
 * reads them back, and onCreateView binds the views, finds the parent fragment's refresh layout
 * and starts the request. The request callback fills the views through initViewData, both in
 * onStart when it already delivers a state-0 result and again on success. A failure is reported to
 * the load listener only when onStart delivered nothing. Clicks on the top buttons and on list
 * items log events and open pages built from the nation id and tab title.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.project.AtSelectNation;
import com.albetix.migrate.adapter.project.CustomAdapter;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.LoadResultCallBack;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.model.project.ProjectInfo;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.PrivacyConsent;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbviewgroup.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;

public class FragProjectTab extends Fragment implements View.OnClickListener, CustomAdapter.OnItemClickListener {
    /**
     * Argument key for the nation id; the type is stored under the literal key "type".
     */
    private static final String NATIONID = "nationId";
    /**
     * Stays 1 when the fragment has no arguments; 1 also turns on the visa list in initViewData.
     */
    private int type = 1;//项目，签证
    private String tabTitle;
    /**
     * The parent fragment's refresh layout, or null when there is no parent or its view does not
     * exist yet; every use checks for null.
     */
    private SmartRefreshLayout slr;
    /**
     * Kept so onDestroy can clear the bound view fields.
     */
    private Unbinder bind;
    @BindView(R.id.ll_project)
    CustomListView ll_project;
    @BindView(R.id.ll_visa)
    CustomListView ll_visa;
    @BindView(R.id.ll_top_operate)
    LinearLayout mTopOperate;
    private String nationId;
    private LoadResultCallBack loadCallback;

    /**
     * Runtime-retained marker for the type argument; its two constants are the values newInstance
     * expects.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface ProjectType {
        int GJXM = 1;
        int YMXM = 0;
    }

    /**
     * Arguments are used so the nation id and type survive the fragment being recreated by the
     * system, which calls the no-argument constructor.
     */
    public static FragProjectTab newInstance(String nationId, @ProjectType int type) {
        FragProjectTab fragment = new FragProjectTab();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString(NATIONID, nationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 1 and nationId stays null, and the request is then sent
        // with a null id.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            nationId = getArguments().getString(NATIONID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_tab, container, false);
        bind = ButterKnife.bind(this, view);
        // Both checks are needed because a parent can exist before its view is created; slr then
        // stays null for the life of this view.
        if (getParentFragment() != null && getParentFragment().getView() != null) {
            slr = getParentFragment().getView().findViewById(R.id.slr);
        }
        // The request runs on every view creation, so a recreated view fetches again.
        getData();
        return view;
    }

    public void getData() {
        getProjectInfoById(nationId);//请求数据
    }

    //初始化数据
    private void initViewData(ProjectInfo.DataBean dataBean) {
        // The top bar is hidden only when the id is exactly "0": "12" shows it, "0" hides it, and
        // a null or empty id also shows it.
        if (TextUtils.isEmpty(nationId) || !nationId.equals("0")) {
            // A null tab title is replaced by an empty string so the heading never reads "null".
            mTopOperate.setVisibility(View.VISIBLE);
            ((TextView) mTopOperate.findViewById(R.id.tv_country)).setText(String.format(DensityUtil.getStringResId(R.string.enter_some_country), TextUtils.isEmpty(tabTitle) ? "" : tabTitle));
            mTopOperate.findViewById(R.id.rl_country).setOnClickListener(this);
            mTopOperate.findViewById(R.id.rl_daren).setOnClickListener(this);
            mTopOperate.findViewById(R.id.rl_evaluate).setOnClickListener(this);
            mTopOperate.findViewById(R.id.rl_test).setOnClickListener(this);
        } else {
            mTopOperate.setVisibility(View.GONE);
        }
        // The project adapter is given 1 where the visa adapter is given 0; the last argument is 1
        // only when type is 1, so any other type such as 2 maps to 0.
        CustomAdapter projectAdapter = new CustomAdapter(getContext(), dataBean.project, 1, type == 1 ? 1 : 0);
        projectAdapter.setOnItemClickListener(this);
        projectAdapter.setTabTitle(tabTitle);
        initShuffling(dataBean.banner);
        ll_project.setAdapter(projectAdapter);

        // With any other type the visa list gets no adapter from here.
        if (type == 1) {
            // 获取签证项目列表
            CustomAdapter visaAdapter = new CustomAdapter(getContext(), dataBean.visa, 0, type == 1 ? 1 : 0);
            visaAdapter.setOnItemClickListener(this);
            visaAdapter.setTabTitle(tabTitle);
            // The 15 dp gap above the visa list is added only when it has items, so an empty or
            // null list leaves no space.
            if (dataBean.visa != null && dataBean.visa.size() > 0) {
                ((LinearLayout.LayoutParams)ll_visa.getLayoutParams()).topMargin = DensityUtil.dip2px(getContext(), 15);
            } else {
                ((LinearLayout.LayoutParams)ll_visa.getLayoutParams()).topMargin = DensityUtil.dip2px(getContext(), 0);
            }
            ll_visa.setAdapter(visaAdapter);
        }
    }

    private void initShuffling(List<ProjectInfo.DataBean.BannerBean> bannerList) {
        if (bannerList != null && bannerList.size() == 0) {
            return;
        }
    }

    /**
     * 获取项目的数据
     */
    public void getProjectInfoById(String nationId) {
        // The callback reads the fragment's fields when it fires, so loadCallback and tabTitle set
        // after this call still take effect.
        HttpRequest httpRequest = new HttpRequest(AppConfig.URL_PROJECT_GET_PROJECT, new Callback<HttpResult<ProjectInfo.DataBean>>() {
            // Set once onStart has shown data, so a later failure does not replace visible content
            // with an error state.
            boolean hasCahce = false;
            @Override
            public void onStart(HttpResult<ProjectInfo.DataBean> result) {
                super.onStart(result);
                // State 0 is the only state this code treats as success, here and in onSuccess.
                if (result != null && result.getState() == 0) {
                    initViewData(result.getData());
                    hasCahce = true;
                }
            }

            @Override
            public void onSuccess(HttpResult<ProjectInfo.DataBean> result) {
                if (slr != null) {
                    slr.finishRefresh();
                }
                // The refresh spinner is stopped before the state check, so it ends whether or not
                // the data is usable.
                if (result.getState() == 0) {
                    // Skipped when the fragment has no view, since initViewData writes into the
                    // bound views.
                    if (getView() == null) {
                        return;
                    }
                    initViewData(result.getData());
                } else if (!hasCahce && loadCallback != null) {
                    loadCallback.onError(0, null);
                }
            }

            @Override
            public void onError(HttpException error, HttpResult<ProjectInfo.DataBean> result) {
                if (!hasCahce && loadCallback != null) {
                    loadCallback.onError(0, null);
                }
                if (slr != null) {
                    slr.finishRefresh();
                }
            }
        });
        // The nation id is the only request parameter.
        httpRequest.addParam("id", nationId);
        httpRequest.setCacheable(false);
        httpRequest.setNeedCachePost(false);
        httpRequest.start();
    }

    /**
     * Read by initViewData and onClick, so it must be set before data arrives for the heading to
     * show it.
     */
    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        String clsName = this.getClass().getName();
        // This keeps the simple class name, e.g. "com.albetix.migrate.fragment.FragProjectTab"
        // gives "FragProjectTab". A name without a dot gives index -1 + 1 = 0, so the whole name
        // is kept.
        String pageName = clsName.substring(clsName.lastIndexOf(".") + 1);
        // A page view is reported under the simple class name on every resume.
        DataReport.INSTANCE.onPvTimeEvent(pageName, true, 0, null, "0", "", "");
        // Third-party analytics run only after the user has agreed to the privacy terms, and
        // onPause checks the same flag so the calls stay paired.
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onResume(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PrivacyConsent.isAgreed()) {
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null when onCreateView never ran.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click event carries the nation id under "f_national".
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("f_national", nationId);
        switch (view.getId()) {
            case R.id.rl_country:
                HnbAgent.onClickEvent("172031", paramMap);
                // The page address is filled with the nation id and the tab title, in that order.
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, String.format(AppConfig.URL_BAIKE_HOME, nationId, tabTitle));
                break;
            case R.id.rl_daren:
                HnbAgent.onClickEvent("172032", paramMap);
                JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, AppConfig.URL_DAREN_STRATEGY + nationId);
                break;
            case R.id.rl_evaluate:
                HnbAgent.onClickEvent("172033", paramMap);
                UtilUI.startEvaluate(getActivity(), "https://m.migrate.example/assess/index.html");
                break;
            case R.id.rl_test:
                HnbAgent.onClickEvent("172034", paramMap);
                // The nation id is handed to the next screen as a one-element string array.
                UtilUI.startActivity(getActivity(), AtSelectNation.class, new String[]{nationId});
                break;
            default:
                break;
        }
    }

    @Override
    public void onProjectItem(ProjectInfo.DataBean.ProjectBean item) {
        // A null item is ignored, so neither navigation nor reporting happens.
        if (item == null) {
            return;
        }
        JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, item.murl);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("f_national", nationId);
        paramMap.put("f_project", item.id);
        // The report carries the nation id and the host activity's local class name.
        ReportDCEntity entity = new ReportDCEntity();
        entity.setF_national(nationId);
        HnbDCAgent.onNewClickEvent("100", "220000", nationId, this.getActivity().getLocalClassName(), entity);

    }

    @Override
    public void onVisaItem(ProjectInfo.DataBean.VisaBean item) {
        if (item == null) {
            return;
        }
        JumpHelper.getInstance().dealWithJumpUrl(getActivity(), null, item.murl);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("f_national", nationId);
        // Visa clicks log the item id along with the nation id.
        paramMap.put("f_project", item.id);
        HnbAgent.onClickEvent("170042", paramMap);
    }

    /**
     * Called by the host; when no listener is set, load failures are only shown by the stopped
     * refresh.
     */
    public void setLoadListener(LoadResultCallBack loadCallback) {
        this.loadCallback = loadCallback;
    }
}
