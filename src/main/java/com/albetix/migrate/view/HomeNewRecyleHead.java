/*
 * Builds the home list's header view and fills its sections from data the host passes in. The
 * constructor inflates one layout, binds its views with ButterKnife and runs initView, which sizes
 * the consultant card from the screen width, adds the two plan tabs, hides the plan section and
 * sets up the hot-project grid. After that, each public setter shows or hides one section and
 * wires its clicks: the plan pager, hot projects, the single matched consultant or the expert
 * carousel, classroom cards, stories and the category strip. Clicks open activities, hand urls to
 * JumpHelper or report click events. setMatchSpecial and setExpertData both set the consultant
 * card's visibility, so the one called last decides whether it shows.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AboutLessonDetailActivity;
import com.albetix.migrate.activity.home.ClassRoomActivity;
import com.albetix.migrate.activity.home.ExpertActivity;
import com.albetix.migrate.activity.home.ImmigrantInformationActivity;
import com.albetix.migrate.activity.home.NewImmigrantStoryActivity;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.activity.project.AtProject;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.adapter.ViewAdapter;
import com.albetix.migrate.adapter.home.AdBanner;
import com.albetix.migrate.adapter.home.AdHorScrollView;
import com.albetix.migrate.adapter.home.HomeHotProAdapter;
import com.albetix.migrate.adapter.home.HomeStoryAdapter;
import com.albetix.migrate.fragment.FragHotActivity;
import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.model.HotProEntity;
import com.albetix.migrate.model.IMInfoBase;
import com.albetix.migrate.model.PlanEntity;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.model.StoryEntity;
import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.model.newhome.BannerEntity;
import com.albetix.migrate.model.newhome.HomeEntity;
import com.albetix.migrate.model.newhome.HomeMenuListEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.hnb3D.HnbCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnb3D.Loader;
import com.albetix.migrate.view.hnb3D.ViewClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewItemClickCallBack;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeNewRecyleHead implements AdHorScrollView.OnItemClickListener, View.OnClickListener {
    AdBanner mBannerAdapter;
    /**
     * Created on the first non-empty setCategoryData call and reused after that; later calls only
     * give it new data.
     */
    AdHorScrollView mAdapter;

    Animation animation;
    private Activity mContext;
    @BindView(R.id.cardViewPager)
    HnbCardViewPager cardViewPager;
    @BindView(R.id.expertViewPager)
    HnbItem3DViewPager expertVp;
    @BindView(R.id.story_recyclerView)
    RecyclerView storyRecyclerView;
    @BindView(R.id.margin_layout)
    View marginLayout;
    @BindView(R.id.expertLayout)
    LinearLayout expertLayout;
    @BindView(R.id.storyLayout)
    LinearLayout storyLayout;
    @BindView(R.id.home_expert)
    LinearLayout home_expert;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.frame_icon)
    ImageView frameIcon;
    @BindView(R.id.plan_btn)
    TextView planBtn;
    @BindView(R.id.plan_layout)
    FrameLayout planLayout;
    @BindView(R.id.hotProjectRecyclerView)
    RecyclerView hotProRView;
    @BindView(R.id.more_hotPro)
    TextView more_hotPro;
    @BindView(R.id.hotProjectLayout)
    LinearLayout hotProjectLayout;
    @BindView(R.id.ll_exclusive_consultant)
    LinearLayout ll_exclusive_consultant;
    /**
     * The story list last passed to setStory; the shared story listener indexes into it by adapter
     * position, so it must hold the rows the adapter shows.
     */
    private ArrayList<StoryEntity> mList;
    @BindView(R.id.iv_exclusive_consultant_bg)
    ImageView iv_exclusive_consultant_bg;
    @BindView(R.id.iv_exclusive_consultant_image)
    ImageView iv_exclusive_consultant_image;
    @BindView(R.id.tv_exclusive_consultant_consult)
    TextView tv_exclusive_consultant_consult;
    @BindView(R.id.tv_exclusive_consultant_name)
    TextView tv_exclusive_consultant_name;
    @BindView(R.id.tv_exclusive_consultant_location)
    TextView tv_exclusive_consultant_location;
    @BindView(R.id.tv_exclusive_consultant_title)
    TextView tv_exclusive_consultant_title;
    @BindView(R.id.tv_exclusive_consultant_des)
    TextView tv_exclusive_consultant_des;

    /**
     * Root of item_new_header_home, inflated without a parent; the host gets it through
     * getHeadView and places it itself.
     */
    View headView;
    private ImageView headerBg;
    private HomeStoryAdapter storyAdapter;
    @BindView(R.id.viewP_layout)
    LinearLayout viewP_Layout;
    /**
     * Only read in onClick, where UtilStr.getAssessStateFlag turns it into the "state" value of
     * two click events.
     */
    private int assessState;
    public float ratio = 2.17f;
    /**
     * Replaced by a new ViewPager on each visible setViewPager call; the tab listener and the plan
     * button read this field, so they act on the newest pager.
     */
    ViewPager adViewPager;
    /**
     * Kept so the next setViewPager call can detach it; otherwise listeners holding older plan
     * lists would stay on the tab layout and keep firing.
     */
    private XTabLayout.OnTabSelectedListener planTabListener;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.hsv_category)
    HnbHorScrollView hsv_category;
    HomeHotProAdapter hotProAdater;
    /**
     * Set only by setHotPro; the grid's item-click handler reads this field, so positions index
     * into the latest list.
     */
    ArrayList<HotProEntity> hotProEntity;
    ArrayList<View> dotView = new ArrayList<>();
    @BindView(R.id.ll_category_1)
    LinearLayout ll_category_1;

    /**
     * Inflation and binding must come before initView, because initView works on the bound fields.
     */
    public HomeNewRecyleHead(Activity context, int assessState) {
        this.mContext = context;
        this.assessState = assessState;
        headView = LayoutInflater.from(context).inflate(R.layout.item_new_header_home, null);
        // Binds every @BindView field and the @OnClick handler against the inflated header, not
        // against the activity.
        ButterKnife.bind(HomeNewRecyleHead.this, headView);
        initView();
    }

    /**
     * Same setup as the other constructor, also keeping the given header background view.
     */
    public HomeNewRecyleHead(Activity context, int assessState, ImageView headerBg) {
        this.mContext = context;
        this.assessState = assessState;
        this.headerBg = headerBg;
        headView = LayoutInflater.from(context).inflate(R.layout.item_new_header_home, null);
        ButterKnife.bind(HomeNewRecyleHead.this, headView);
        initView();
    }

    private void initView() {


        // Usable card width is the screen width less 30dp, and every size below scales from a
        // 345-unit-wide design; e.g. on a 1080px screen where dip2px(30) gives 90, screenWidth is
        // 990.
        int screenWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(30);
        ConstraintLayout.LayoutParams bgParam = (ConstraintLayout.LayoutParams) iv_exclusive_consultant_bg
                .getLayoutParams();
        // Integer math, multiplying before dividing to keep precision: 990 * 201 / 345 = 576 px
        // high.
        bgParam.height = screenWidth * 201 / 345;
        iv_exclusive_consultant_bg.setLayoutParams(bgParam);

        ConstraintLayout.LayoutParams imgParam = (ConstraintLayout.LayoutParams) iv_exclusive_consultant_image
                .getLayoutParams();
        imgParam.width = screenWidth * 127 / 345;
        // Height comes from the computed width to keep a 127:214 shape: width 990 * 127 / 345 =
        // 364, height 364 * 214 / 127 = 613.
        imgParam.height = imgParam.width * 214 / 127;
        iv_exclusive_consultant_image.setLayoutParams(imgParam);

        ConstraintLayout.LayoutParams mainParam = (ConstraintLayout.LayoutParams) tv_exclusive_consultant_consult
                .getLayoutParams();
        int oh = 34;
        int ow = 123;
        mainParam.width = screenWidth * ow / 345;
        // Width 990 * 123 / 345 = 352, then height 352 * 34 / 123 = 97, keeping the button at
        // 123:34.
        mainParam.height = mainParam.width * oh / ow;
        tv_exclusive_consultant_consult.setLayoutParams(mainParam);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#6E93F1"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#D7D9E2"));

        // Exactly two tabs; setViewPager and both listeners treat index 0 as the assessment tab
        // and index 1 as the plan tab.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.getTabAt(0).setText(mContext.getResources().getString(R.string.immigrant_pg));
        tabLayout.getTabAt(1).setText(mContext.getString(R.string.my_plan));

        // The plan section starts hidden until the host calls setViewPager with isViewVisible set
        // to true.
        setViewPager(null, false);
        // The grid and its adapter are created once, with the data still null; rows arrive later
        // through setHotPro.
        initHotPro();
    }

    public View getHeadView() {
        return headView;
    }

    /**
     * A null list returns early; any other list goes to setBannerData.
     */
    public void setHomeBannerData(ArrayList<BannerEntity> banerData, boolean isDefault) {
        if (banerData == null) {
            return;
        }
        setBannerData(banerData);
    }

    /**
     * When not visible, this only hides the section. Otherwise it rebuilds the pager from scratch
     * on every call: page 0 is always the assessment page, then one page per plan, or one
     * placeholder page when there are none. So a list of n plans gives n + 1 pages, and no plans
     * gives 2.
     */
    public void setViewPager(final ArrayList<PlanEntity> list, boolean isViewVisible) {
        if (!isViewVisible) {
            planLayout.setVisibility(View.GONE);
            return;
        } else {
            planLayout.setVisibility(View.VISIBLE);
            // Clears the pager from the previous call so repeated calls don't stack pagers in the
            // container.
            viewP_Layout.removeAllViews();

            final ArrayList<View> viewList = new ArrayList<>();
            View firstView = LayoutInflater.from(mContext).inflate(R.layout.viewpager_assess, null);
            viewList.add(firstView);
            if (list != null && list.size() > 0) {
                // At this point the listener from any previous call is still attached, and it is
                // the one that reacts to this select.
                tabLayout.getTabAt(1).select();
                for (int i = 0; i < list.size(); i++) {
                    View myPlanView = LayoutInflater.from(mContext).inflate(R.layout.viewpager_myplan2, null);
                    ImageLoader.getInstance().displayImage(list.get(i).getIcon(),
                            (ImageView) myPlanView.findViewById(R.id.icon), Loader.MyDisplayImageOptions(360));
                    ((TextView) myPlanView.findViewById(R.id.title)).setText(list.get(i).getName());
                    ((TextView) myPlanView.findViewById(R.id.desc)).setText(list.get(i).getRecommend());
                    TextView item_index = (TextView) myPlanView.findViewById(R.id.item_index);
                    // Shows the page counter as two colored parts; e.g. the second of three plans
                    // reads "2/" in grey followed by "3" in dark grey.
                    item_index.setText(Html.fromHtml("<font color='#999999'>" + (i + 1) + "/</font><font color='#333333'>" + list.size() + "</font>"));
                    // Only the first plan carries the best_plan badge.
                    if (i == 0) {
                        myPlanView.findViewById(R.id.best_plan).setVisibility(View.VISIBLE);
                    } else {
                        myPlanView.findViewById(R.id.best_plan).setVisibility(View.GONE);
                    }
                    // The tag is the list index, not the pager position (which is one higher
                    // because of the assessment page); the click handler reads it back to find the
                    // plan's url.
                    myPlanView.setTag(i);
                    myPlanView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = list.get((Integer) v.getTag()).getUrl();
                            // A null or blank url makes the tap do nothing.
                            if ((tag != null) && !"".equals(tag.trim())) {
                                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, new String[]{tag});

                            }
                        }
                    });
                    viewList.add(myPlanView);
                }
            } else {
                // With no plans, a single placeholder page stands at position 1, so the plan tab
                // still has a page to show.
                View myPlanView = LayoutInflater.from(mContext).inflate(R.layout.viewpager_myplan, null);
                viewList.add(myPlanView);
            }
            adViewPager = new ViewPager(mContext);
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Full display width and a fixed height of 100dp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels, DensityUtil.dp2px(100));
            adViewPager.setLayoutParams(params);
            viewP_Layout.addView(adViewPager);

            ViewAdapter adapter = new ViewAdapter(viewList);
            adViewPager.setAdapter(adapter);

            adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The assessment page selects tab 0 and shows the "assess now" text. Any other
                    // page selects tab 1.
                    if (position == 0 || list == null || list.size() < 0) {

                        tabLayout.getTabAt(0).select();
                        frameIcon.setVisibility(View.VISIBLE);
                        planBtn.setText(mContext.getResources().getString(R.string.assess_now));
                    } else {
                        tabLayout.getTabAt(1).select();
                        // Plan pages show the "watch all" text, while the placeholder page hides
                        // the icon and shows the dz_plan text.
                        if (list != null && list.size() > 0) {
                            frameIcon.setVisibility(View.VISIBLE);
                            planBtn.setText(mContext.getResources().getString(R.string.watch_all));
                        } else {
                            frameIcon.setVisibility(View.INVISIBLE);
                            planBtn.setText(mContext.getResources().getString(R.string.dz_plan));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Detaches the previous call's listener so that only the one holding the current list
            // remains.
            if (planTabListener != null) {
                tabLayout.removeOnTabSelectedListener(planTabListener);
            }
            planTabListener = new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Choosing tab 1 always goes to pager position 1, which is the first plan or
                    // the placeholder, not the plan last viewed.
                    if (tab.getPosition() == 0) {
                        adViewPager.setCurrentItem(0);
                        frameIcon.setVisibility(View.VISIBLE);
                        planBtn.setText(mContext.getResources().getString(R.string.assess_now));
                    } else {
                        adViewPager.setCurrentItem(1);
                        if (list != null && list.size() > 0) {
                            planBtn.setText(mContext.getResources().getString(R.string.watch_all));
                        } else {
                            frameIcon.setVisibility(View.INVISIBLE);
                            planBtn.setText(mContext.getResources().getString(R.string.dz_plan));
                        }
                    }
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {
                }
            };
            tabLayout.addOnTabSelectedListener(planTabListener);

            // Opens on the first plan when plans exist, otherwise on the assessment page, with the
            // matching tab and button text.
            if ((list != null) && (list.size() > 0)) {
                adViewPager.setCurrentItem(1);
                tabLayout.getTabAt(1).select();
                planBtn.setText(mContext.getResources().getString(R.string.watch_all));
            } else {
                adViewPager.setCurrentItem(0);
                tabLayout.getTabAt(0).select();
                planBtn.setText(mContext.getResources().getString(R.string.assess_now));
            }

            planBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the assessment page, or with a null list, the button starts the
                    // evaluation. On a plan page with plans it opens the assessment result list in
                    // the default web view. With an empty list it also starts the evaluation.
                    if ((adViewPager.getCurrentItem() == 0) || (list == null)
                            || (list.size() < 0)) {
                        UtilUI.startEvaluate(mContext, null);
                    } else {
                        if ((list != null) && (list.size() > 0)) {
                            UtilUI.startActivityNoFinish(mContext,
                                    AtWebViewDefault.class, new String[]{AppConfig.URL_ASSESS_RESULT_LIST, "", "default"});
                        } else {
                            UtilUI.startEvaluate(mContext, null);
                        }
                    }
                }
            });
        }
    }

    private void initHotPro() {
        // Two columns, with a spacing decoration built from 12dp.
        hotProRView.setLayoutManager(new GridLayoutManager(mContext, 2));
        hotProRView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(12)));
        hotProAdater = new HomeHotProAdapter(hotProEntity, mContext);
        hotProRView.setAdapter(hotProAdater);
        // A tap jumps to the project url and reports the url and the project id, the id going in
        // the report's pos field; both come from the hotProEntity field as it stands at tap time.
        hotProRView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                JumpHelper.getInstance().dealWithJumpUrl(mContext,
                        null, new String[]{hotProEntity.get(position).getUrl()});

                ReportDCEntity report = new ReportDCEntity();
                report.setUrl(hotProEntity.get(position).getUrl());
                report.setPos(hotProEntity.get(position).getProject_id());
                HnbDCAgent.onNewClickEvent(
                        "100", "260003",
                        "0", mContext.getLocalClassName(), report);
            }
        });
        // "More" opens the full project list and logs its own click event.
        more_hotPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilUI.startActivity(mContext, AtProject.class, new String[]{});
                HnbDCAgent.onNewClickEvent(
                        "100", "260004",
                        "0", mContext.getLocalClassName());
            }
        });
    }

    /**
     * The section shows only for a non-empty list; a null or empty one hides it, and the adapter
     * still receives the same value.
     */
    public void setHotPro(ArrayList<HotProEntity> hotProEntity) {
        this.hotProEntity = hotProEntity;
        if (hotProEntity != null && hotProEntity.size() > 0) {
            hotProjectLayout.setVisibility(View.VISIBLE);
        } else {
            hotProjectLayout.setVisibility(View.GONE);
        }
        if (hotProAdater != null) {
            hotProAdater.setNewData(hotProEntity);
        }
    }

    /**
     * Only the first match is used. It replaces the expert carousel with the consultant card. An
     * empty or null list hides only the card and leaves the carousel's visibility as it was.
     */
    public void setMatchSpecial(ArrayList<HomeEntity.MatchSpecial> list) {
        if (list != null && list.size() > 0) {
            final HomeEntity.MatchSpecial expert = list.get(0);
            expertVp.setVisibility(View.GONE);
            expertLayout.setVisibility(View.GONE);
            ll_exclusive_consultant.setVisibility(View.VISIBLE);
            ImageLoadProxy.loadCornerImage(iv_exclusive_consultant_image, expert.getF_head_img_big(), 0);
            tv_exclusive_consultant_name.setText(expert.getChatName());
            tv_exclusive_consultant_location.setText(expert.getLocation());
            tv_exclusive_consultant_title.setText(expert.getF_title());
            tv_exclusive_consultant_des.setText(expert.getIntroduction());
            tv_exclusive_consultant_consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users get the consult dialog; others go to login, which is given
                    // AtExpertList's simple name.
                    if (UtilUI.userIsLogin()) {
                        showConsultButton(v, expert);
                    } else {
                        UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());
                    }
                }
            });
        } else {
            ll_exclusive_consultant.setVisibility(View.GONE);
        }
    }

    /**
     * A null view does nothing; otherwise the button is animated and the expert consult dialog
     * opens for that view and info.
     */
    private void showConsultButton(View v, IMInfoBase info) {
        if (v != null) {
            DialogFactory.setConsultButtonAnim(v);
            DialogFactory.getExpertConsultDialog(mContext, v, false, info);
        }
    }

    /**
     * Always hides the consultant card first, so calling this after setMatchSpecial removes the
     * card. The carousel shows only for a non-empty list.
     */
    public void setExpertData(ArrayList<ExpertEntity> arrayList) {
        ll_exclusive_consultant.setVisibility(View.GONE);
        if (arrayList != null && arrayList.size() > 0) {
            expertVp.setVisibility(View.VISIBLE);
            expertLayout.setVisibility(View.VISIBLE);
            expertVp.setViewPagerSource(arrayList, new ViewItemClickCallBack() {
                @Override
                public void click(ExpertEntity homeEntity, ImageView expertHead) {
                    if (UtilUI.userIsLogin()) {
                        // The dialog is anchored to the whole carousel, not to the tapped head
                        // image.
                        showConsultButton(expertVp, homeEntity);
                    } else {
                        UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());
                    }
                }
            }, false);
        } else {
            expertVp.setVisibility(View.GONE);
            expertLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The list must not be null, since size() is called on it. An empty list hides the section but
     * is still passed to the card pager.
     */
    public void setAreaClassRoom(ArrayList<AreaClassRoomEntity> list) {
        if (list.size() <= 0) {
            ll_class.setVisibility(View.GONE);
        } else {
            ll_class.setVisibility(View.VISIBLE);
        }

        cardViewPager.setViewPagerSource(list, new ViewClickCallBack() {
            @Override
            public void click(AreaClassRoomEntity homeEntity) {

                // Logged-in users open the lesson detail by the card's id; others get the
                // verification dialog.
                if (UtilUI.userIsLogin()) {
                    UtilUI.startActivityClassDetail(mContext, AboutLessonDetailActivity.class, homeEntity.getId());
                } else {
                    new UVerify().showDialog(mContext, "default", null);
                }
            }
        }, false);
    }

    /**
     * Each non-empty call creates a new layout manager and adapter. Removing the shared listener
     * before adding it keeps exactly one registration across repeated calls.
     */
    public void setStory(ArrayList<StoryEntity> mList) {
        this.mList = mList;
        if (mList != null && mList.size() > 0) {
            storyRecyclerView.setVisibility(View.VISIBLE);
            storyLayout.setVisibility(View.VISIBLE);

            storyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            storyAdapter = new HomeStoryAdapter(0, mList);
            storyRecyclerView.setAdapter(storyAdapter);

            storyRecyclerView.removeOnItemTouchListener(listener);
            storyRecyclerView.addOnItemTouchListener(listener);
        } else {
            storyRecyclerView.setVisibility(View.GONE);
            storyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves every setStory call. The position is reported 1-based, e.g. the third
     * story sends "3", and it also indexes mList for the theme id, which is sent under the "url"
     * key.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            HnbAgent.onClickEvent("201072", "pos", (position + 1) + "", "url", mList.get(position).getTheme_id());
            UtilUI.startAtTheme(mContext, new String[]{mList.get(position).getTheme_id()});
        }
    };

    private void setBannerData(ArrayList<BannerEntity> banerData) {
    }

    // Pull-to-refresh is disabled while the category strip is being dragged horizontally.
    public void bindSwipeRefreshTouch(
            final SuperSwipeRefreshLayout swipeRefreshLayout) {
        // Returning false leaves the strip's own scrolling intact. Refresh is enabled again on
        // ACTION_UP and on ACTION_CANCEL, so a cancelled drag does not leave it disabled.
        hsv_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * A null or empty list hides the strip. Otherwise the strip gets wrap-content FrameLayout
     * params and 20px of top and bottom padding, and the adapter is filled and handed to the
     * strip.
     */
    public void setCategoryData(ArrayList<HomeMenuListEntity> categoryData, boolean isDefault) {

        if (categoryData == null || categoryData.size() == 0) {
            ll_category_1.setVisibility(View.GONE);
        } else {
            ll_category_1.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ll_category_1.setLayoutParams(param);
            ll_category_1.setPadding(0, 20, 0, 20);
            // The extra entry is appended to a copy of the caller's list, after the data rows. It
            // reaches the all-services branch in dealwithFunctionJump.
            if (isDefault) {
                // Copying first also means repeated calls with the same list don't keep adding the
                // extra entry to it.
                categoryData = new ArrayList<HomeMenuListEntity>(categoryData);
                HomeMenuListEntity entity = new HomeMenuListEntity();
                entity.setName("全部");
                entity.setImg("location");
                entity.setUrl("www.migrate-app.example?_is_jump_native=1&_jump_native_obj=allservice");
                categoryData.add(entity);
            }
            // The adapter is reused, but initDatas is called on every data change so the strip
            // rebuilds from it.
            if (mAdapter == null) {
                mAdapter = new AdHorScrollView(mContext, this);
            }
            mAdapter.setData(categoryData);
            hsv_category.initDatas(mAdapter);
        }

    }


    @Override
    public void onItemClcik(HomeMenuListEntity entity) {
        // Category taps, including the extra "all" entry, all go through dealwithFunctionJump.
        dealwithFunctionJump(entity);
    }

    @OnClick({R.id.tv_all_class, R.id.tv_all_theme, R.id.more_expert, R.id.tv_all_notable})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_expert:
                UtilUI.startActivity(mContext, ExpertActivity.class, new String[]{});
                break;
            case R.id.tv_all_class:
                UtilUI.startActivity(mContext, ClassRoomActivity.class, new String[]{});
                break;
            case R.id.tv_all_theme:
                // The theme and notable-story links report the current assessment-state flag
                // before opening their lists.
                HnbAgent.onClickEvent("201061", "state", UtilStr.getAssessStateFlag(assessState));
                UtilUI.startActivity(mContext, ImmigrantInformationActivity.class, new String[]{});
                break;
            case R.id.tv_all_notable:
                HnbAgent.onClickEvent("201071", "state", UtilStr.getAssessStateFlag(assessState));
                UtilUI.startActivity(mContext, NewImmigrantStoryActivity.class, new String[]{});
                break;
            default:
                break;
        }
    }

    /**
     * Entity name and url must not be null, since equals is called on them. An entity with the
     * literal hot-activity name logs two click events and opens FragHotActivity. Any other
     * entity's url goes to JumpHelper, and the all-services url logs event 201015 while other urls
     * log 201011 with the url.
     */
    public void dealwithFunctionJump(HomeMenuListEntity entity) {
        if (entity.getName().equals("热门活动")) {
            ReportDCEntity report = new ReportDCEntity();
            report.setUrl(entity.getUrl());
            HnbDCAgent.onNewClickEvent(
                    "300", "230001",
                    "0", mContext.getLocalClassName(), report);
            HnbDCAgent.onNewClickEvent("100", "201140",
                    "0", mContext.getLocalClassName());
            UtilUI.startActivity(mContext, FragHotActivity.class, new String[]{});
        } else {
            String url = entity.getUrl();
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, new String[]{url});
            if(url.equals("www.migrate-app.example?_is_jump_native=1&_jump_native_obj=allservice")){
                HnbAgent.onClickEvent("201015");
            }else{
                HnbAgent.onClickEvent("201011","f_url",url);
            }
        }
    }

    /**
     * Groups the five assessment-state int constants, 1 to 5, as fields of an annotation type kept
     * at runtime.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AssessState {
        int WANT_IM_HAS = 1;
        int WANT_IM_NO = 2;
        int WANT_IM_UNKNOW = 3;
        int IMING = 4;
        int IMED = 5;

    }
}
