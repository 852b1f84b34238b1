/*
 * Builds the home screen's header from one inflated layout and fills its sections (a category
 * scroll row, three theme images, two house pagers, an expert pager, a class-room card pager and a
 * news list) through separate setters called by the owner. Each setter stores what later clicks
 * need (the theme list, the news list, the plan URL) in fields that onClick and the news touch
 * listener read back. A click that arrives before its setter has run does nothing, except on the
 * plan buttons, which depend on setPlan. Bound views report clicks to onClick, category taps come
 * through onItemClcik into dealwithFunctionJump, and pager taps go to callbacks created in each
 * setter. Each handler either starts another screen or hands a URL to JumpHelper, and several
 * record a statistics event first.
 */
package com.albetix.migrate.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.albetix.migrate.activity.theme.HotBuyHouseThemeActivity;
import com.albetix.migrate.activity.webview.FullScreenWebView;
import com.albetix.migrate.adapter.home.AdHouseBanner;
import com.albetix.migrate.adapter.home.AdHouseHorScrollView;
import com.albetix.migrate.adapter.home.HouseNewsAdapter;
import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.model.HouseBannerEntity;
import com.albetix.migrate.model.HouseMenuEntity;
import com.albetix.migrate.model.HousePriceEntity;
import com.albetix.migrate.model.HouseThemeEntity;
import com.albetix.migrate.model.NewsEntity;
import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnb3D.HnbHouseCardViewPager;
import com.albetix.migrate.view.hnb3D.HnbItem3DViewPager;
import com.albetix.migrate.view.hnb3D.HnbItemHouseViewPager;
import com.albetix.migrate.view.hnb3D.ViewClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewItemClickCallBack;
import com.albetix.migrate.view.hnb3D.ViewItemHouseClickCallBack;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;
import com.albetix.migrate.view.hnbviewgroup.SuperSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 首页头视图
 * 
 */

public class HomeInsuranceHead implements AdHouseHorScrollView.OnItemClickListener, View.OnClickListener {
	
     	/**
     	 * Theme ids for the six method buttons: onClick uses index 0 for method_one through index
     	 * 5 for method_six, so the order here must match the buttons.
     	 */
     	private String[] methodThemeId={"7395593256769656944","7395600296472713329",
     			"7395601302669465714","7395603311204210803","7396938110485371032",
     			"7396941130250033305"};
	
	/**
	 * Root of the inflated header; the owner places it in its own layout through getHeadView.
	 */
	View headView;
	private Activity mContext;
	@BindView(R.id.home_expert)
	LinearLayout home_expert;
	@BindView(R.id.ll_class)
	LinearLayout ll_class;
	
	@BindView(R.id.hsv_category)
	HnbHorScrollView hsv_category;

	@BindView(R.id.ll_category_1)
	LinearLayout ll_category_1;

	@BindView(R.id.margin_layout)
	View marginLayout;
	AdHouseBanner mBannerAdapter;
	private boolean refresh;
	
	/**
	 * Rebuilt on every setBannerData call.
	 */
	Animation animation;
	public float ratio = 2.17f;

	/**
	 * Emptied on every setBannerData call.
	 */
	ArrayList<View> dotView = new ArrayList<View>(); 
	@BindView(R.id.theme_left_img)
	ImageView themeLeftImg;
	@BindView(R.id.theme_right_top_img)
	ImageView themeRightTopImg;
	@BindView(R.id.theme_right_bottom_img)
	ImageView themeRightBottomImg;
	/**
	 * Written only by setBuyHouseTheme and stored even when null, so onClick checks it for null
	 * and length before reading an id from it.
	 */
	ArrayList<HouseThemeEntity> themeList;
	
	@BindView(R.id.yx_100_viewPager)
	HnbItemHouseViewPager viewPager100;
	@BindView(R.id.high_rent_viewPager)
	HnbItemHouseViewPager highRentViewPager;
	
	@BindView(R.id.tj_zj_viewPager)
	HnbItem3DViewPager tjZjViewPager;
	
	@BindView(R.id.cardViewPager)
	HnbHouseCardViewPager cardViewPager;
	
	@BindView(R.id.house_news)
	RecyclerView houseNews;
	
