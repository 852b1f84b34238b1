/*
 * Builds and fills the header of a house-listing home screen: the constructor inflates one layout,
 * binds its views with ButterKnife and sizes the consultant card from the screen width, and
 * getHeadView hands the result to the caller. Each setter (categories, hot countries, price and
 * rent pagers, experts, classes, overseas papers, news) fills or hides one section from data the
 * caller supplies. Click handlers start an activity, open a URL through JumpHelper, or ask the
 * user to log in. The card filled by setMatchSpecial and the pager filled by setTJ hide each
 * other, so the later call decides which one shows. State kept across calls includes lazily
 * created adapters, the news list, the plan URL and the banner animation.
 */
package com.albetix.migrate.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AboutLessonDetailActivity;
import com.albetix.migrate.activity.home.HouseClassListActivity;
import com.albetix.migrate.activity.home.HouseExpertActivity;
import com.albetix.migrate.activity.home.MapSearchHouseActivity;
import com.albetix.migrate.activity.home.PDFActivity;
import com.albetix.migrate.activity.home.WhitePagerActivity;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.activity.theme.HotBuyHouseThemeActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.adapter.home.AdHouseHorScrollView;
import com.albetix.migrate.adapter.home.HomeHotCountryListAdapter;
import com.albetix.migrate.adapter.home.HouseNewsAdapter;
import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.model.HotCountryEntity;
import com.albetix.migrate.model.HouseBannerEntity;
import com.albetix.migrate.model.HouseMenuEntity;
import com.albetix.migrate.model.HousePriceEntity;
import com.albetix.migrate.model.HouseThemeEntity;
import com.albetix.migrate.model.IMInfoBase;
import com.albetix.migrate.model.NewsEntity;
import com.albetix.migrate.model.WhitePagerEntity;
import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.model.newhome.HomeEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.hnb3D.HnbHouseCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnb3D.HnbItemHouseViewPager;
import com.albetix.migrate.view.hnb3D.ViewClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewHouseOverseaItemClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewItemClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewItemHouseClickCallBack;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click target for the category strip adapter, through onItemClcik, and for the
 * ButterKnife-bound buttons, through onClick.
 */
public class HomeHouseHead implements AdHouseHorScrollView.OnItemClickListener, View.OnClickListener {
    View headView;
    private Activity mContext;
    @BindView(R.id.iv_housebanner_float)
    ImageView iv_houseBanner_float;
    @BindView(R.id.hsv_category)
    HnbHorScrollView hsv_category;//banner下的模块
    @BindView(R.id.ll_category_1)
    LinearLayout ll_category_1;//banner下的模块
    @BindView(R.id.ll_aborad_homeownership_layout)
    LinearLayout ll_aborad_homeownership_layout;

