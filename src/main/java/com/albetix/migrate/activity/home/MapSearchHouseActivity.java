/*
 * Shows houses on a HuaweiMap as markers at three levels of detail (countries, cities or single
 * houses), picked from the current zoom, and lets the user narrow the listing with area, price,
 * type and order/purpose filters. Once the map is ready, onMapReady seeds listRequestParams and
 * loads the filter definitions and the listing in parallel; the content appears only after both
 * replies have arrived. Each filter change, country or city marker tap and returned activity
 * result writes into listRequestParams, then calls fillPageData to redraw the filter labels and
 * getAppListInfo to reload the listing, whose reply setMark turns into markers. Camera moves
 * redraw markers only when the zoom crosses into another band, and tapping a house marker fetches
 * and shows that house's details in a dialog.
 */
package com.albetix.migrate.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.MapSearchQuickAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.dialog.HouseInfoDialog;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.mapsearch.ResponseAppListInfo;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry.City;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry.House;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.CountryFilterLevelOne;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.CountryFilterLevelTwo;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.NormalFilter;
import com.albetix.migrate.popwindow.AreaFilterPopWindow;
import com.albetix.migrate.popwindow.ListFilterPopWindow;
import com.albetix.migrate.popwindow.SingleFilterPopWindow;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.MapUtils;
import com.albetix.migrate.utils.PopUtils;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.volley.JSONParser;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.yanzhenjie.sofia.Sofia;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate delivers the map to onMapReady,
 * where all data loading starts.
 */
