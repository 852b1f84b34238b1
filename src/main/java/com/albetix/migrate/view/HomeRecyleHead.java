/*
 * Builds the header shown above the home list and fills it with server data. The constructor
 * inflates one layout and binds its views. The host then pushes data in through the public
 * setters: banner and news, the activity block, the talk list and the category icons. Each setter
 * checks its input, shows, hides or rebuilds its own section, and wires click listeners that log
 * an analytics event and then navigate. assessState is shared by the assessment and expert
 * sections and by most analytics calls. The assessment card may only appear after an HTTP reply
 * arrives.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.home.subpage.AtClassRoom;
import com.albetix.migrate.activity.home.subpage.AtDakaTalk;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.activity.home.subpage.AtNewsFlash;
import com.albetix.migrate.adapter.home.AdBanner;
import com.albetix.migrate.adapter.home.AdDaka;
import com.albetix.migrate.adapter.home.AdHomeBase;
import com.albetix.migrate.adapter.home.AdHorScrollView;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.newhome.AssessResult;
import com.albetix.migrate.model.newhome.HomeActivity;
import com.albetix.migrate.model.newhome.HomeBanner;
import com.albetix.migrate.model.newhome.HomeMenuListEntity;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.model.tribe.ServiceEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.JumpUtils;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbview.ShapeView;
import com.albetix.migrate.view.hnbviewgroup.MarqueeView;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表头布局View
 */