    /**
     * ButterKnife routes only the ids listed in the annotation here. Each case starts one screen,
     * some after logging a click with HnbDCAgent, and an unmatched id falls to default and does
     * nothing.
     */
    @OnClick({R.id.watch_more_expert, R.id.plan_layout, R.id.more_high_rent, R.id.more_100_house, R.id.area_tz_class,
            R.id.method_one, R.id.method_two, R.id.method_three,
            R.id.method_four, R.id.method_five, R.id.method_six, R.id.tv_more_aborad_homeownership})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.theme_right_top_img:
                if (themeList.size() > 1) {
                    UtilUI.startActivity(mContext, HotBuyHouseThemeActivity.class, themeList.get(1).getF_id());
                }
                break;
            case R.id.theme_right_bottom_img:
                if (themeList.size() > 2) {
                    UtilUI.startActivity(mContext, HotBuyHouseThemeActivity.class, themeList.get(2).getF_id());
                }
                break;
            case R.id.watch_more_expert:
                // Click event 220004 is logged before the expert list opens; 220006 and 220007
                // follow the same pattern for the class list and the plan page.
                HnbDCAgent.onNewClickEvent("400", "220004", "0", mContext.getLocalClassName());
                UtilUI.startActivity(mContext, HouseExpertActivity.class);
                break;
            //房产计划表
            case R.id.plan_layout:
                // When the stored value is not blank it becomes a query string such as
                // "?hnb_user_id=42"; a blank value stays as it was read.
                String hnb_id = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
                if (null != hnb_id && !hnb_id.trim().equals("")) {
                    hnb_id = "?hnb_user_id=" + hnb_id;
                }
                HnbDCAgent.onNewClickEvent("400", "220007", "0", mContext.getLocalClassName());
                // The id suffix is appended only when planWebUrl, set through setPlan, contains
                // "Result"; otherwise the plan URL opens unchanged.
                UtilUI.startActivity(mContext, FullScreenWebView.class,
                        planWebUrl.contains("Result") ? planWebUrl + hnb_id : planWebUrl);
                break;
            case R.id.more_high_rent:
                // Both "more" links go through JumpHelper to the same new-house page and differ
                // only in the query: order=2 here and price=1 below.
                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.portal.example/overseas/NewHouse?_is_show_native_top_menu=0&order=2");
                break;
            case R.id.more_100_house:
                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.portal.example/overseas/NewHouse?_is_show_native_top_menu=0&price=1");
                break;
            case R.id.area_tz_class:
                HnbDCAgent.onNewClickEvent("400", "220006", "0", mContext.getLocalClassName());
                UtilUI.startActivity(mContext, HouseClassListActivity.class);
                break;
            // Each of the six method buttons opens the theme at its own position in methodThemeId,
            // so method_one uses index 0 and method_six uses index 5.
            case R.id.method_one:
                UtilUI.startAtTheme(mContext, methodThemeId[0]);
                break;
            case R.id.method_two:
                UtilUI.startAtTheme(mContext, methodThemeId[1]);
                break;
            case R.id.method_three:
                UtilUI.startAtTheme(mContext, methodThemeId[2]);
                break;
            case R.id.method_four:
                UtilUI.startAtTheme(mContext, methodThemeId[3]);
                break;
            case R.id.method_five:
                UtilUI.startAtTheme(mContext, methodThemeId[4]);
                break;
            case R.id.method_six:
                UtilUI.startAtTheme(mContext, methodThemeId[5]);
                break;
            case R.id.tv_more_aborad_homeownership://更多海外置业
                // Passes 3 as WEHITE_PAGER_SHOW; dealwithFunctionJump passes 1 and 2 to the same
                // activity for its own entries.
                UtilUI.startKVActivity(mContext, WhitePagerActivity.class, "WEHITE_PAGER_SHOW", 3);
                break;
            default:
                return;
        }
    }

    public float ratio = 2.17f;//宽高比
    @BindView(R.id.rl_5_1)
    LinearLayout rl_5_1;

    /**
     * Theme ids opened by the six method buttons, in button order. The array must keep six
     * entries, or the later buttons index past its end.
     */
    private String[] methodThemeId = new String[]{"7395593256769656944", "7395600296472713329",
            "7395601302669465714", "7395603311204210803",
            "7396938110485371032", "7396941130250033305"};

    @BindView(R.id.hp_aborad_homeownership_list)
    HnbItem3DViewPager hp_aborad_homeownership_list;

    @BindView(R.id.cardViewPager)
    HnbHouseCardViewPager cardViewPager;

    @BindView(R.id.home_expert)
    LinearLayout home_expert;

    //分割线
    @BindView(R.id.margin_layout)
    View marginLayout;
    @BindView(R.id.yx_100_viewPager)
    HnbItemHouseViewPager viewPager100;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.high_rent_viewPager)
    HnbItemHouseViewPager highRentViewPager;
    @BindView(R.id.tj_zj_viewPager)
    HnbItem3DViewPager tjZjViewPager;
    @BindView(R.id.ll_exclusive_consultant)
    LinearLayout ll_exclusive_consultant;
    @BindView(R.id.iv_exclusive_consultant_bg)
    ImageView iv_exclusive_consultant_bg;
    @BindView(R.id.iv_exclusive_consultant_image)
    ImageView iv_exclusive_consultant_image;
    @BindView(R.id.tv_exclusive_consultant_name)
    TextView tv_exclusive_consultant_name;
    @BindView(R.id.tv_exclusive_consultant_title)
    TextView tv_exclusive_consultant_title;
    @BindView(R.id.tv_exclusive_consultant_location)
    TextView tv_exclusive_consultant_location;
    @BindView(R.id.tv_exclusive_consultant_des)
    TextView tv_exclusive_consultant_des;
    @BindView(R.id.tv_exclusive_consultant_consult)
    TextView tv_exclusive_consultant_consult;
    @BindView(R.id.house_news)
    RecyclerView houseNews;
    HouseNewsAdapter mNewsAdapter;
    private ArrayList<NewsEntity> newsList;

    @BindView(R.id.rv_hot_country_list)
    RecyclerView rv_HotCountryList;
    private HomeHotCountryListAdapter hotCountryListAdapter;
    private String planWebUrl;

    ArrayList<HouseThemeEntity> themeList;

    /**
     * The layout is inflated without a parent. ButterKnife must bind the fields before initView
     * runs, because initView reads them.
     */
    public HomeHouseHead(Activity mContext) {
        this.mContext = mContext;
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_house_header, null);
        ButterKnife.bind(this, headView);
        initView();
    }

    private void initView() {
        // Usable width is the screen width less 30 dp. Every size below is a fraction of it over a
        // 345-unit design width, multiplied before dividing so integer division keeps precision.
        // For a 990 px width the background becomes 990*201/345 = 576 px tall.
        int imWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(30);
        // These casts require the views to sit directly in a ConstraintLayout; any other parent
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_exclusive_consultant_bg.getLayoutParams();
        layoutParams.height = imWidth * 201 / 345;
        iv_exclusive_consultant_bg.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv_exclusive_consultant_image.getLayoutParams();
        // For a 990 px width the portrait is 990*127/345 = 364 px wide and then 364*214/127 = 613
        // px tall, keeping a 127:214 shape.
        lp.width = imWidth * 127 / 345;
        lp.height = lp.width * 214 / 127;
        iv_exclusive_consultant_image.setLayoutParams(lp);
        ConstraintLayout.LayoutParams ps = (ConstraintLayout.LayoutParams) tv_exclusive_consultant_consult.getLayoutParams();
        // Button width 990*123/345 = 352 px. The height below is taken from the button width, so
        // 352*34/123 = 97 px.
        ps.width = imWidth * 123 / 345;
        ps.height = ps.width * 34 / 123;
        tv_exclusive_consultant_consult.setLayoutParams(ps);
        // Anchors the float image to the bottom of its FrameLayout parent.
        FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) iv_houseBanner_float.getLayoutParams();
        frameLayout.gravity = Gravity.BOTTOM;
        iv_houseBanner_float.setLayoutParams(frameLayout);

        // Registered once here. It reads the newsList field at click time, so lists set later
        // through setHouseNews are picked up without registering again, and clicks that arrive
        // before any list is set are ignored.
        houseNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (newsList == null) {
                    return;
                }
                Log.e("CLICK", "CLICK");
                // The logged position is one-based, so the first item reports pos 1.
                HnbAgent.onClickEvent("201062", "pos", (position + 1) + "", "url", newsList.get(position).getF_id());
                UtilUI.startAtTheme(mContext, newsList.get(position).getF_id());
            }
        });
    }

    /**
     * Returns the same view on every call; it has no parent until the caller adds it.
     */
    public View getHeadView() {
        return headView;
    }

    AdHouseHorScrollView mAdapter;

    public void setHomeBannerData(ArrayList<HouseBannerEntity> bannerEntities) {
        // A null list returns without touching the banner animation or the dot list.
        if (bannerEntities == null) {
            return;
        }
        setBannerData(bannerEntities);
    }


    Animation animation;
    ArrayList<View> dotView = new ArrayList<>();

    private void setBannerData(ArrayList<HouseBannerEntity> bannerEntities) {
        // Fades alpha from 0.3 to 0.5 over one second and holds 0.5 after it ends. Each call
        // replaces the previous animation and empties the dot list.
        animation = new AlphaAnimation(0.3f, 0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        dotView.clear();
    }

    /**
     * 处理左右滑动冲突
     */
    public void bindSwipeRefreshTouch(final SuperSwipeRefreshLayout swipeRefreshLayout) {
        // Horizontal dragging on the category strip turns off pull-to-refresh until the finger
        // lifts or the gesture is cancelled, so a sideways swipe is not taken as a refresh.
        hsv_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE://图片左右滑动时 下拉刷新暂停
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the strip still scrolls.
                return false;
            }
        });
    }

    public void setCategoryData(ArrayList<HouseMenuEntity> exchangeMenuDatas, boolean isAddAllServices) {
        // A null or empty list hides the whole category row and leaves the adapter unchanged.
        if (null == exchangeMenuDatas || exchangeMenuDatas.size() == 0) {
            ll_category_1.setVisibility(View.GONE);
            return;
        }
        ll_category_1.setVisibility(View.VISIBLE);
        // Each call with data gives the row wrap-content FrameLayout params and 20 px of vertical
        // padding, replacing whatever the layout file set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ll_category_1.setLayoutParams(layoutParams);
        ll_category_1.setPadding(0, 20, 0, 20);
        // The extra "全部" entry is added to a copy, so the caller's list is left unchanged and
        // passing the same list again with true still adds only one.
        if (isAddAllServices) {
            exchangeMenuDatas = new ArrayList<HouseMenuEntity>(exchangeMenuDatas);
            HouseMenuEntity exchangeMenuEntity = new HouseMenuEntity();
            exchangeMenuEntity.setF_name("全部");
            exchangeMenuEntity.setF_img("location");
            exchangeMenuEntity.setF_url("www.portal.example?_is_jump_native=1&_jump_native_obj=allservice");
            exchangeMenuDatas.add(exchangeMenuEntity);
        }

        // The adapter is created once, with this object as its click listener, and reused with new
        // data on later calls.
        if (null == mAdapter) {
            mAdapter = new AdHouseHorScrollView(mContext, this);
        }
        mAdapter.setData(exchangeMenuDatas);
        hsv_category.initDatas(mAdapter);
    }

    @Override
    public void onItemClcik(HouseMenuEntity exchangeMenuEntity) {
        dealwithFunctionJump(exchangeMenuEntity);
    }

    //处理服务列表跳转
    public void dealwithFunctionJump(HouseMenuEntity exchangeMenuEntity) {
        // Entries are matched first by exact display name. Three names open native screens and
        // every other entry goes to its URL, so a name with different text or spacing falls
        // through to the URL branch.
        if (exchangeMenuEntity.getF_name().equals("地图找房")) {
            //本地自己跳转native地图页面
            mContext.startActivity(new Intent(mContext, MapSearchHouseActivity.class));
        } else if (exchangeMenuEntity.getF_name().equals("白皮书")) {
            UtilUI.startKVActivity(mContext, WhitePagerActivity.class, "WEHITE_PAGER_SHOW", 1);
        } else if (exchangeMenuEntity.getF_name().equals("置业问答")) {
            UtilUI.startKVActivity(mContext, WhitePagerActivity.class, "WEHITE_PAGER_SHOW", 2);
        } else {
            String dealJumpUrl = exchangeMenuEntity.getF_url();
            JumpHelper.getInstance().dealWithJumpUrl(mContext, null, dealJumpUrl);
            // The all-services entry is recognised by the same URL literal set in setCategoryData
            // and logged as 201015; any other URL is logged as 201011 with the URL attached.
            if (dealJumpUrl.equals("www.portal.example?_is_jump_native=1&_jump_native_obj=allservice")) {
                HnbAgent.onClickEvent("201015");
            } else {
                HnbAgent.onClickEvent("201011", "f_url", dealJumpUrl);
            }

        }
    }

    public void setPlan(String h5Url) {
        planWebUrl = h5Url;
    }

    //热门国家
    public void setHotCountry(ArrayList<HotCountryEntity> list) {
        // The first call sets up a five-column grid, the adapter and one click listener; later
        // calls only swap the adapter's data.
        if (hotCountryListAdapter == null) {
            rv_HotCountryList.setLayoutManager(new GridLayoutManager(mContext, 5));
            hotCountryListAdapter = new HomeHotCountryListAdapter(list);
            rv_HotCountryList.setAdapter(hotCountryListAdapter);
            rv_HotCountryList.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<HotCountryEntity> dada = hotCountryListAdapter.getData();
                    // The listener reads the adapter's current data, so it follows setNewData, and
                    // the bounds check ignores positions past the end of that list.
                    if (position < dada.size()) {
                        String link = dada.get(position).getLink();
                        UtilUI.startActivity(mContext, FullScreenWebView.class, link);
                    }
                }
            });
        } else {
            hotCountryListAdapter.setNewData(list);
        }
    }

    //100更多
    public void set100ViewPager(ArrayList<HousePriceEntity> houseYXEntities) {
        // Both house pagers open the same detail page, built by appending the clicked entry's id
        // to a fixed URL.
        viewPager100.setViewPagerSource(houseYXEntities, new ViewItemHouseClickCallBack() {
            @Override
            public void click(HousePriceEntity data, ImageView imageView) {
                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.portal.example/overseas/NewHouseDetail?_is_show_native_top_menu=0&id=" + data.getId());
            }
        });
    }

    public void setHighRent(ArrayList<HousePriceEntity> houseYXEntities) {
        highRentViewPager.setViewPagerSource(houseYXEntities, new ViewItemHouseClickCallBack() {
            @Override
            public void click(HousePriceEntity data, ImageView imageView) {
                JumpHelper.getInstance().dealWithJumpUrl(mContext, null, "https://m.portal.example/overseas/NewHouseDetail?_is_show_native_top_menu=0&id=" + data.getId());

            }
        });
    }

    //置业专家
    public void setMatchSpecial(ArrayList<HomeEntity.MatchSpecial> experts) {
        // Only the first expert is shown, as a single card. The recommended-expert pager and
        // rl_5_1 are hidden so the two sections never appear together.
        if (experts != null && experts.size() > 0) {
            HomeEntity.MatchSpecial expert = experts.get(0);
            tjZjViewPager.setVisibility(View.GONE);
            rl_5_1.setVisibility(View.GONE);
            ll_exclusive_consultant.setVisibility(View.VISIBLE);
            ImageLoadProxy.loadCornerImage(iv_exclusive_consultant_image, expert.getF_head_img_big(), 0);
            tv_exclusive_consultant_name.setText(expert.getChatName());
            tv_exclusive_consultant_location.setText(expert.getLocation());
            tv_exclusive_consultant_title.setText(expert.getF_title());
            tv_exclusive_consultant_des.setText(expert.getIntroduction());
            // The listener captures this expert, so a later call sets a new listener for the new
            // first entry.
            tv_exclusive_consultant_consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user goes to the login screen, with AtExpertList's simple name
                    // passed along, instead of seeing the consult dialog.
                    if (UtilUI.userIsLogin()) {
                        showConsultButton(view, expert);
                    } else {
                        UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());
                    }
                }
            });

        } else {
            // With no experts the card is hidden, but the pager's visibility is left as it was.
            ll_exclusive_consultant.setVisibility(View.GONE);
        }
    }

    /**
     * A null view does nothing. Otherwise the button animates and the consult dialog opens for the
     * given person, anchored to that view.
     */
    private void showConsultButton(View view, IMInfoBase info) {
        if (view != null) {
            DialogFactory.setConsultButtonAnim(view);
            DialogFactory.getExpertConsultDialog(mContext, view, true, info);
        }
    }


    public void setTJ(ArrayList<ExpertEntity> experts) {
        // Hides the single consultant card first, so calling this after setMatchSpecial replaces
        // that card with the pager or, on empty input, with nothing.
        ll_exclusive_consultant.setVisibility(View.GONE);
        if (experts != null && experts.size() > 0) {
            tjZjViewPager.setVisibility(View.VISIBLE);
            rl_5_1.setVisibility(View.VISIBLE);
            tjZjViewPager.setViewPagerSource(experts, new ViewItemClickCallBack() {
                @Override
                public void click(ExpertEntity data, ImageView imageView) {
                    if (UtilUI.userIsLogin()) {
                        // The dialog is anchored to the whole pager rather than to the clicked
                        // item's image.
                        showConsultButton(tjZjViewPager, data);
                    } else {
                        UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());
                    }
                }
            }, true);
        } else {
            tjZjViewPager.setVisibility(View.GONE);
            rl_5_1.setVisibility(View.GONE);
        }
    }

    public void setAreaClassRoom(ArrayList<AreaClassRoomEntity> experts) {
        // For a logged-in user a tap logs event 220005 with the class id and opens its detail
        // page; anyone else gets the UVerify dialog.
        cardViewPager.setViewPagerSource(experts, new ViewClickCallBack() {
            @Override
            public void click(AreaClassRoomEntity data) {
                if (UtilUI.userIsLogin()) {
                    HnbDCAgent.onNewClickEvent("400", "220005", data.getId(), mContext.getLocalClassName());
                    UtilUI.startActivityClassDetail(mContext, AboutLessonDetailActivity.class, data.getId());
                } else {
                    new UVerify().showDialog(mContext, "default", null);
                }
            }
        }, true);

    }

    public void setOverseas(ArrayList<WhitePagerEntity> overseasList) {
        if (overseasList != null && overseasList.size() > 0) {
            ll_aborad_homeownership_layout.setVisibility(View.VISIBLE);
            // For a logged-in user a tap opens the paper's f_url in PDFActivity; anyone else goes
            // to the login screen.
            hp_aborad_homeownership_list.setHouseOverseasViewPagerSource(overseasList, new ViewHouseOverseaItemClickCallBack() {
                @Override
                public void click(WhitePagerEntity data, ImageView imageView) {
                    if (UtilUI.userIsLogin()) {
                        UtilUI.startKeyValueActivity(mContext, PDFActivity.class, "PDF_URL", data.getF_url());
                    } else {
                        UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());
                    }
                }
            }, true);
        } else {
            // Only the section is hidden on empty or null input; a non-empty list makes it
            // visible again above.
            ll_aborad_homeownership_layout.setVisibility(View.GONE);
        }
    }

    public void setHouseNews(ArrayList<NewsEntity> newsList) {
        // Stores the list first so the click listener set up in initView resolves positions
        // against it.
        this.newsList = newsList;
        // Each call builds a new layout manager and adapter instead of updating the old ones.
        // Nested scrolling is off, so the list does not take part in nested scrolling with its
        // container.
        houseNews.setLayoutManager(new LinearLayoutManager(mContext));
        houseNews.setNestedScrollingEnabled(false);
        mNewsAdapter = new HouseNewsAdapter(newsList);
        houseNews.setAdapter(mNewsAdapter);
    }
}