	/**
	 * Read by position in the touch listener registered in initView, so it must be the list the
	 * adapter shows; setHouseNews sets both together.
	 */
	private ArrayList<NewsEntity> newsList;
	HouseNewsAdapter mNewsAdapter;
    /**
     * Created on the first non-empty setCategoryData call and reused afterwards, with only its
     * data replaced.
     */
    AdHouseHorScrollView mAdapter;

	/**
	 * Set through setPlan and read when a plan button is clicked; that branch calls contains on
	 * it, so setPlan must run before those clicks.
	 */
	private String planWebUrl;
	
	@SuppressLint("InflateParams")
	public HomeInsuranceHead(Activity context) {
		mContext = context;
		// 加载布局
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Inflated without a parent; the caller attaches headView wherever the header belongs.
		headView = mInflater.inflate(R.layout.item_insurance_header, null);
		// Binding must come before initView, which uses houseNews.
		ButterKnife.bind(this, headView);
		initView();
	}
	
	private void initView() {
		// Attached once; it looks up newsList at click time, so later setHouseNews calls change
		// what a tap opens without re-registering the listener.
		houseNews.addOnItemTouchListener(new OnItemClickListener() {
			
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
				// Taps before setHouseNews has run are ignored.
				if(newsList==null)
		          {
		        	  return;
		          }
				Log.e("CLICK", "CLICK");
                // Position is reported one-based: tapping the third row (i = 2) sends "3".
                HnbAgent.onClickEvent("201062", "pos", ""+(i+1), "url", newsList.get(i).getF_id());
				UtilUI.startAtTheme(mContext, new String[] { newsList.get(i).getF_id() });
			}
		});
	}

	public View getHeadView() {
		return headView;
	}

	/**
	 * 设置广告页内容列表
	 * 
	 * @param urlList
	 *            广告页地址列表
	 * @param refresh
	 *            重置开关
	 */
	public void setHomeBannerData(ArrayList<HouseBannerEntity> urlList, boolean refresh) {
		// A null list leaves the previous banner state and the refresh flag unchanged.
		if (urlList == null) {
			return;
		}
		this.refresh = refresh;
		setBannerData(urlList);
	}
	
	@SuppressWarnings("deprecation")
	private void setBannerData(ArrayList<HouseBannerEntity> urlList) {
		// Fades between 30% and 50% opacity over one second and holds the end value once finished.
		animation = new AlphaAnimation(0.3f, 0.5f);
		animation.setDuration(1000);
		animation.setFillAfter(true);
		
		dotView.clear();
	}

	
	public void bindSwipeRefreshTouch(final SuperSwipeRefreshLayout swipeRefreshLayout)
	{
		// Lets the category row scroll sideways inside a pull-to-refresh container: while a finger
		// moves, refresh is switched off so the drag is not taken as a pull, and release or cancel
		// switches it back on.
		hsv_category.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_UP:
                    	swipeRefreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    	swipeRefreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                    	swipeRefreshLayout.setEnabled(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still handles
                // the gesture itself.
                return false;
            }
        });
	}
	
	public void setCategoryData(ArrayList<HouseMenuEntity> menus, boolean isExpand)
	{
		// Null or empty input hides the whole category row and leaves the adapter untouched.
		if(menus==null||menus.size()==0)
		{
			ll_category_1.setVisibility(View.GONE);
			return;
		}
		ll_category_1.setVisibility(View.VISIBLE);
		// Resets the row to wrap-content size on every non-empty call.
		FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll_category_1.setLayoutParams(lparams);
		ll_category_1.setPadding(0, 20, 0, 20);
		
		// Keeps at most four items; copying the subList detaches the result from the caller's
		// list. For example, 6 menus become the first 4.
		if(menus.size()>4)
		{
			menus = new ArrayList<HouseMenuEntity>(menus.subList(0, 4));
		}
		if(isExpand)
		{
			// Copies again so adding the extra entry never changes a list the caller still holds;
			// with isExpand and 6 input menus the row shows 5 entries.
			menus = new ArrayList<HouseMenuEntity>(menus);
			HouseMenuEntity menuAll = new HouseMenuEntity();
			menuAll.setF_name("全部");
			menuAll.setF_img("location");
			// dealwithFunctionJump compares against this exact URL to log taps on this entry under
			// their own event id.
			menuAll.setF_url("www.albetix.com?_is_jump_native=1&_jump_native_obj=allservice");
			menus.add(menuAll);
		}
		if (mAdapter == null)
		{
			mAdapter = new AdHouseHorScrollView(mContext, this);
		}
		
		mAdapter.setData(menus);
		// Hands the adapter to the scroll view so it rebuilds its items from the new data.
		hsv_category.initDatas(mAdapter);
	}

	/**
	 * Category taps from the adapter arrive here.
	 */
	@Override
	public void onItemClcik(HouseMenuEntity me) {
		dealwithFunctionJump(me);
	}
	
	public void setPlan(String planWebUrl)
	{
		this.planWebUrl=planWebUrl;
	}

	public void setBuyHouseTheme(ArrayList<HouseThemeEntity> themeList)
	{
		this.themeList=themeList;
		// Storing null makes every theme click a no-op, but images already shown are not cleared.
		if(themeList==null)
		{
			return;
		}
		// Fills the slots in order: left, right top, right bottom. With two themes only the first
		// two images load, and the bottom slot keeps whatever it showed before.
		if(themeList.size()>0)
		{
			ImageLoader.getInstance().displayImage(themeList.get(0).getF_subject_image(), themeLeftImg);
			if(themeList.size()>1)
			{
				ImageLoader.getInstance().displayImage(themeList.get(1).getF_subject_image(), themeRightTopImg);
				if(themeList.size()>2)
				{
					ImageLoader.getInstance().displayImage(themeList.get(2).getF_subject_image(), themeRightBottomImg);
				}
			}
		}
	}
	
	public void set100ViewPager(ArrayList<HousePriceEntity> data)
	{
		// A tap opens the house detail page for the tapped entity's id through JumpHelper.
		viewPager100.setViewPagerSource(data, new ViewItemHouseClickCallBack(){
							@Override
							public void click(HousePriceEntity themeEntity,
									ImageView iv) {
								JumpHelper.getInstance()
								.dealWithJumpUrl(mContext,
												null,
												new String[] { "https://m.albetix.com/overseas/NewHouseDetail?_is_show_native_top_menu=0&id="+themeEntity.getId()});
							}
		});
	}
	
	public void setHighRent(ArrayList<HousePriceEntity> data)
	{
		// Same detail-page jump as set100ViewPager, for the high-rent pager.
		highRentViewPager.setViewPagerSource(data, new ViewItemHouseClickCallBack(){
			@Override
			public void click(HousePriceEntity themeEntity,
					ImageView iv) {
				JumpHelper.getInstance()
				.dealWithJumpUrl(mContext,
								null,
								new String[] { "https://m.albetix.com/overseas/NewHouseDetail?_is_show_native_top_menu=0&id="+themeEntity.getId()});
			}
		});
	}
	
	public void setTJ(ArrayList<ExpertEntity> data)
	{
		tjZjViewPager.setViewPagerSource(data, new ViewItemClickCallBack()
		{

			@Override
			public void click(ExpertEntity view, ImageView iv)
			{
				// Opens the tapped expert's page using its id and mobile number.
				UtilUI.startOthersActivity(mContext, view.getId(),
						view.getMobile());
			}
		},true);
	}
	
	public void setAreaClassRoom(ArrayList<AreaClassRoomEntity> data)
	{
		cardViewPager.setViewPagerSource(data, new ViewClickCallBack(){

			@Override
			public void click(AreaClassRoomEntity entity)
			{
				// Logs the tap before opening the class detail screen for the entity's id.
				HnbDCAgent.onNewClickEvent("400", "220005", entity.getId(), mContext.getLocalClassName());
                UtilUI.startActivityClassDetail(mContext, AboutLessonDetailActivity.class,
                        entity.getId());
			}
		},true);
	}
	
	public void setHouseNews(ArrayList<NewsEntity> news)
	{
		this.newsList=news;
		// Each call builds a new layout manager and adapter instead of updating the old ones.
		LinearLayoutManager layout = new LinearLayoutManager(mContext);
          houseNews.setLayoutManager(layout);
          // Lets the list move with its enclosing scroll container instead of scrolling on its
          // own.
          houseNews.setNestedScrollingEnabled(false);
          mNewsAdapter = new HouseNewsAdapter(news);
          houseNews.setAdapter(mNewsAdapter);
	}
	
	@OnClick({R.id.method_one,R.id.method_two,R.id.method_three,R.id.method_four,R.id.method_five,R.id.method_six,
		R.id.watch_more_expert,R.id.area_tz_class,
		R.id.theme_left_img,R.id.theme_right_top_img,R.id.theme_right_bottom_img,
		R.id.more_100_house,R.id.more_high_rent,
		R.id.goto_made_plan,R.id.plan_layout})
	@Override
	public void onClick(View view)
	{
		// A view id not listed here falls through with no action.
		switch (view.getId())
		{
			case R.id.method_one:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[0] });
				break;
			case R.id.method_two:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[1] });
				break;
			case R.id.method_three:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[2]});
				break;
			case R.id.method_four:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[3]});
				break;
			case R.id.method_five:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[4]});
				break;
			case R.id.method_six:
				UtilUI.startAtTheme(mContext, new String[] { methodThemeId[5]});
				break;
			case R.id.watch_more_expert:
				HnbDCAgent.onNewClickEvent("400", "220004", "0", mContext.getLocalClassName());
				UtilUI.startActivity(mContext, HouseExpertActivity.class,new String[]{});
				break;
			case R.id.area_tz_class:
				HnbDCAgent.onNewClickEvent("400", "220006", "0", mContext.getLocalClassName());
				UtilUI.startActivity(mContext, HouseClassListActivity.class,new String[]{});
				break;
			case R.id.theme_left_img:
				// Each theme image checks that the list is long enough for its slot, so a tap on a
				// slot with no theme does nothing.
				if(themeList!=null&&themeList.size()>0)
				{
					UtilUI.startActivity(mContext, HotBuyHouseThemeActivity.class,new String[]{themeList.get(0).getF_id()});
				}
				
				break;
			case R.id.theme_right_top_img:
				if(themeList!=null&&themeList.size()>1)
				{
				UtilUI.startActivity(mContext, HotBuyHouseThemeActivity.class,new String[]{themeList.get(1).getF_id()});
				}
				break;
			case R.id.theme_right_bottom_img:
				if(themeList!=null&&themeList.size()>2)
				{
				UtilUI.startActivity(mContext, HotBuyHouseThemeActivity.class,new String[]{themeList.get(2).getF_id()});
				}
				break;
			case R.id.more_100_house:
				JumpHelper
				.getInstance()
				.dealWithJumpUrl(
										mContext,
										null,
										new String[] { "https://m.albetix.com/overseas/NewHouse?_is_show_native_top_menu=0&price=1" });
				break;
			case R.id.more_high_rent:
				JumpHelper
				.getInstance()
				.dealWithJumpUrl(
										mContext,
										null,
										new String[] { "https://m.albetix.com/overseas/NewHouse?_is_show_native_top_menu=0&order=2" });
				break;
			// The plan button and its layout share this branch.
			case R.id.goto_made_plan:
			case R.id.plan_layout:
				// A stored value that is not blank becomes a query string; for example, "42" gives
				// "?hnb_user_id=42".
				String plan = AgSP.getStringFromSP("hHOUSE_WEB_PLAN", "");
				String urlParm = plan;
				if (plan != null&&!plan.trim().equals(""))
				{
					urlParm = "?hnb_user_id=" + plan;
					
				}
				// Logs the event before opening the web view.
				HnbDCAgent.onNewClickEvent("400", "220007", "0", mContext.getLocalClassName());
				// The query string is appended only when planWebUrl contains "Result":
				// ".../Result" with a stored "42" opens ".../Result?hnb_user_id=42", and any other
				// URL opens unchanged.
				UtilUI.startActivity(
						mContext,
						FullScreenWebView.class,
						new String[] { planWebUrl.contains("Result") ? planWebUrl + urlParm
								: planWebUrl });
				break;
		}
	}
	
	/**
	 * Jumps first, then records the event. The extra entry added by setCategoryData gets its own
	 * event id, and every other entry is logged together with its URL.
	 */
	public void dealwithFunctionJump(HouseMenuEntity me) {
		String f_url = me.getF_url();
		JumpHelper
				.getInstance()
				.dealWithJumpUrl(
						mContext,
						null,
						new String[] { f_url });
		// Calls equals on f_url, so every menu entry must carry a non-null URL.
		if (f_url.equals("www.albetix.com?_is_jump_native=1&_jump_native_obj=allservice"))
		{
			HnbAgent.onClickEvent("201015");
		}
		else
		{
			HnbAgent.onClickEvent("201011", "f_url", f_url);
		}

	}
}