public class MapSearchHouseActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * The zoom values split the map into three marker bands: below CITY_ZOOM one marker per
     * country, from CITY_ZOOM up to but not including HOUSE_ZOOM one per city, and from HOUSE_ZOOM
     * up one per house. COUNTRY_ZOOM is the starting zoom. For example, zoom 12.9 shows cities and
     * 13.0 shows houses.
     */
    public static final float COUNTRY_ZOOM = (float) 3.2;
    public static final float CITY_ZOOM = 6;
    public static final float HOUSE_ZOOM = 13;

    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Null until onMapReady; the methods that use it check for null first or run from listeners
     * that are set up once the map exists.
     */
    private HuaweiMap hMap;

    @BindView(R.id.loadingPager)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.rv_quick)
    RecyclerView rv_quick;

    @BindView(R.id.iv_zoom_add)
    ImageView iv_zoom_add;
    @BindView(R.id.iv_zoom_minus)
    ImageView iv_zoom_minus;
    @BindView(R.id.iv_mode)
    ImageView iv_mode;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.cv_more_info)
    CardView cv_more_info;
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @BindView(R.id.iv_mode_selector)
    ImageView iv_mode_selector;
    @BindView(R.id.iv_mode_choose)
    ImageView iv_mode_choose;
    @BindView(R.id.ll_mode_click)
    LinearLayout ll_mode_click;

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.iv_area)
    ImageView iv_area;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_filter_content)
    LinearLayout ll_filter_content;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.cv_filter_content)
    CardView cv_filter_content;
    @BindView(R.id.view_normal)
    View view_normal;
    @BindView(R.id.view_satellite)
    View view_satellite;
    @BindView(R.id.view_divide)
    View view_divide;

    /**
     * Dim layer that filterAnim shows while a filter popup is open and hides when the popup
     * closes.
     */
    @BindView(R.id.view_pop_mask)
    View view_pop_mask;
    /**
     * Built on the first house detail reply and then reused, with setNewData loading each later
     * house into it.
     */
    private HouseInfoDialog houseInfoDialog;
    /**
     * The house info-window view that CustomInfoWindowAdapter hands out; setDialogInfoWindowStatus
     * recolours it to mark the house whose details are loading or shown. Stays null until a house
     * info window has been built, and the recolouring does nothing until then.
     */
    private View currentShowDialogInfoWindowView;


    /**
     * Zoom at which markers were last drawn. onCameraChange compares each new zoom with it and
     * redraws only when the band changes. It starts at COUNTRY_ZOOM to match the first camera
     * position set in onMapReady.
     */
    private float lastChangeMarkZoom=COUNTRY_ZOOM;
    private MapSearchQuickAdapter searchQuickAdapter;
    /**
     * The four filter popups are created on first tap and then reused; because
     * disMissAllPopupWindow closes the others before one opens, at most one of them is open at a
     * time.
     */
    private ListFilterPopWindow listWindow;
    private SingleFilterPopWindow priceWindow;
    private AreaFilterPopWindow areaWindow;
    private SingleFilterPopWindow typeWindow;

    /**
     * Message code whose only use is hiding the result-count card. setMoreInfoCount posts it with
     * a delay and onDestroy removes it.
     */
    public static final int DISMISS_MORE_INFO=18;
    private ScaleAnimation scaleAnimation;

    /**
     * The option lists behind every filter popup and quick-filter chip, from the filter request;
     * the popups and label lookups read it, so they need it loaded.
     */
    private ResponseMapSearchFilter filters;
    /**
     * The last good listing reply; setMark draws from it, and its being non-null lets a failed
     * later refresh keep the current markers instead of showing the error page.
     */
    private ResponseAppListInfo allCountries;
    /**
     * The current query, keyed by the names this screen uses (num, start, country_id, room_city,
     * price, houseType, order, investPurpose and the quick-filter types). getAppListInfo renames
     * some keys for the server. It is created in onMapReady, so code that reads it runs after the
     * map is ready.
     */
    private Map<String, String> listRequestParams;

    /**
     * Built at field initialisation, so it uses the looper of the thread constructing the
     * activity; its only handled message hides the result-count card.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==DISMISS_MORE_INFO)
            {
                setMoreInfoShow(false);
            }
        }
    };

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        // Initialises the maps SDK on every call, before handing back the layout that holds the
        // MapView.
        MapsInitializer.initialize(this);
        return R.layout.activity_map_search_house;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView gets each activity lifecycle call forwarded; the null checks cover the case
        // where view binding has not filled the field.
        if(mapView!=null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView!=null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            // Restores the map's own saved state when the activity is recreated, read under the
            // key "MapViewBundleKey".
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
        }
        // The views are set up before the map is created so the quick-filter list, the filter card
        // margin and the retry hook exist before onMapReady starts loading.
        initView();
        mapView.onCreate(mapViewBundle);
        // Data loading waits for this callback; onMapReady builds listRequestParams and sends the
        // first requests.
        mapView.getMapAsync(this);
    }

    private void initView() {
        // Makes the status bar transparent with dark icons and lets content draw beneath it, which
        // is why the filter card's top margin below adds the status bar height.
        Sofia.with(this).statusBarDarkFont().invasionStatusBar().statusBarBackground(Color.parseColor("#00000000"));
        DensityUtil.getNavigationBarEnable(this);
        rv_quick.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Starts with no items; setQuickFilter fills it once from the filter reply.
        searchQuickAdapter = new MapSearchQuickAdapter(null);
        rv_quick.setAdapter(searchQuickAdapter);
        // Tapping a quick-filter chip toggles that chip's key in listRequestParams and reloads the
        // listing.
        rv_quick.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                dealFilterChoose(searchQuickAdapter.getItem(position));
            }
        });
        ConstraintLayout.LayoutParams filterParams = (ConstraintLayout.LayoutParams) cv_filter_content.getLayoutParams();
        // Pushes the filter card below the status bar plus an 11dp gap; for example a 72px status
        // bar with 11dp at density 3 (33px) gives a 105px margin.
        filterParams.topMargin=DensityUtil.getStatusHeight(this)+DensityUtil.dip2px(this,11);
        cv_filter_content.setLayoutParams(filterParams);
        // A retry from the error page repeats both requests, the filter definitions and the
        // listing.
        loadingLayout.setOnRetryListener(tv -> {
            getFilterAndData();
        });
    }




    // Update lifecycle methods of the map.
    @Override
    protected void onStart() {
        super.onStart();
        if (this.mapView != null) {
            this.mapView.onStart();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (this.mapView != null) {
            this.mapView.onStop();
        }
    }

    /**
     * Set once the filter label widths have been capped, so the measuring below happens once.
     */
    private boolean haveSetMaxFilterWidth=false;

    private void setMaxFilterTextWidth()
    {
        if(!haveSetMaxFilterWidth)
        {
            // Measured widths are 0 until the first layout pass; in that case nothing is set and
            // the next fillPageData call tries again.
            int ll_area_width = ll_area.getMeasuredWidth();
            int iv_area_width = iv_area.getMeasuredWidth();
            if(ll_area_width!=0&&iv_area_width!=0)
            {
                // Each label may use the area box width minus the arrow and a 6dp gap. For example
                // 300px minus a 40px arrow minus 18px (6dp at density 3) gives 242px. The same
                // width is applied to the area, price and type labels, which share the box size.
                int maxWidth=ll_area_width-iv_area_width-DensityUtil.dip2px(this,6);
                tv_area.setMaxWidth(maxWidth);
                tv_price.setMaxWidth(maxWidth);
                tv_type.setMaxWidth(maxWidth);
                haveSetMaxFilterWidth=true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The more-houses screen returns the filter lists and the query as JSON extras; each is
        // taken only when present and non-empty, so a missing extra keeps the current value.
        if(requestCode==MapSearchMoreHouseActivity.REQUEST_CODE&&data!=null) {
            String filters_json = data.getStringExtra("filters");
            if(!TextUtils.isEmpty(filters_json))
            {
                filters = JSONParser.toObject(filters_json, ResponseMapSearchFilter.class);
            }
            String json = data.getStringExtra("listRequestParams");
            if(!TextUtils.isEmpty(json))
            {
                listRequestParams = JSONParser.toObject(json, new TypeToken<HashMap<String, String>>(){}.getType());
            }
            // Redraws the filter labels for the returned query, then reloads with the count card
            // shown and the camera moved to the data if no marker is on screen.
            fillPageData();
            getAppListInfo(true,true);
        }
    }

    private void dealFilterChoose(NormalFilter filter) {
        if(filter!=null)
        {
            // The chip's type names the query key and its key is the value toggled inside that
            // key's comma-separated list.
            String type = filter.getType();
            String value = listRequestParams.get(type);
            if(!TextUtils.isEmpty(value)) {
                // With several values the chip's key is removed if present or appended if absent.
                // For example, with "2,3" tapping "3" yields "2" (the trailing comma left after
                // "2" is cut), while tapping "5" yields "2,3,5".
                if (value.contains(",")) {
                    String[] split = value.split(",");
                    StringBuilder sb = new StringBuilder();
                    boolean remove = false;
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        if (!s.equals(filter.getKey())) {
                            sb.append(s);
                            sb.append(",");
                        }else{
                            remove = true;
                        }
                    }
                    // Only a removal leaves a trailing comma to cut; when nothing matched, the new
                    // key follows the comma already appended.
                    if (remove) {
                        sb.delete(sb.length() - 1, sb.length());
                    }else{
                        sb.append(filter.getKey());
                    }
                    listRequestParams.put(type, sb.toString());
                } else {
                    // A single value is cleared when the same chip is tapped again; a different
                    // chip replaces it, so "2" with "5" tapped becomes "5" rather than "2,5".
                    if (value.equals(filter.getKey())) {
                        listRequestParams.remove(type);
                    } else {
                        listRequestParams.put(type, filter.getKey());
                    }
                }
            }else{
                // An empty or missing value simply starts the list with this chip's key.
                listRequestParams.put(type, filter.getKey());

            }
            // Every toggle redraws the labels and chip selection, then reloads with the count card
            // and recentering on.
            fillPageData();
            getAppListInfo(true,true);
        }
    }

    private void fillPageData() {
        setMaxFilterTextWidth();
        // The area label shows the default "区域" unselected when no country is set, the country
        // name when no city is set or the city is "全国", and otherwise the city name. The country
        // name comes from filters and is null when the id is not found there.
        String room_city =listRequestParams.get("room_city");
        String country_id =listRequestParams.get("country_id");
        String type="区域";
        if(TextUtils.isEmpty(country_id))
        {
            //区域为空
            setFilterStatus(tv_area,type,iv_area,false);
        }else{
            if(TextUtils.isEmpty(room_city)|| "全国".equals(room_city))
            {
                String countryName = findCountryNameByCityName(country_id);
                setFilterStatus(tv_area,countryName,iv_area,true);
            }else{
                setFilterStatus(tv_area,room_city,iv_area,true);
            }
        }
        String price =listRequestParams.get("price");
        type="总价";
        // A missing price or "0" counts as no price filter and shows the default unselected label;
        // otherwise the label is looked up from the price options by key.
        if(TextUtils.isEmpty(price))
        {
            setFilterStatus(tv_price,type,iv_price,false);
        }else{
            if("0".equals(price))
            {
                setFilterStatus(tv_price,type,iv_price,false);
            }else{
                String priceName = findPriceNameByPriceType(price);
                setFilterStatus(tv_price,priceName,iv_price,true);
            }
        }
        String houseType =listRequestParams.get("houseType");
        type="类型";
        // The house type label follows the same rule as price: missing or "0" means unselected,
        // otherwise the option's display value.
        if(TextUtils.isEmpty(houseType))
        {
            setFilterStatus(tv_type,type,iv_type,false);
        }else{
            if("0".equals(houseType))
            {
                setFilterStatus(tv_type,type,iv_type,false);
            }else{
                String houseTypeName = findTypeNameByApartmentType(houseType);
                setFilterStatus(tv_type,houseTypeName,iv_type,true);
            }
        }
        String order =listRequestParams.get("order");
        type="筛选";
        String investPurpose =listRequestParams.get("investPurpose");
        // The filter button keeps its fixed text and only changes colour: selected when any
        // purpose is chosen, or when an order other than "0" is set.
        if(!TextUtils.isEmpty(investPurpose))
        {
            setFilterStatus(tv_filter,type,iv_filter,true);
        }else{
            if("0".equals(order)||TextUtils.isEmpty(order))
            {
                setFilterStatus(tv_filter,type,iv_filter,false);
            }else{
                setFilterStatus(tv_filter,type,iv_filter,true);
            }
        }
        // The quick-filter chips read their selected state from the same query map.
        searchQuickAdapter.setSelect(listRequestParams);
    }

    /**
     * Despite its name it matches the country id against the ids in filters.getCountry() and
     * returns that entry's name; it returns null for an empty id, when filters is not loaded, or
     * when no entry matches.
     */
    private String findCountryNameByCityName(String country_id) {
        if(!TextUtils.isEmpty(country_id))
        {
            if(filters!=null&&filters.getCountry()!=null)
            {
                List<CountryFilterLevelOne> country = filters.getCountry();
                for(CountryFilterLevelOne levelOne:country)
                {
                    if(country_id.equals(levelOne.getId()))
                    {
                        return levelOne.getName();
                    }
                }
            }
        }
        return  null;
    }

    /**
     * Returns the display value of the price option whose key equals the stored price, or null
     * when filters is not loaded or nothing matches.
     */
    private String findPriceNameByPriceType(String price) {
        if(!TextUtils.isEmpty(price))
        {
            if(filters!=null&&filters.getPrice()!=null)
            {
                List<NormalFilter> prices = filters.getPrice();
                for(NormalFilter levelOne:prices)
                {
                    if(price.equals(levelOne.getKey()))
                    {
                        return levelOne.getValue();
                    }
                }
            }
        }
        return  null;
    }
    /**
     * Same lookup as for price, over the house type options.
     */
    private String findTypeNameByApartmentType(String type) {
        if(!TextUtils.isEmpty(type))
        {
            if(filters!=null&&filters.getHouseType()!=null)
            {
                List<NormalFilter> types = filters.getHouseType();
                for(NormalFilter levelOne:types)
                {
                    if(type.equals(levelOne.getKey()))
                    {
                        return levelOne.getValue();
                    }
                }
            }
        }
        return  null;
    }
    /**
     * Sets a filter button's text and switches its text colour and arrow image between the
     * selected and unselected looks.
     */
    private void setFilterStatus(TextView tv, String type, ImageView iv, boolean select) {
        tv.setText(type);
        tv.setTextColor(getResources().getColor(select?R.color.color_58A2F8:R.color.color_424242));
        iv.setImageResource(select? R.drawable.image_map_search_filter_arrow_select :R.drawable.image_map_search_filter_arrow_unselect);
    }

    /**
     * Shows the loading page and starts the filter request and the listing request together;
     * whichever reply arrives second lets whetherShowContent reveal the content.
     */
    private void getFilterAndData() {
        loadingLayout.showLoadingView();
        NovateInstance.getInstance(this, false).rxGet("https://api.estate-service.example/estate/house/getAppFilter?_v=" + UtilFile.getVersionName(this) + "&_cp=hnb&_cv=" + UtilFile.getVersionName(this), new HashMap<>(), new ObjectCallBack<HttpResult<ResponseMapSearchFilter>>() {


            @Override
            public void onNext(HttpResult<ResponseMapSearchFilter> result) {
                // State 0 with data counts as success; anything else replaces the screen with the
                // error page, since the filter lists are needed by every popup.
                if(result.getState()==0&&result.getData()!=null) {
                    filters = result.getData();
                    // Passes false so the first display does not recenter the camera.
                    whetherShowContent(false);
                }else{
                    showErrorView();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                showErrorView();
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
        // The first listing load skips the count card and recentering; it runs without waiting for
        // the filter reply.
        getAppListInfo(false,false);
    }

    /**
     * show controls the result-count card and locationCenter is passed on to setMark. Keys are
     * renamed for the server: price to price_type, order to order_type, investPurpose to
     * invest_purpose and houseType to apartment_type, while num, start, country_id, room_city and
     * the quick-filter keys pass through unchanged. For example {price=3, room_city=X} is sent as
     * {price_type=3, room_city=X}.
     */
    private void getAppListInfo(boolean show,boolean locationCenter) {
        Map<String, Object> params = new HashMap<>();
        if(listRequestParams!=null)
        {
            Set<String> strings = listRequestParams.keySet();
            for (String key:strings)
            {
                if("price".equals(key))
                {
                    params.put("price_type",listRequestParams.get(key));
                }else if("order".equals(key)) {
                    params.put("order_type", listRequestParams.get(key));
                }
                else if("investPurpose".equals(key)) {
                    params.put("invest_purpose", listRequestParams.get(key));
                }
                else if("houseType".equals(key))
                    {
                        params.put("apartment_type",listRequestParams.get(key));
                }else{
                    params.put(key,listRequestParams.get(key));
                }
            }
        }
        NovateInstance.getInstance(this, false).rxGet("https://api.estate-service.example/estate/house/getAppListinfo?_v=" + UtilFile.getVersionName(this) + "&_cp=hnb&_cv=" + UtilFile.getVersionName(this), params, new ObjectCallBack<HttpResult<ResponseAppListInfo>>() {

            @Override
            public void onNext(HttpResult<ResponseAppListInfo> result) {
                if(result.getState()==0&&result.getData()!=null) {
                    allCountries = result.getData();
                    // The card shows the total from this reply, so it reflects the query just
                    // sent.
                    if(show)
                    {
                        setMoreInfoCount(result.getData().getTotal());
                    }
                    whetherShowContent(locationCenter);
                }else{
                    // A failed refresh after data has once loaded leaves the current markers in
                    // place; only when nothing has ever loaded does it switch to the error page.
                    if(allCountries==null) {
                        showErrorView();
                    }
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                if(allCountries==null) {
                    showErrorView();
                }
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
    }

    private void whetherShowContent(boolean locationCenter) {
        // Needs both replies; the first one to arrive does nothing here, and the second shows the
        // content, fills the chips and draws the markers.
        if(filters!=null&&allCountries!=null)
        {
            loadingLayout.showSuccessView();
            setQuickFilter();
            setMark(locationCenter,allCountries);
        }
    }

    private void setQuickFilter() {
        // Fills the chips only while the adapter is empty, so later replies do not reset the chip
        // list.
        if(filters!=null&&(searchQuickAdapter.getData()==null|| searchQuickAdapter.getData().size()<1))
        {
            List<NormalFilter> shortcut = filters.getShortcut();
            searchQuickAdapter.setNewData(shortcut);
        }
    }

    private void getHouseDetail(final House house) {
        // Highlights the tapped house's info window before the request, so the user sees which
        // house is loading; the dialog's dismiss or a request error resets it.
        setDialogInfoWindowStatus(true);
        if(house!=null)
        {
            Map<String, Object> params = new HashMap<>();
            params.put("_cp","hnb");
            params.put("_cv",UtilFile.getVersionName(this));
            params.put("_v",UtilFile.getVersionName(this));
            // The detail request posts the version fields in the body along with type "1" and the
            // house's f_prj_id as id.
            params.put("type","1");
            params.put("id",house.getF_prj_id());
            NovateInstance.getInstance(this, false).rxPost("https://api.estate-service.example/estate/house/getinfobyid", params, new ObjectCallBack<HttpResult<House>>() {

                @Override
                public void onNext(HttpResult<House> result) {
                    if(result.getState()==0&&result.getData()!=null)
                    {
                        // On success the detail opens in the shared dialog; on a non-zero state
                        // only the server's message is toasted.
                        showHouseDialog(result.getData());
                    }else{
                        ToastUtil.showMessage(result.getErrorMsg());
                    }
                }

                @Override
                public void onError(Object tag, com.tamic.novate.Throwable e) {
                    ToastUtil.showMessage(e.getMessage());
                    setDialogInfoWindowStatus(false);
                }

                @Override
                public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                }
            });
        }
    }

    /**
     * select picks the highlighted background and triangle image for the house info window, the
     * other value restores the normal look; before any house window exists this does nothing.
     */
    private void setDialogInfoWindowStatus(boolean select)
    {
        if(currentShowDialogInfoWindowView!=null)
        {
            TextView tv_info = currentShowDialogInfoWindowView.findViewById(R.id.tv_info);
            ImageView iv_triangle = currentShowDialogInfoWindowView.findViewById(R.id.iv_triangle);
            tv_info.setBackgroundResource(select? R.drawable.map_search_house_info_select_bg:R.drawable.map_search_house_info_unselect_bg);
            iv_triangle.setImageResource(select? R.drawable.image_house_mark_triangle_orange:R.drawable.image_house_mark_triangle_blue);
        }
    }

    /**
     * Restores the house info window's normal look whenever the detail dialog closes.
     */
    private DialogInterface.OnDismissListener dismissListener=new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            setDialogInfoWindowStatus(false);
        }
    };

    private void showHouseDialog(House house) {
        // The dialog is built with the first house, then setNewData refreshes it for each later
        // house and the dismiss listener is set again before showing.
        if(houseInfoDialog==null)
        {
            houseInfoDialog= new HouseInfoDialog(this, house);
        }
        houseInfoDialog.setNewData(house);
        houseInfoDialog.setOnDismissListener(dismissListener);
        houseInfoDialog.show();
    }

    /**
     * 如果有参数传null进行,如果传null，就使用原参数
     * @param latitude
     * @param longitude
     * @param zoom
     */
    private void setMapCenterAndZoom(String latitude,String longitude,float zoom)
    {
        // Before onMapReady there is no map and the call is ignored.
        if(hMap==null)
        {
            return;
        }
        CameraPosition.Builder builder = CameraPosition.builder();
        builder.zoom(zoom);
        // Both coordinates empty keeps the current camera target and changes only the zoom, which
        // the zoom buttons use; otherwise both must be set and each must parse as a double.
        if(TextUtils.isEmpty(latitude)&&TextUtils.isEmpty(longitude))
        {
            builder.target(hMap.getCameraPosition().target);
        }else {
            builder.target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        }
        CameraPosition build = builder.build();
        hMap.moveCamera(CameraUpdateFactory.newCameraPosition(build));
    }

    /**
     * Runs after layout so iv_more has a measured height, then makes the count card that height.
     */
    private void initMoreInfo()
    {
        iv_more.post(new Runnable() {
            @Override
            public void run() {
                int height = iv_more.getMeasuredHeight();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cv_more_info.getLayoutParams();
                params.height=height;
                cv_more_info.setLayoutParams(params);
            }
        });
    }

    private void setMoreInfoCount(int count) {
        // Cancels any pending hide, so repeated results restart the 3-second display instead of
        // being cut short by an older timer.
        handler.removeMessages(DISMISS_MORE_INFO);
        // Matches the card height to the measured height of iv_more each time, in case the card is
        // shown before any other sizing.
        int height = iv_more.getMeasuredHeight();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cv_more_info.getLayoutParams();
        params.height=height;
        cv_more_info.setLayoutParams(params);
        String str = getString(R.string.house_more_info, count);
        String count_str=String.valueOf(count);
        // Colours the count digits inside the formatted text. For example count 25 colours from
        // the first index of "25" in the text to that index plus 2.
        UtilUI.setTextColorAndStyle(str,getResources().getColor(R.color.color_56A3F9),str.indexOf(count_str),str.indexOf(count_str)+count_str.length(),tv_more_info,Typeface.NORMAL);
        setMoreInfoShow(true);
        // Hides the card again 3000 ms later through the handler's DISMISS_MORE_INFO message.
        handler.sendEmptyMessageDelayed(DISMISS_MORE_INFO,3000);

    }
    private void setMoreInfoShow(boolean show) {
        // Cancels a running show or hide animation so the new one starts from a clean state.
        if(scaleAnimation!=null)
        {
            scaleAnimation.cancel();
        }
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(this, show?R.anim.map_search_more_info_show_anim:R.anim.map_search_more_info_dismiss_anim);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setDuration(200);
        // fillAfter keeps the card at the animation's end scale; the hide path never sets it GONE,
        // so the kept end state is what hides it.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible as the animation starts, which is what makes the card appear the
                // first time it is shown.
                cv_more_info.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cv_more_info.startAnimation(scaleAnimation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops the card animation and drops a pending hide message so neither touches views after
        // the activity is destroyed.
        if(scaleAnimation!=null)
        {
            scaleAnimation.cancel();
        }
        handler.removeMessages(DISMISS_MORE_INFO);
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }


    /**
     * One handler for all buttons; the map actions return early while the map is not ready.
     */
    @OnClick({R.id.iv_back,R.id.ll_area, R.id.ll_price,R.id.ll_type,R.id.ll_filter, R.id.iv_search,R.id.iv_zoom_add, R.id.iv_zoom_minus, R.id.iv_mode, R.id.view_normal, R.id.view_satellite,R.id.iv_more,R.id.iv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_zoom_add:
                if (hMap == null) {
                    return;
                }
                // Zooms by one step around the current camera target by passing null coordinates
                // to setMapCenterAndZoom.
                setMapCenterAndZoom(null,null,hMap.getCameraPosition().zoom+1);
                break;
            case R.id.iv_zoom_minus:
                if (hMap == null) {
                    return;
                }
                setMapCenterAndZoom(null,null,hMap.getCameraPosition().zoom-1);
                break;
            case R.id.iv_mode:
                openOrCloseMapModeChoose();
                break;
            case R.id.iv_more:
                // Passes the filter lists and current query to the more-houses screen;
                // onActivityResult reads them back under the extras "filters" and
                // "listRequestParams".
                MapSearchMoreHouseActivity.openActForResult(this, filters, listRequestParams);
                break;
            case R.id.iv_rank:
                Intent intent = new Intent(this, SellWellRankActivity.class);
                startActivity(intent);
                break;
            case R.id.view_normal:
                if (hMap == null) {
                    return;
                }
                // The normal button selects map type 1 and the satellite button map type 3; both
                // then close the mode chooser, and openOrCloseMapModeChoose places the check mark
                // by these same two values.
                hMap.setMapType(1);
                openOrCloseMapModeChoose();
                break;
            case R.id.view_satellite:
                if (hMap == null) {
                    return;
                }
                hMap.setMapType(3);
                openOrCloseMapModeChoose();
                break;
            case R.id.iv_search:
                Intent search = new Intent(this, HouseSearchActivity.class);
                startActivity(search);
                break;
            case R.id.ll_price:
                actionClickPrice();
                break;
            case R.id.ll_area:
                actionClickArea();
                break;
            case R.id.ll_type:
                actionClickType();
                break;
            case R.id.ll_filter:
                actionClickFilter();
                break;

        }
    }

    private void actionClickFilter() {
        // A tap on the filter button while its popup is open only closes it; otherwise the other
        // popups are closed and this one opens.
        if(disMissAllPopupWindow(listWindow))return;
        String investPurpose =listRequestParams.get("investPurpose");
        List<String> purposeIds=null;
        // The stored purposes are a comma-separated id list; split into a list they tell the popup
        // which purposes to preselect.
        if(!TextUtils.isEmpty(investPurpose)) {
            purposeIds=Arrays.asList(investPurpose.split(","));
        }
        if(listWindow==null)
        {
            listWindow = new ListFilterPopWindow(this);
            // The order choice is stored under its own type. The purpose choices are stored under
            // the first purpose filter's type as comma-joined ids, and an empty choice removes
            // investPurpose. Then the labels are redrawn and the listing reloads.
            listWindow.setChooseListener((orderFilter, investPurposeFilter, purposeIdList) -> {
                if(orderFilter!=null)
                {
                    listRequestParams.put(orderFilter.getType(),orderFilter.getKey());
                }
                if(investPurposeFilter!=null&&investPurposeFilter.size()>0) {
                    NormalFilter purposeFilter = investPurposeFilter.get(0);
                    listRequestParams.put(purposeFilter.getType(),dealPurposeIdListToString(purposeIdList));
                }else{
                    listRequestParams.remove("investPurpose");
                }
                fillPageData();
                getAppListInfo(true,true);
            });
            listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                        filterAnim(false, iv_filter, tv_filter);
                }
            });
        }
        // Requires filters and listRequestParams to be loaded; the popup is sized from the
        // divider's measured width and refilled with the current order and purposes on every open.
        listWindow.setData(filters.getOrder(), listRequestParams.get("order"),filters.getInvestPurpose(),purposeIds,view_divide.getMeasuredWidth());
        // Drops down under the divider with gravity 1, which equals Gravity.CENTER_HORIZONTAL.
        listWindow.showAsDropDown(view_divide,0,0,1);
            filterAnim(true,iv_filter,tv_filter);
    }

    /**
     * show displays the dim mask and turns the arrow; on close the mask hides and fillPageData
     * redraws all labels, which also resets the button to its selected or unselected look.
     */
    private void filterAnim(boolean show, ImageView iv, TextView tv) {
        view_pop_mask.setVisibility(show? View.VISIBLE:View.GONE);
        PopUtils.dropFilterArrowAnim(iv,show,tv);
        if(!show)
        {
            fillPageData();
        }
    }

    /**
     * Joins ids with commas, e.g. ["2","5"] gives "2,5"; a null or empty list returns null.
     */
    private String dealPurposeIdListToString(List<String> investPurpose) {
        if(investPurpose!=null&&investPurpose.size()>0)
        {
            StringBuilder sb = new StringBuilder();
            for(String purpose:investPurpose) {
                sb.append(purpose);
                if(investPurpose.indexOf(purpose)!=investPurpose.size()-1)
                {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return null;
    }

    private void actionClickArea() {
        // Same toggle as the filter button: an open area popup closes on a second tap, otherwise
        // any other popup closes and this one opens.
        if(disMissAllPopupWindow(areaWindow))return;
        if(areaWindow==null)
        {
            areaWindow=new AreaFilterPopWindow(this);
            areaWindow.setSelectListener(new AreaFilterPopWindow.OnAreaFilterSelectListener() {
                @Override
                public void onAreaSelect(CountryFilterLevelOne countryFilterLevelOne, CountryFilterLevelTwo countryFilterLevelTwo) {
                    // Nothing changes unless a country is chosen. room_city is set to the chosen
                    // city, or removed when no city is chosen.
                    if(countryFilterLevelOne!=null)
                    {
                        listRequestParams.put("country_id",countryFilterLevelOne.getId());
                        if(countryFilterLevelTwo!=null)
                        {
                            listRequestParams.put("room_city",countryFilterLevelTwo.getName_cn());
                        }else{
                            listRequestParams.remove("room_city");
                        }
                        fillPageData();
                        getAppListInfo(true,true);
                    }
                }
            });
            areaWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                        filterAnim(false, iv_area, tv_area);
                }
            });
        }
        // Refilled with the country tree and the current country and city on every open, so
        // choices made elsewhere, such as marker taps, show as selected.
        areaWindow.setData(filters.getCountry(),listRequestParams.get("country_id"),listRequestParams.get("room_city"));
        // The popup takes the divider's laid-out width, matching the filter card.
        int width = view_divide.getWidth();
        areaWindow.setWidth(width);
        areaWindow.showAsDropDown(view_divide,0,0,1);
            filterAnim(true,iv_area,tv_area);
    }

    private void actionClickType() {
        // Same toggle and reuse pattern as the area popup, for house type.
        if(disMissAllPopupWindow(typeWindow))return;
        if(typeWindow==null)
        {
            typeWindow=new SingleFilterPopWindow(this);
            typeWindow.setSelectListener(new SingleFilterPopWindow.OnSingleFilterSelectListener() {
                @Override
                public void onFilterSelect(NormalFilter normalFilter) {
                    if(normalFilter!=null)
                    {
                        listRequestParams.put(normalFilter.getType(),normalFilter.getKey());
                        fillPageData();
                        getAppListInfo(true,true);
                    }
                }
            });
            typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                        filterAnim(false, iv_type, tv_type);
                }
            });
        }
        // The type popup preselects the stored houseType; its listener stores the chosen option's
        // key under that option's own type.
        typeWindow.setData(filters.getHouseType(),listRequestParams.get("houseType"));
        int width = view_divide.getWidth();
        typeWindow.setWidth(width);
        typeWindow.showAsDropDown(view_divide,0,0,1);
            filterAnim(true,iv_type,tv_type);
    }

    private void actionClickPrice() {
        // Same toggle and reuse pattern, for price.
        if(disMissAllPopupWindow(priceWindow))return;
        if(priceWindow==null)
        {
            priceWindow=new SingleFilterPopWindow(this);
            priceWindow.setSelectListener(new SingleFilterPopWindow.OnSingleFilterSelectListener() {
                @Override
                public void onFilterSelect(NormalFilter normalFilter) {
                    if(normalFilter!=null)
                    {
                        listRequestParams.put(normalFilter.getType(),normalFilter.getKey());
                        fillPageData();
                        getAppListInfo(true,true);
                    }
                }
            });
            priceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                        filterAnim(false, iv_price, tv_price);
                }
            });
        }
        // The price popup preselects the stored price key.
        priceWindow.setData(filters.getPrice(),listRequestParams.get("price"));
        int width = view_divide.getWidth();
        priceWindow.setWidth(width);
        priceWindow.showAsDropDown(view_divide,0,0,1);
            filterAnim(true,iv_price,tv_price);
    }

    /**
     * Returns true when newWindow was open and has just been closed, telling the caller to stop.
     * Otherwise it closes all four popups and returns false so the caller opens its own. Each
     * dismissal runs that popup's listener, so its arrow resets and the labels are redrawn.
     */
    private boolean disMissAllPopupWindow(PopupWindow newWindow) {
        if(newWindow!=null&&newWindow.isShowing())
        {
            newWindow.dismiss();
            return true;
        }
        if(priceWindow!=null)
        {
            priceWindow.dismiss();
        }
        if(typeWindow!=null)
        {
            typeWindow.dismiss();
        }
        if(areaWindow!=null)
        {
            areaWindow.dismiss();
        }
        if(listWindow!=null)
        {
            listWindow.dismiss();
        }
        return false;
    }


    /**
     * Switches the loading layout to its error page, whose retry calls getFilterAndData.
     */
    public void showErrorView() {
        if (loadingLayout != null) {
            loadingLayout.showErrorView();
        }
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        hMap=huaweiMap;
        // Starts the camera at a fixed point at lastChangeMarkZoom, which is COUNTRY_ZOOM until
        // markers are drawn.
        setMapCenterAndZoom("17.35455912508472","116.40388322330406",lastChangeMarkZoom);
        hMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        // The query is created here with num "0" and start "1", so filters and clicks that read it
        // depend on the map being ready.
        listRequestParams=new HashMap<>();
        listRequestParams.put("num","0");
        listRequestParams.put("start","1");
        getFilterAndData();
        // Redraws markers only when the zoom moves into another band. For example, with the last
        // draw at 3.2, a change to 5.9 returns early, while 6.0 crosses CITY_ZOOM and redraws city
        // markers; setMark then records the new zoom.
        hMap.setOnCameraChangeListener(new HuaweiMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                float zoom = position.zoom;
                if((zoom<CITY_ZOOM&&lastChangeMarkZoom<CITY_ZOOM)||
                        (zoom>=CITY_ZOOM&&zoom<HOUSE_ZOOM&&lastChangeMarkZoom>=CITY_ZOOM&&lastChangeMarkZoom<HOUSE_ZOOM)||
                        (zoom>=HOUSE_ZOOM&&lastChangeMarkZoom>=HOUSE_ZOOM))
                {
                    return;
                }
                setMark(false,allCountries);
            }
        });
        hMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object tag = marker.getTag();
                if(tag!=null)
                {
                    // A country marker sets country_id and uses the country's name as room_city,
                    // then moves to city level.
                    if(tag instanceof ResponseMapCountry)
                    {
                        ResponseMapCountry countryMark = (ResponseMapCountry) tag;
                        listRequestParams.put("country_id",countryMark.getId());
                        listRequestParams.put("room_city",countryMark.getName());
                        fillPageData();
                        List<City> city_list = countryMark.getCity_list();
                        String lat = countryMark.getLatitude();
                        String lon = countryMark.getLongitude();
                        // Centres on the country's city with the most houses, parsing f_house_cnt;
                        // with counts "3", "10" and "7" it picks the "10" city. Cities with no
                        // count are skipped, and with no cities the country's own coordinates are
                        // used.
                        if(city_list!=null&&city_list.size()>0)
                        {
                            int maxCityHouseCount=0;
                            for(City city:city_list)
                            {
                                String f_house_cnt = city.getF_house_cnt();
                                if(!TextUtils.isEmpty(f_house_cnt))
                                {
                                    int cityHouseCount = Integer.parseInt(f_house_cnt);
                                    if(cityHouseCount>maxCityHouseCount)
                                    {
                                        maxCityHouseCount=cityHouseCount;
                                        lat=city.getF_latitude();
                                        lon=city.getF_longitude();
                                    }
                                }
                            }
                        }
                        // Zooming to CITY_ZOOM crosses into the city band, so the camera listener
                        // redraws city markers, while the reload then fetches the filtered
                        // listing.
                        setMapCenterAndZoom(lat,lon,CITY_ZOOM);
                        getAppListInfo(true,true);
                    }else if(tag instanceof City){
                        // A city marker sets its parent country and its own name, then zooms to
                        // 15.5, inside the house band.
                        City cityMark = (City) tag;
                        listRequestParams.put("country_id",cityMark.getF_pid());
                        listRequestParams.put("room_city",cityMark.getF_name_cn());
                        fillPageData();
                        String lat = cityMark.getF_latitude();
                        String lon = cityMark.getF_longitude();
                        List<House> houses = cityMark.getF_house_list();
                        // Centres on the city's first house when the city has houses, otherwise on
                        // the city itself.
                        if(houses!=null&&houses.size()>0)
                        {
                            House house = houses.get(0);
                            lat=house.getHouse_latitude();
                            lon=house.getHouse_longitude();
                        }
                        setMapCenterAndZoom(lat,lon,15.5f);
                        getAppListInfo(true,true);
                    }else if(tag instanceof House){
                        House houseMark= (House) tag;
                        getHouseDetail(houseMark);
                    }
                }
                // Returning false leaves the map's default marker-tap handling in place.
                return false;
            }
        });
    }

    /**
     * Supplies the info window for each marker from its tag: country and city markers share one
     * view, house markers use another.
     */
    class CustomInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
        private final View countryAndCity;
        private final View houseInfo;

        CustomInfoWindowAdapter() {
            // The two views are inflated once and reused, so each call rewrites their text before
            // returning them.
            countryAndCity = getLayoutInflater().inflate(R.layout.mark_country_and_city, null);
            houseInfo = getLayoutInflater().inflate(R.layout.mark_house_info, null);

        }

        @Override
        public View getInfoWindow(Marker marker) {
            // A tag of another type, or no tag, returns null and so uses the map's default window.
            Object tag = marker.getTag();
            if(tag!=null)
            {
                if(tag instanceof ResponseMapCountry)
                {
                    ResponseMapCountry countryMark = (ResponseMapCountry) tag;
                    TextView tv_info = countryAndCity.findViewById(R.id.tv_info);
                    tv_info.setText(getString(R.string.country_and_city_mark_info,countryMark.getName(),countryMark.getHouse_cnt()));
                    return countryAndCity;
                }
                if(tag instanceof City)
                {
                    City cityMark = (City) tag;
                    TextView tv_info = countryAndCity.findViewById(R.id.tv_info);
                    tv_info.setText(getString(R.string.country_and_city_mark_info,cityMark.getF_name_cn(),cityMark.getF_house_cnt()));
                    return countryAndCity;
                }
                if(tag instanceof House)
                {
                    House houseMark= (House) tag;
                    TextView tv_info = houseInfo.findViewById(R.id.tv_info);
                    tv_info.setText(getString(R.string.house_mark_info,houseMark.getRoom_name(),houseMark.getPrice_per_sqm()));
                    // Records the house view so setDialogInfoWindowStatus can recolour it while
                    // the detail loads and shows.
                    currentShowDialogInfoWindowView=houseInfo;
                    return houseInfo;
                }
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Only getInfoWindow supplies content; returning null here leaves the contents path to
            // the map.
            return null;
        }
    }



    /**
     * Clears the map and adds markers for the band of the current zoom, tracking one marker to
     * open: the largest count among countries or cities (strictly greater, so the first of equal
     * counts wins), or in the house band the first house of the last city that has one. Nothing
     * happens before the map is ready, or when the reply has no groups.
     */
    private void setMark(boolean locationCenter,ResponseAppListInfo allCountry) {
        if(hMap==null)
        {
            return;
        }
        if(allCountry!=null)
        {
            List<ResponseMapCountry> data_grp = allCountry.getData_grp();
            if(data_grp!=null&&data_grp.size()>0)
            {
                Marker lastMarker=null;
                // Clearing first removes the previous band's markers; the group check above
                // ensures an empty reply keeps the old markers.
                hMap.clear();
                float currentZoom = hMap.getCameraPosition().zoom;
                boolean haveMarkInScreen=false;
                // Largest house count seen so far; it starts at 0, so a marker needs a count above
                // 0 to be chosen.
                int isBigMark=0;
                LatLng markLatLng=null;
                // Country band: one marker per group at the group's coordinates, tagged with the
                // group so taps and info windows know its level.
                if(currentZoom<CITY_ZOOM)
                {

                    for(ResponseMapCountry country:data_grp)
                    {
                        LatLng latlng = new LatLng(Double.parseDouble(country.getLatitude()), Double.parseDouble(country.getLongitude()));
                        String house_cnt = country.getHouse_cnt();
                        MarkerOptions options = new MarkerOptions().position(latlng);
                        Marker marker = hMap.addMarker(options);
                        marker.setTag(country);
                        if(MapUtils.isLatOnScreen(this,hMap.getProjection(),latlng))
                        {
                            haveMarkInScreen=true;
                        }
                        if(!TextUtils.isEmpty(house_cnt))
                        {
                            int i = Integer.parseInt(house_cnt);
                            // With counts "5", "12" and "12" the second marker is chosen, since a
                            // later equal count does not replace it.
                            if(isBigMark<i)
                            {
                                isBigMark=i;
                                markLatLng=latlng;
                                lastMarker=marker;
                            }
                        }
                    }
                }else if(currentZoom>=CITY_ZOOM&&currentZoom<HOUSE_ZOOM){
                    // City band: one marker per city of every country, chosen by the same
                    // largest-count rule.
                    for(ResponseMapCountry country:data_grp)
                    {
                        List<City> city_list = country.getCity_list();
                        if(city_list!=null&&city_list.size()>0)
                        {
                            for(City city:city_list)
                            {
                                LatLng latlng = new LatLng(Double.parseDouble(city.getF_latitude()), Double.parseDouble(city.getF_longitude()));
                                String f_house_cnt = city.getF_house_cnt();
                                MarkerOptions options = new MarkerOptions().position(latlng);
                                Marker marker = hMap.addMarker(options);
                                marker.setTag(city);
                                if(MapUtils.isLatOnScreen(this,hMap.getProjection(),latlng))
                                {
                                    haveMarkInScreen=true;
                                }
                                if(!TextUtils.isEmpty(f_house_cnt))
                                {
                                    int i = Integer.parseInt(f_house_cnt);
                                    if(isBigMark<i)
                                    {
                                        isBigMark=i;
                                        markLatLng=latlng;
                                        lastMarker=marker;
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // House band: one marker per house that has both coordinates; houses missing
                    // either are skipped.
                    for(ResponseMapCountry country:data_grp)
                    {
                        List<City> city_list = country.getCity_list();
                        if(city_list!=null&&city_list.size()>0)
                        {
                            for(City city:city_list)
                            {
                                List<House> f_house_list = city.getF_house_list();
                                if(f_house_list!=null&&f_house_list.size()>0)
                                {
                                    for(House house:f_house_list)
                                    {
                                        String house_latitude = house.getHouse_latitude();
                                        String house_longitude = house.getHouse_longitude();
                                        if(!TextUtils.isEmpty(house_latitude)&&!TextUtils.isEmpty(house_longitude))
                                        {
                                            LatLng latlng = new LatLng(Double.parseDouble(house.getHouse_latitude()), Double.parseDouble(house.getHouse_longitude()));
                                            MarkerOptions options = new MarkerOptions().position(latlng);
                                            Marker marker = hMap.addMarker(options);
                                            marker.setTag(house);
                                            // The first house of each city's list replaces the
                                            // chosen marker, so the last city processed decides
                                            // which window opens. No on-screen check runs in this
                                            // band.
                                            if(f_house_list.indexOf(house)==0)
                                            {
                                                markLatLng=latlng;
                                                lastMarker=marker;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // With locationCenter set and none of the new markers on screen, the camera moves
                // to the chosen marker at the current zoom.
                if(locationCenter&&!haveMarkInScreen&&markLatLng!=null)
                {
                    setMapCenterAndZoom(String.valueOf(markLatLng.latitude),String.valueOf(markLatLng.longitude),currentZoom);
                }
                // Opens the chosen marker's info window if it is not already shown.
                if(lastMarker!=null)
                {
                    if(!lastMarker.isInfoWindowShown()) {
                        LatLng position = lastMarker.getPosition();
                        Object tag = lastMarker.getTag();
                        lastMarker.showInfoWindow();
                    }
                }
                // Recorded only after markers are drawn, so the camera listener's band check
                // compares against the band actually shown.
                lastChangeMarkZoom = currentZoom;
            }
        }

    }

    private void openOrCloseMapModeChoose() {
        // A visible selector means the chooser is open, so all three chooser views are hidden.
        if(iv_mode_selector.getVisibility()==View.VISIBLE)
        {
            iv_mode_selector.setVisibility(View.GONE);
            iv_mode_choose.setVisibility(View.GONE);
            ll_mode_click.setVisibility(View.GONE);
        }else{
            // Opening needs the map, since the check mark's place depends on the current map type.
            if(hMap==null)
            {
                return;
            }
            iv_mode_selector.setVisibility(View.VISIBLE);
            // Posted so the selector has been measured after becoming visible; the click overlay
            // is then sized to match it exactly.
            iv_mode_selector.post(new Runnable() {
                @Override
                public void run() {
                    int width = iv_mode_selector.getMeasuredWidth();
                    int height = iv_mode_selector.getMeasuredHeight();
                    ConstraintLayout.LayoutParams ll_params = (ConstraintLayout.LayoutParams) ll_mode_click.getLayoutParams();
                    ll_params.height=height;
                    ll_params.width=width;
                    ll_mode_click.setLayoutParams(ll_params);
                    ll_mode_click.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams iv_params = (ConstraintLayout.LayoutParams) iv_mode_choose.getLayoutParams();
                    // The check mark is placed at fixed fractions of the selector's size, one spot
                    // for map type 1 and another for type 3; any other type shows no mark.
                    if(1==hMap.getMapType())
                    {
                        iv_params.setMargins((int) (width*0.3290f), (int) (height*0.4220f), 0, 0);
                        iv_mode_choose.setLayoutParams(iv_params);
                        iv_mode_choose.setVisibility(View.VISIBLE);
                    }else if(3==hMap.getMapType())
                    {
                        iv_params.setMargins((int) (width*0.7568f), (int) (height*0.4211f), 0, 0);
                        iv_mode_choose.setLayoutParams(iv_params);
                        iv_mode_choose.setVisibility(View.VISIBLE);
                    }else{
                        iv_mode_choose.setVisibility(View.GONE);
                    }
                }
            });

        }
    }


}
