/*
 * Runs the first step of the assessment guide. It parses the role list in RoleUitls.role_location
 * into a GuideWrapper, then either shows up to two goal choices in a list or hands over at once to
 * the host's onNext, which gets fl_content as its container. Type "0" shows the list and any other
 * type jumps ahead. Tapping a list row opens a web page or the study assessment screen, depending
 * on the matching entry's f_sign. The host can later reach fl_content, the title and the
 * background through the public methods to restyle this page around following steps.
 */
package com.albetix.migrate.fragment.assess;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.StudyAssessActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.adapter.GoalChooseAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.model.GuideWrapper;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.RoleUitls;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.NationTipGrid;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

public class Fragment01_1 extends BaseFragment implements NationTipGrid.OnSelectedChangeListener {
    @BindView(R.id.rv_goal)
    RecyclerView rv_goal;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.tv_title_2)
    TextView mTvTitle;
    @BindView(R.id.iv_page_bg)
    ImageView mIvBg;

    private boolean home_pg = false;
    private AtAssessGuide mActivity;
    private GoalChooseAdapter adapter;
    private String mType;

    GuideWrapper wrapper;
    /**
     * Set true whenever the page hands over to onNext and reset before the type check, so it ends
     * true only when mType is not "0".
     */
    boolean isJumpPage = false;

    public static Fragment01_1 newInstance(String type) {
        Fragment01_1 fragment = new Fragment01_1();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AtAssessGuide) getActivity();
        mType = getArguments().getString("type");
        ((AtAssessGuide) getActivity()).controlNextButton(View.GONE);
        // Makes the status and navigation bars fully transparent with dark status-bar text and
        // lets content extend under the status bar.
        Sofia.with(getActivity())
                .statusBarDarkFont()
                .invasionStatusBar()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assess_fragment01_1, container, false);
        onBindView(view);
        initUI();
        return view;
    }

    /**
     * Returns 0 until initUI has parsed the wrapper, or when it holds no data.
     */
    public int getWrapperSize() {
        if (wrapper != null && wrapper.getData() != null) {
            return wrapper.getData().size();
        }
        return 0;
    }

    private void initUI() {
        rv_goal.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoalChooseAdapter(null);
        rv_goal.setAdapter(adapter);
        String role_location = RoleUitls.role_location;
        try {
            // Any exception thrown in this block, such as a null wrapper or data list, goes to the
            // catch below, which shows its message; then no row listener is added.
            wrapper = new Gson().fromJson(role_location, GuideWrapper.class);
            // When the IS_PG flag is unset and there is exactly one entry, the page logs an event,
            // moves on straight away and restyles the title.
            if (!AgSP.getBooleanFromSP("IS_PG", false)) {
                if (wrapper.getData().size() == 1) {
                    HnbDCAgent.onNewClickEvent("500", "200001", "0", getActivity().getLocalClassName());
                    isJumpPage = true;
                    mActivity.onNext(false, false, fl_content, false);
                    if (mTvTitle != null) {
                        String identity = DensityUtil.getStringResId(R.string.your_want_nation);
                        UtilUI.setTextAndSize(identity, DensityUtil.getColorResId(R.color.text_gray), 7, identity.length(), 15, mTvTitle);
                    }
                }
            }
            List<ObjTag> listObjTag = new ArrayList<>();
            // Example: two entries give two tags with values "0" and "1" at positions 0 and 1; one
            // entry gives only the first; entries past the second are never shown. Labels come
            // from f_name, and descriptions and button texts are fixed.
            if (wrapper.getData().size() > 0) {
                ObjTag tag = new ObjTag(wrapper.getData().get(0).getF_name(), "0", "查阅资料,了解移民项目", 0, "去移民");
                listObjTag.add(tag);
            }
            if (wrapper.getData().size() > 1) {
                ObjTag tag = new ObjTag(wrapper.getData().get(1).getF_name(), "1", "安家置业,了解海外房产", 1, "去买房");
                listObjTag.add(tag);
            }
            mActivity.setNextButtonId(getClass().getSimpleName());
            isJumpPage = false;
            // The literal is on the left, so a null type takes the jump branch.
            if (("0").equals(mType)) {
                adapter.setNewData(listObjTag);
            } else {
                isJumpPage = true;
                HnbAgent.onClickEvent("200002");
                mActivity.onNext(false, false, fl_content, false);
                if (mTvTitle != null) {
                    String identity = DensityUtil.getStringResId(R.string.your_want_nation);
                    UtilUI.setTextAndSize(identity, DensityUtil.getColorResId(R.color.text_gray), 7, identity.length(), 15, mTvTitle);
                }
            }
            rv_goal.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The row index i is used to index the wrapper's data, and the size check
                    // keeps an index past its end from matching. Only three signs act: WANT_IM and
                    // WANT_HF open web pages, WANT_STUDY opens StudyAssessActivity and sets
                    // GOTO_MAIN; each stores the sign in preferences first.
                    if (wrapper.getData().size() > i && wrapper.getData().get(i).getF_sign().equals("WANT_IM")) {
                        HnbAgent.onClickEvent("200002");
                        HnbDCAgent.onNewClickEvent("500", "200001", "0", getActivity().getLocalClassName());
                        AgSP.putStringToSP(" key_user_status", wrapper.getData().get(i).getF_sign());
                        UtilUI.startActivity(getActivity(), FullScreenWebView.class, new String[]{"https://m.migrate.example/newAssess?shownewassess=1&_is_show_native_top_menu=0&_is_show_native_top_menu_share=0&hide_back=0&cid=app5.6.0.zero.20220810"});
                    } else if (wrapper.getData().size() > i && wrapper.getData().get(i).getF_sign().equals("WANT_HF")) {
                        HnbDCAgent.onNewClickEvent("500", "200002", "0", getActivity().getLocalClassName());
                        AgSP.putStringToSP(" key_user_status", wrapper.getData().get(i).getF_sign());
                        UtilUI.startActivity(getActivity(), FullScreenWebView.class, new String[]{"https://m.migrate.example/house/newAssess?shownewassess=1&show_skip=1&app=1&_is_show_native_top_menu=0&_is_show_native_top_menu_share=0&hide_back=0&cid=app4.3.0.zero.20200812"});
                    } else if (wrapper.getData().size() > i && wrapper.getData().get(i).getF_sign().equals("WANT_STUDY")) {
                        FuntionReport.Report_500("270001");
                        AgSP.putStringToSP(" key_user_status", wrapper.getData().get(i).getF_sign());
                        UtilUI.startActivity(Fragment01_1.this.activity, StudyAssessActivity.class, new String[0]);
                        AppConfig.GOTO_MAIN = true;
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The container that the host's onNext receives for the next step.
     */
    public FrameLayout getFlcontentView() {
        return fl_content;
    }

    public void setTitletext(String text) {
        if (mTvTitle != null)
            mTvTitle.setText(text);
    }

    /**
     * Sets the background and hides the title when isValue is false; it never shows the title
     * again, which only controlBgState does.
     */
    public void changeLayoutStyle(int resId, String titleText, boolean isValue) {
        if (mIvBg != null) {
            mIvBg.setImageResource(resId);
        }
        if (mTvTitle != null && !isValue) {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Selections are not handled here; row taps arrive through the RecyclerView listener set in
     * initUI.
     */
    @Override
    public void onSelectedChange(List<ObjTag> list, int position) {

    }


    /**
     * Has no null checks, so it must be called while the views are bound.
     */
    public void controlBgState(boolean isShow) {
        mIvBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