public class HomeRecyleHead implements AdHorScrollView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * Container for the assessment card; setAssessResult clears it, and getAssessResultList adds
     * the card when the request succeeds.
     */
    @BindView(R.id.home_assess)
    LinearLayout mStubView;
    /**
     * Container that setExpertData empties and rebuilds on every call.
     */
    @BindView(R.id.home_expert)
    LinearLayout home_expert;


    /**
     * Receives the category adapter in setCategoryData; bindSwipeRefreshTouch attaches its touch
     * listener.
     */
    @BindView(R.id.hsv_category)
    HnbHorScrollView hsv_category;

    @BindView(R.id.ll_category_1)
    LinearLayout ll_category_1;

    @BindView(R.id.rcv_daka)
    RecyclerView rcv_daka;

    /**
     * Root of the inflated header; every findViewById lookup in the setters runs against it.
     */
    View headView;

    private Activity mContext;


    AdBanner mBannerAdapter;
    /**
     * Set by setHomeBannerData and read by setAssessResult to choose between its refresh branch
     * and its full-rebuild branch.
     */
    private boolean refresh;

    public float ratio = 2.17f;

    /**
     * Kept as a field so setExpertData can rebuild the expert section later; setExpertData may
     * append a "more" entry to this same list.
     */
    private List<HomeActivity.DataBean.SpecialistBean> specialistList;
    /**
     * Created on the first setCategoryData call and reused after that.
     */
    AdHorScrollView mAdapter;
    /**
     * Defaults to 1, which is AssessState.WANT_IM_HAS.
     */
    private int assessState = 1;


    public HomeRecyleHead(Activity context, int assessState) {
        this.mContext = context;
        this.assessState = assessState;
        headView = LayoutInflater.from(context).inflate(R.layout.item_header_home, null);
        ButterKnife.bind(this, headView);
        initView();
    }

    /**
     * Returns the same instance on every call, so the host can add it to its list once and keep
     * updating it through the setters.
     */
    public View getHeadView() {
        return this.headView;
    }

    /**
     * 设置评测状态
     */
    public void setAssessState(int assessState) {
        // Only stores the value and does not redraw; call setAssessResult or setExpertData
        // afterwards to show the new state.
        this.assessState = assessState;
    }


    /**
     * 设置Banner和新闻
     */
    public void setHomeBannerData(HomeBanner.DataBean dataBean, boolean refreshBanner) {

        // A null bean returns early and leaves the banner, marquee and assessment card as they
        // were.
        if (dataBean == null) return;

        // Must be assigned before setAssessResult runs on the line below, because that method
        // branches on it.
        this.refresh = refreshBanner;
        setBannerData(dataBean.banner_list);

        setNewsMarquee(dataBean.flash_list);
        setAssessResult();
    }

    public void setHomeActivity(HomeActivity.DataBean dataBean) {

        if (dataBean == null) return;

        // Stored before setExpertData, which reads the field rather than taking a parameter.
        specialistList = dataBean.specialist;
        setExpertData();

        setChineseSpeak(dataBean.classX);
        setRecommendAct(dataBean.activity);
        setRecommendTopic(dataBean.topic);


    }

    //只取1条数据
    private void setChineseSpeak(List<HomeActivity.DataBean.ClassBean> classBeans) {

        if (headView == null) return;

        LinearLayout header_class = headView.findViewById(R.id.ll_class);

        // An empty or null list hides the class block; a later non-empty list makes it visible
        // again.
        if (classBeans == null || classBeans.size() == 0) {
            header_class.setVisibility(View.GONE);
            return;
        } else {
            if (header_class.getVisibility() == View.GONE) {
                header_class.setVisibility(View.VISIBLE);
            }
        }
        // Only the first entry is shown; any others are ignored.
        final HomeActivity.DataBean.ClassBean classBean = classBeans.get(0);

        CardView cardView = headView.findViewById(R.id.cardView);
        ImageView iv_class = headView.findViewById(R.id.iv_class);
        TextView tv_title = headView.findViewById(R.id.tv_title);

        TextView tv_content = headView.findViewById(R.id.tv_content);
        TextView tv_view = headView.findViewById(R.id.tv_view);

        UtilUI.handleCompatWithCardView(cardView);

        ImageLoadProxy.displayImageWithLoading(classBean.img, iv_class);

        tv_content.setText(classBean.summary);

        tv_title.setText(classBean.title);

        // The listener captures this classBean, and each call replaces the previous listener.
        header_class.setOnClickListener(view -> {
            HnbAgent.onClickEvent("201051", "act_home_class_info", "state", UtilStr.getAssessStateFlag(assessState), "url", classBean.url);
            JumpUtils.getInstance().dealWithJumpUrl(mContext, null, classBean.url);
        });

    }


    /**
     * 设置首页头部数据
     */
    public void setHomeTalk(HomeTalk.DataBean headBean) {
        if (headBean == null) return;
        setDakaTalk(headBean.big);
    }

    private void setDakaTalk(List<HomeTalk.DataBean.BigBean> talkBeans) {
        // A null list returns, but an empty list still gets a new adapter with no items; each call
        // installs a fresh layout manager and adapter.
        if (talkBeans == null) return;

        if (rcv_daka != null) {
            rcv_daka.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rcv_daka.setItemAnimator(new DefaultItemAnimator());
            AdDaka mAdapter = new AdDaka(talkBeans);
            rcv_daka.setAdapter(mAdapter);
        }
    }


    private void setBannerData(final List<HomeBanner.DataBean.BannerListBean> bannerList) {
        if (bannerList != null && bannerList.size() == 0) {
        }
    }

    private void setRecommendAct(List<HomeActivity.DataBean.ActivityBean> actList) {
        if (headView == null) return;
        LinearLayout ll_activity = (LinearLayout) headView.findViewById(R.id.ll_activity);
        // Empty or null data hides the activity block; the visibility check below restores it when
        // data comes back.
        if (actList == null || actList.size() == 0) {
            if (headView != null) {
                ll_activity.setVisibility(View.GONE);
            }
            return;
        }
        if (ll_activity.getVisibility() == View.GONE) {
            ll_activity.setVisibility(View.VISIBLE);
        }
        final HomeActivity.DataBean.ActivityBean topic = actList.get(0);
        CardView cardAct = (CardView) headView.findViewById(R.id.cardAct);
        UtilUI.handleCompatWithCardView(cardAct);
        ImageView iv_act = (ImageView) headView.findViewById(R.id.iv_act);
        TextView tv_act_title = (TextView) headView.findViewById(R.id.tv_act_title);
        TextView tv_act_duration = (TextView) headView.findViewById(R.id.tv_act_duration);
        TextView tv_act = (TextView) headView.findViewById(R.id.tv_act);

        ImageLoadProxy.displayImageWithLoading(topic.img, iv_act);

        // Joins the start and end times with an em dash, for example "start—end".
        String s = UtilStr.splitDateTime(topic.start_time) + "\u2014" + UtilStr.splitDateTime(topic.end_time);
        String duration = "活动时间：" + s;

        // The range 0 to 5 matches the length of the five-character label prefix that comes before
        // the dates.
        UtilUI.setTextColorAndStyle(duration, DensityUtil.getColorResId(R.color.lbl_name), 0,5, tv_act_duration, 1);


        tv_act_title.setText(topic.name);
        // A null ongoing becomes an empty string so the switch does not throw; that value, and any
        // code other than 0, 1 or 2, leaves tv_act's previous text unchanged.
        switch (topic.ongoing == null ? "" : topic.ongoing) {
            case "1":
                tv_act.setText("进行中");
                break;
            case "0":
                tv_act.setText("已结束");
                break;
            case "2":
                tv_act.setText("未开始");
                break;
        }


        // Theme detail links open the dedicated theme screen and return early; every other link
        // goes through the generic jump helper.
        cardAct.setOnClickListener(view -> {
            HnbAgent.onClickEvent("201033", null, "state", UtilStr.getAssessStateFlag(assessState), "url", topic.app_url);

            if (topic.app_url.contains("theme/detail")) {
                UtilUI.startAtTheme(mContext, topic.app_url);
                return;
            }
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, topic.app_url);
        });


        // The status label jumps straight to the same link, without the theme check or an
        // analytics event.
        tv_act.setOnClickListener(view -> {
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, topic.app_url);
        });
    }



    private void setRecommendTopic(List<HomeActivity.DataBean.TopicBean> topicList) {

        // Empty or null data returns without changing visibility, so the topic card keeps whatever
        // it showed before.
        if (topicList == null || topicList.size() == 0) return;

        if (headView == null) return;

        final HomeActivity.DataBean.TopicBean topic = topicList.get(0);

        CardView cardTopic = (CardView) headView.findViewById(R.id.cardTopic);
        UtilUI.handleCompatWithCardView(cardTopic);

        ImageView iv_topic = (ImageView) headView.findViewById(R.id.iv_topic);
        ShapeView tv_see = (ShapeView) headView.findViewById(R.id.tv_see);
        TextView tv_topic_title = (TextView) headView.findViewById(R.id.tv_topic_title);


        ImageLoadProxy.displayImageWithLoading(topic.img, iv_topic);
        tv_topic_title.setText(topic.title);
        // The card and the "see" button log the same event and open the same discussion page,
        // built from topic.id.
        cardTopic.setOnClickListener(view -> {
            HnbAgent.onClickEvent("201034", "state", UtilStr.getAssessStateFlag(assessState));
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.migrate-app.example/native/topicDiscuss/?id=" + topic.id + "&_is_return_refresh=1");
        });

        tv_see.setOnClickListener(view -> {
            HnbAgent.onClickEvent("201034", "state", UtilStr.getAssessStateFlag(assessState));
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.migrate-app.example/native/topicDiscuss/?id=" + topic.id + "&_is_return_refresh=1");
        });
    }


    /**
     * 获取评估结果
     */
    public void setAssessResult() {


        // Does nothing unless the container exists and is still attached to a parent.
        if (mStubView != null && mStubView.getParent() != null) {

            // Refresh path: a card is fetched only when the user's status label equals the fixed
            // text and the user has already assessed. Any other status clears the container. The
            // matching status without an assessment leaves the container untouched.
            if (refresh) {
                boolean userIsAssess = UtilStr.getUserIsAssess();
                String imStatus = UtilStr.getImStatusCHN(null);
                if ("想移民".equals(imStatus.trim())) {
                    if (userIsAssess) {
                        mStubView.removeAllViews();
                        getAssessResultList(View.inflate(mContext, R.layout.layout_home_assess_result, null));
                    }
                } else {
                    mStubView.removeAllViews();
                }
            } else {
                // Full rebuild: clear the container, then choose the result layout for WANT_IM_HAS
                // and the prompt layout for every other state.
                mStubView.removeAllViews();
                View inflaterView;
                if (assessState == AssessState.WANT_IM_HAS) {
                    inflaterView = View.inflate(mContext, R.layout.layout_home_assess_result, null);
                } else {
                    inflaterView = View.inflate(mContext, R.layout.layout_home_assess, null);
                }

                // States IMED (5) and IMING (4) leave the container empty.
                if (AssessState.IMED == assessState || AssessState.IMING == assessState) {
                    return;
                }
                if (assessState == AssessState.WANT_IM_UNKNOW || assessState == AssessState.WANT_IM_NO) {

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    mStubView.addView(inflaterView, layoutParams);

                    ImageView rIv_1 = (ImageView) inflaterView.findViewById(R.id.rIv_1);

                    // For example, state 2 (WANT_IM_NO) shows the go-assess icon and a tap starts
                    // the evaluation; state 3 shows the result icon and opens the result list, or
                    // the login screen if the user is signed out.
                    rIv_1.setImageResource(assessState == AssessState.WANT_IM_NO ? R.mipmap.icon_go_assess : R.mipmap.icon_assess_result);

                    rIv_1.setOnClickListener((View v) -> {
                        if (assessState == AssessState.WANT_IM_NO) {
                            HnbAgent.onClickEvent("201026", "state", UtilStr.getAssessStateFlag(assessState));
                            UtilUI.startEvaluate(mContext, null);
                        } else {
                            HnbAgent.onClickEvent("201022", "state", UtilStr.getAssessStateFlag(assessState));
                            if (UtilUI.userIsLogin()) {
                                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, AppConfig.URL_ASSESS_RESULT_LIST);
                            } else {
                                // The tag passed to login is the class's simple name with the
                                // digit 3 appended.
                                UtilUI.startAtLogin(mContext, AtAssessGuide.class.getSimpleName() + 3);
                            }
                        }
                    });
                } else if (assessState == AssessState.WANT_IM_HAS) {
                    // For WANT_IM_HAS the card is not added here; getAssessResultList adds it only
                    // after a successful reply.
                    getAssessResultList(inflaterView);
                }
            }
        }
    }


    /**
     * 获取评测结果
     */
    private void getAssessResultList(final View inflaterView) {
        String uid = UtilStr.getUserID();
        // With no user id or no view, nothing is requested and the container stays empty.
        if (TextUtils.isEmpty(uid) || inflaterView == null)
            return;

        HttpRequest postRequest = new HttpRequest("https://m.migrate-app.example/assess/getBestCase.html", new Callback<HttpResult<List<AssessResult.DataBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<AssessResult.DataBean>> response) {
                if (response != null) {
                    // State 0 counts as success. The card is attached before the list is checked,
                    // so an empty list leaves a card with no image and no listeners.
                    if (response.getState() == 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mStubView.addView(inflaterView, layoutParams);
                        CardView cardView = (CardView) inflaterView.findViewById(R.id.cardRoot);
                        TextView tvViewAll = (TextView) inflaterView.findViewById(R.id.tv_view_all);
                        ImageView ivbest_plan = (ImageView) inflaterView.findViewById(R.id.iv_best_plan);
                        TextView tvReAssess = (TextView) inflaterView.findViewById(R.id.tv_re_assess);

                        final List<AssessResult.DataBean> assessList = response.getData();

                        if (assessList != null && assessList.size() > 0) {
                            // Picks which result to show from the launch count. For example, count
                            // 7 with 3 results gives 7 % 3 = 1, the second result; count 0 gives
                            // index 0.
                            int temp = AgSP.getIntFromSP(mContext, AppConfig.APP_LAUNCH_COUNT, 0);
                            // 按启动次数轮换展示的方案
                            int index = temp == 0 ? temp : temp % assessList.size();

                            UtilUI.handleCompatWithCardView(cardView);

                            final AssessResult.DataBean assessData = assessList.get(index);

                            ivbest_plan.setOnClickListener(HomeRecyleHead.this);
                            tvReAssess.setOnClickListener(HomeRecyleHead.this);
                            tvViewAll.setOnClickListener(HomeRecyleHead.this);

                            ImageLoadProxy.displayImageWithLoading(assessData.app_img, ivbest_plan);

                            // A single listener switches on the view id. The card and the plan
                            // image open the chosen plan's url, "view all" opens the result list,
                            // and "re-assess" starts the evaluation.
                            View.OnClickListener assessListener = (View v) -> {
                                switch (v.getId()) {
                                    case R.id.cardRoot:
                                    case R.id.iv_best_plan:
                                        HnbAgent.onClickEvent("201024", "act_home_assess_B_show");
                                        JumpHelper.getInstance().dealWithJumpUrl(mContext, null, assessData.url);
                                        break;
                                    case R.id.tv_view_all:
                                        JumpHelper.getInstance().dealWithJumpUrl(mContext, null, AppConfig.URL_ASSESS_RESULT_LIST);
                                        HnbAgent.onClickEvent("201025", "state", UtilStr.getAssessStateFlag(assessState));
                                        break;
                                    case R.id.tv_re_assess:
                                        UtilUI.startEvaluate(mContext, null);
                                        HnbAgent.onClickEvent("201023", "state", UtilStr.getAssessStateFlag(assessState));
                                        break;
                                }
                            };
                            cardView.setOnClickListener(assessListener);
                            ivbest_plan.setOnClickListener(assessListener);
                            tvViewAll.setOnClickListener(assessListener);
                            tvReAssess.setOnClickListener(assessListener);
                        }
                    }
                }
            }

            @Override
            public void onError(HttpException httpError, HttpResult<List<AssessResult.DataBean>> errorResponse) {
                // On failure only a toast is shown; the container was cleared earlier, so it stays
                // empty.
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        });
        postRequest.addParam("uid", uid);
        postRequest.start();


    }

    /**
     * 专家列表
     */
    public void setExpertData() {

        // Runs only while the container is attached; it is always cleared before the state and
        // list checks, so either check leaves the section empty.
        if (home_expert != null && home_expert.getParent() != null) {

            home_expert.removeAllViews();

            if (AssessState.IMED == assessState || AssessState.IMING == assessState) return;

            if (!UtilStr.isListValid(specialistList)) {
                return;
            }

            View expert = View.inflate(mContext, R.layout.home_recommand_expert, null);
            RecyclerView rcv_expert = (RecyclerView) expert.findViewById(R.id.rcv_expert);
            TextView tv_all_expert = (TextView) expert.findViewById(R.id.tv_all_expert);
            tv_all_expert.setOnClickListener(view -> {
                HnbAgent.onClickEvent("201030", "state", UtilStr.getAssessStateFlag(assessState));
                UtilUI.startActivity(mContext, AtExpertList.class);
            });
            if (rcv_expert != null) {
                rcv_expert.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rcv_expert.setItemAnimator(new DefaultItemAnimator());

                // 末尾追加"更多"项
                if (!"more".equals(specialistList.get(specialistList.size() - 1).specialID)) {
                    specialistList.add(new HomeActivity.DataBean.SpecialistBean("more"));
                }
                rcv_expert.setAdapter(new AdHomeBase(mContext, 0, specialistList));
            }
            // Match-parent width lets the horizontal list span the container.
            expert.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            home_expert.addView(expert);
        }
    }

    private void setNewsMarquee(final List<HomeBanner.DataBean.FlashListBean> flashListBeanList) {
        // Empty or null input returns early and keeps whatever the marquee was showing.
        if (flashListBeanList == null || flashListBeanList.size() == 0) return;
        List<String> info = new ArrayList<String>();
        for (HomeBanner.DataBean.FlashListBean bean : flashListBeanList) {
            info.add(bean.title);
        }
        marqueeView.startWithList(info);
        // Every item opens the same news flash screen, whatever position was tapped.
        marqueeView.setOnItemClickListener((position, view) -> {
            HnbAgent.onClickEvent("201021", "state", UtilStr.getAssessStateFlag(assessState));
            UtilUI.startActivity(mContext, AtNewsFlash.class);
        });
    }


    private void initView() {
    }

    /**
     * ButterKnife routes the three "view all" links here. Notable and theme open the same screen,
     * told apart by the extra "daka" or "xb".
     */
    @Override
    @OnClick({R.id.tv_all_class, R.id.tv_all_notable, R.id.tv_all_theme})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_class:
                UtilUI.startActivity(mContext, AtClassRoom.class);
                HnbAgent.onClickEvent("201050", "act_home_class_all", "state", UtilStr.getAssessStateFlag(assessState), "url", "原生页面");
                break;
            case R.id.tv_all_notable:
                HnbAgent.onClickEvent("201036", "state", UtilStr.getAssessStateFlag(assessState));
                UtilUI.startActivity(mContext, AtDakaTalk.class, "daka");
                break;
            case R.id.tv_all_theme:
                HnbAgent.onClickEvent("201038", "state", UtilStr.getAssessStateFlag(assessState));
                UtilUI.startActivity(mContext, AtDakaTalk.class, "xb");
                break;
        }
    }


    @Override
    public void onItemClcik(HomeMenuListEntity bean) {
    }


    public void setCategoryData(List<ServiceEntity.DataBean.IconHomeBean.ListBeanX> functionItem) {
        // Shows at most the first four items plus an "all" entry. For example, six items give four
        // icons plus "all", five in total; two items give three.
        if (functionItem == null || functionItem.size() == 0) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ll_category_1.setLayoutParams(params);
        // The padding values are raw pixels, not dp.
        ll_category_1.setPadding(0, 20, 0, 20);

        List<ServiceEntity.DataBean.IconHomeBean.ListBeanX> service;
        if (functionItem.size() > 4) {
            service = functionItem.subList(0, 4);
        } else {
            service = functionItem;
        }
        service.add(new ServiceEntity.DataBean.IconHomeBean.ListBeanX(null, "全部", "www.migrate-app.example?_is_jump_native=1&_jump_native_obj=allservice"));
        if (mAdapter == null) {
            mAdapter = new AdHorScrollView(mContext, this);
        }
        // Maps each service item onto the menu entity the horizontal adapter expects, copying
        // name, image and url.
        ArrayList<HomeMenuListEntity> items = new ArrayList<>();
        for (ServiceEntity.DataBean.IconHomeBean.ListBeanX bean : service) {
            HomeMenuListEntity entity = new HomeMenuListEntity();
            entity.setName(bean.name);
            entity.setImg(bean.img);
            entity.setUrl(bean.url);
            items.add(entity);
        }
        mAdapter.setData(items);
        hsv_category.initDatas(mAdapter);
    }

    /**
     * String keys for function jump targets. ALLSERVICE matches the value of the jump-object
     * parameter in the "all" entry's url.
     */
    public @interface functionType {
        String ALLSERVICE = "allservice";
        String DEFAULT = "default";
        String BANK = "overseabanknewact";
        String THIRDSERVICE = "xiechengservice";
        String COMPANY = "overseacompanyrgt";
        String ACTIVIE = "activity";
        String PROJECT = "project";
        String HOUSE = "house";
        String VISA = "visa";
        String IMASSESS = "imassess";
        String BAIKE = "baike";
        String BIA = "bia";
    }

    /**
     * Integer codes 1 to 5 that assessState holds; the annotation serves only as a holder for the
     * constants.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AssessState {
        int WANT_IM_HAS = 1;
        int WANT_IM_NO = 2;
        int WANT_IM_UNKNOW = 3;
        int IMING = 4;
        int IMED = 5;
    }

    /**
     * Disables pull-to-refresh while the category row moves sideways and re-enables it on up or
     * cancel. Returning false lets the scroll view still handle the touch. Call this after
     * construction, once hsv_category is bound.
     */
    public void bindSwipeRefreshTouch(final SuperSwipeRefreshLayout swipeRefreshLayout) {
        hsv_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // 横向滑动分类时禁用下拉刷新
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                    default:
                        break;
                }

                return false;
            }
        });
    }

    public void dealwithFunctionJump(ServiceEntity.DataBean.IconHomeBean.ListBeanX bean) {
        // Navigates first and then logs. The "all" entry's url records event 201015; every other
        // url records 201011 together with that url.
        String url = bean.url;
        JumpHelper.getInstance().dealWithJumpUrl(mContext, null, url);
        if (url.equals("www.migrate-app.example?_is_jump_native=1&_jump_native_obj=allservice")) {
            HnbAgent.onClickEvent("201015");
        } else {
            HnbAgent.onClickEvent("201011", "f_url", url);
        }

    }
}
