/*
 * Shows a paged list of houses matching the map-search filters passed in by the caller, and lets
 * the user change area, price, type, order and purpose filters from drop-down windows. The
 * caller's filter options and request parameters arrive as JSON extras and are parsed into filters
 * and listRequestParams. Every filter change writes into listRequestParams, then fillPageData
 * relabels the four filter buttons and getAppListInfo reloads from page 1. Pull-to-refresh and
 * load-more also go through getAppListInfo, which renames some keys for the server. On back, the
 * edited parameters and filters are returned to the caller as a result.
 */
package com.albetix.migrate.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.MapSearchMoreHouseAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.mapsearch.ResponseAppListInfo;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;
import com.albetix.migrate.popwindow.AreaFilterPopWindow;
import com.albetix.migrate.popwindow.ListFilterPopWindow;
import com.albetix.migrate.popwindow.SingleFilterPopWindow;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.PopUtils;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.LoadingLayout;
import com.albetix.migrate.volley.JSONParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapSearchMoreHouseActivity extends BaseActivity {

    /**
     * Intent extra key for the JSON-encoded request parameter map; the same key carries the edited
     * map back in the result.
     */
    public static final String EXTRA_REQUEST_PARAMS = "listRequestParams";
    /**
     * Intent extra key for the JSON-encoded ResponseMapSearchFilter, which holds the options shown
     * in the filter windows; it is also returned unchanged in the result.
     */
    public static final String EXTRA_FILTERS = "filters";
    /**
     * Request code used by openActForResult, so the caller can recognise this screen's result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 19;

    @BindView(R.id.rv_house)
    RecyclerView rv_house;
    @BindView(R.id.loading_pager_success)
    SmartRefreshLayout loading_pager_success;

    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.iv_area)
    ImageView iv_area;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.view_divide)
    View view_divide;

    @BindView(R.id.loadingPager)
    LoadingLayout loadingLayout;


    @BindView(R.id.tv_title)
    TextView tv_title;

    private MapSearchMoreHouseAdapter adapter;
    /**
     * Holds only the most recent page returned by the server, not the whole list. A null value
     * means nothing has loaded yet, so errors show the full error view instead of a toast.
     */
    private List<ResponseMapCountry.House> houses;
    /**
     * Page size sent as "num" with every request.
     */
    private int pageNum=10;
    /**
     * One-based page index sent as "start". getAppListInfo sets it before each request and steps
     * it back when a load-more fails.
     */
    private int start=1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_seach_more_house;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    /**
     * Filter options parsed from EXTRA_FILTERS. The filter windows read their choices from it, and
     * the find*Name methods use it to map keys to labels; it stays null if the extra is missing.
     */
    private ResponseMapSearchFilter filters;

    /**
     * Both maps are sent as JSON strings because Intent extras cannot carry them directly;
     * initData decodes them with the same keys.
     */
    public static void openActForResult(Activity context, ResponseMapSearchFilter filters, Map<String,String> params) {
        Intent intent = new Intent(context, MapSearchMoreHouseActivity.class);
        intent.putExtra(EXTRA_REQUEST_PARAMS, JSONParser.toString(params));
        intent.putExtra(EXTRA_FILTERS, JSONParser.toString(filters));
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Sets a white status bar. On devices with a navigation bar, the content view is adjusted
        // so the bar does not overlap it.
        Sofia.with(this).statusBarBackground(Color.WHITE);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // initData must run before fillPageData, because fillPageData reads listRequestParams and,
        // through the find*Name lookups, filters.
        initData();
        fillPageData();
        rv_house.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first refresh at the end of this method fills it.
        adapter = new MapSearchMoreHouseAdapter(null);
        rv_house.setAdapter(adapter);

        rv_house.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is only filled with ResponseMapCountry.House
                // items by getAppListInfo.
                ResponseMapCountry.House house = (ResponseMapCountry.House) MapSearchMoreHouseActivity.this.adapter.getItem(position);
                // Hands the house's app URL to JumpHelper, which decides where to navigate.
                JumpHelper.getInstance().dealWithJumpUrl(MapSearchMoreHouseActivity.this,null,new String[]{house.getM_url_app()});
            }
        });
        loading_pager_success.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAppListInfo(true);
            }
        });
        loading_pager_success.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getAppListInfo(false);
            }
        });
        // Starts the first load as a refresh, so start becomes 1.
        getAppListInfo(true);
    }
    /**
     * A refresh resets start to page 1, and a load-more advances it by one. The page index is
     * changed before the request is sent, and a failed load-more steps it back.
     */
    private void getAppListInfo(boolean isRefresh) {
        if (!isRefresh) {
            start+=1;
        }else {
            start=1;
        }

        // Copies the screen's parameter keys into request keys. For example,
        // {"price":"3","country_id":"7"} becomes
        // {"price_type":"3","country_id":"7","num":10,"start":1} on a refresh. Keys without a
        // rename, such as country_id and room_city, pass through unchanged.
        Map<String, Object> params = new HashMap<>();
        if (listRequestParams!=null) {
            for (String key : listRequestParams.keySet()) {
                if ("price".equals(key)) {
                    params.put("price_type", listRequestParams.get(key));
                    continue;
                }
                if ("order".equals(key)) {
                    params.put("order_type", listRequestParams.get(key));
                    continue;
                }
                if ("investPurpose".equals(key)) {
                    params.put("invest_purpose", listRequestParams.get(key));
                    continue;
                }
                if ("houseType".equals(key)) {
                    params.put("apartment_type", listRequestParams.get(key));
                    continue;
                }

                params.put(key, listRequestParams.get(key));
            }
        }
        params.put("num", pageNum);
        params.put("start", start);
        String url = "https://api.migrate.example/estate/house/getAppListinfo?_v="+UtilFile.getVersionName(this)
                +"&_cp=hnb&_cv="+UtilFile.getVersionName(this);
        // The callback runs after the request completes, so isRefresh is read from the enclosing
        // call and start may already have been changed by a later call.
        NovateInstance.getInstance(this,false).rxGet(url, params,new ObjectCallBack<HttpResult<ResponseAppListInfo>>(){
            @Override
            public void onNext(HttpResult<ResponseAppListInfo> result) {
                // Ends both the refresh and load-more spinners whichever one started this request,
                // and does so before any early branch.
                finishLoad();
                // The empty view is inflated only once, on the first response, so it does not
                // appear before the first load finishes.
                if (adapter.getEmptyView() == null) {
                    View adapterEmpty = View.inflate(MapSearchMoreHouseActivity.this, R.layout.cross_data_empty_view, null);
                    adapter.setEmptyView(adapterEmpty);
                }
                // A state of 0 marks success; any other state is treated like a network error
                // below.
                if (result.getState() == 0) {
                    setMoreInfoCount(result.getData().getTotal());
                    List<ResponseMapCountry.House> page = getAllHouse(result.getData());
                    // A load-more that returns no houses leaves houses at the previous page, so
                    // the error check below still sees that data has loaded.
                    if (isRefresh || page != null) {
                        houses = page;
                    }
                    if (isRefresh) {
                        if (houses != null && houses.size() > 0) {
                            // Replaces all rows. A refresh with no houses clears the list so the
                            // empty view shows.
                            adapter.setNewData(houses);
                        } else {
                            adapter.setNewData(null);
                        }
                    } else {
                        if (page != null && page.size() > 0) {
                            // houses equals page here, since page was non-null and was just
                            // assigned, so only the new page is appended.
                            adapter.addData(houses);
                        } else {
                            // An empty or null page on load-more means the server has no more
                            // rows, so further load-more is turned off.
                            loading_pager_success.setNoMoreData(true);
                        }
                    }
                }else {
                    if (!isRefresh) {
                        // Undo the increment made at the top so the next load-more asks for the
                        // same page again.
                        start-=1;
                    }
                    // With nothing loaded yet, the whole error view is shown; otherwise the loaded
                    // list stays and only a toast appears.
                    if (houses == null) {
                        showErrorView();
                    }else {
                        ToastUtil.showMessage(result.getErrorMsg());
                    }
                }

            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                if (!isRefresh) {
                    start-=1;
                }
                if (houses == null) {
                    showErrorView();
                }else {
                    ToastUtil.showMessage(e.getMessage());
                }
                finishLoad();
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }

        });
    }

    /**
     * Flattens the server's country → city → house tree into one list in response order. For
     * example, two countries whose cities hold 3 and 0 houses give a list of 3. It returns null,
     * not an empty list, when data is null, there are no groups, or no city has houses. Callers
     * rely on null to mean "no page".
     */
    private List<ResponseMapCountry.House> getAllHouse(ResponseAppListInfo data) {
        if (data!=null) {
            List<ResponseMapCountry> data_grp = data.getData_grp();
            if (data_grp!=null && data_grp.size()>0) {
                List<ResponseMapCountry.House> list = null;
                for (ResponseMapCountry countryItem : data_grp) {
                    List<ResponseMapCountry.City> list2 = countryItem.getCity_list();
                    if (list2!=null && list2.size()>0) {
                        for (ResponseMapCountry.City city : list2) {
                            List<ResponseMapCountry.House> houses = city.getF_house_list();
                            if (houses!=null && houses.size()>0) {
                                if (list == null) {
                                    list= new ArrayList<>();
                                }
                                list.addAll(houses);
                            }
                        }
                    }
                }
                return list;
            }
        }
        return null;
    }

    private void setMoreInfoCount(int total) {
        // Formats the count into the string resource, then colours the first occurrence of the
        // number's digits. For example, total 25 gives totalStr "25", and the span runs from
        // indexOf("25") to that index plus 2.
        String format = getString(R.string.house_more_info, total);
        String totalStr = String.valueOf(total);
        CharSequence textColorAndStyle = UtilUI.getTextColorAndStyle(format, getResources().getColor(R.color.color_56A3F9), format.indexOf(totalStr), format.indexOf(totalStr) + totalStr.length(), android.graphics.Typeface.NORMAL);
        tv_title.setText(textColorAndStyle);
    }

    /**
     * Calling both is harmless when only one of refresh or load-more is active, which keeps the
     * response handlers simple.
     */
    private void finishLoad() {
            loading_pager_success.finishLoadMore();
            loading_pager_success.finishRefresh();
    }
    /**
     * Public and null-checked, so it does nothing if the loading layout was not bound.
     */
    public void showErrorView() {
        if(loadingLayout != null) {
            loadingLayout.showErrorView();
        }
    }
    /**
     * One handler for the back icon and the four filter buttons; each case calls its action
     * method.
     */
    @OnClick({R.id.iv_back,R.id.ll_area, R.id.ll_price, R.id.ll_type, R.id.ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                actionClickBack();
                break;
            case R.id.ll_area:
                actionClickArea();
                break;
            case R.id.ll_price:
                actionClickPrice();
                break;
            case R.id.ll_type:
                actionClickType();
                break;
            case R.id.ll_filter:
                actionClickFilter();
                break;
        }
    }

    /**
     * Back is routed through actionClickBack so the system back key also returns the edited
     * parameters.
     */
    @Override
    public void onBackPressed() {
        actionClickBack();
    }

    /**
     * Always reports RESULT_OK with the current listRequestParams and the unchanged filters, so
     * the caller can apply whatever filters the user picked here.
     */
    private void actionClickBack() {
        Intent intent=new Intent();
        intent.putExtra(EXTRA_REQUEST_PARAMS,JSONParser.toString(listRequestParams));
        intent.putExtra(EXTRA_FILTERS,JSONParser.toString(filters));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void actionClickFilter() {
        // If the list window is already showing, this tap only closes it. Otherwise every other
        // window is closed and the list window opens.
        if (disMissAllPopupWindow(listWindow))
            return;
        // The selected purposes are stored as one comma-separated id string; splitting it lets the
        // window pre-check those ids.
        String purposeStr = listRequestParams.get("investPurpose");
        List<String> purposeIds=null;
        if (!TextUtils.isEmpty(purposeStr)) {
            purposeIds = Arrays.asList(purposeStr.split(","));
        }
        // The window and its listeners are created once and reused; each later open only refreshes
        // its data.
        if (listWindow == null) {
            listWindow = new ListFilterPopWindow(this);
            listWindow.setChooseListener((order, purposes, purposeIds1)->{
                if (order!=null){
                    // The order is stored under the key reported by the option's own type, and
                    // fillPageData reads it back as "order".
                    listRequestParams.put(order.getType(), order.getKey());
                }
                if (purposes!=null&& purposes.size()>0){
                    ResponseMapSearchFilter.NormalFilter purpose = purposes.get(0);
                    // Only the first purpose's type is used as the key, while all chosen ids are
                    // joined into one value. Choosing no purpose removes the key, so the request
                    // drops the filter.
                    listRequestParams.put(purpose.getType(), dealPurposeIdListToString(purposeIds1));
                } else {
                    listRequestParams.remove("investPurpose");
                }
                fillPageData();
                getAppListInfo(true);

            });
            listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On close, the arrow rotates back and fillPageData resets the button label
                    // and colour from listRequestParams.
                    filterAnim(false, iv_filter, tv_filter);
                }
            });
        }
        // The list window gets the divider's measured width, while the other windows are sized
        // with setWidth from getWidth.
        listWindow.setData(filters.getOrder(), listRequestParams.get("order"), filters.getInvestPurpose(),purposeIds,view_divide.getMeasuredWidth());
        listWindow.showAsDropDown(view_divide, 0, 0, Gravity.CENTER_HORIZONTAL);
        filterAnim(true, iv_filter, tv_filter);
    }

    private AreaFilterPopWindow areaWindow;
    private SingleFilterPopWindow priceWindow;
    private SingleFilterPopWindow typeWindow;
    private ListFilterPopWindow listWindow;

    /**
     * rotate true means a window is opening. On close, fillPageData runs again so the button's
     * look matches the saved selection instead of the open state.
     */
    private void filterAnim(boolean rotate, ImageView imageView, TextView textView) {
        PopUtils.dropFilterArrowAnim(imageView, rotate, textView);
        if (!rotate) {
            fillPageData();
        }
    }
    /**
     * Joins ids with commas, for example ["3","5"] gives "3,5". A null or empty list gives null,
     * and the caller stores that value as it is.
     */
    private String dealPurposeIdListToString(List<String> purposeIdList) {
        if (purposeIdList!=null && purposeIdList.size()>0) {
            StringBuilder builder=new StringBuilder();
            for (String id : purposeIdList) {
                builder.append(id);
                // Adds a comma after every id except the one whose first index is the last
                // position.
                if (purposeIdList.indexOf(id) != purposeIdList.size() - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return null;
    }
    private void actionClickArea() {
        // Same toggle rule as the filter button: a second tap on the open area window only closes
        // it.
        if (disMissAllPopupWindow(areaWindow))
            return;
        if (areaWindow == null) {
            areaWindow = new AreaFilterPopWindow(this);
            areaWindow.setSelectListener(new AreaFilterPopWindow.OnAreaFilterSelectListener() {
                @Override
                public void onAreaSelect(ResponseMapSearchFilter.CountryFilterLevelOne country, ResponseMapSearchFilter.CountryFilterLevelTwo city) {
                    // A selection without a country is ignored, so it neither changes the
                    // parameters nor reloads.
                    if (country != null) {
                        listRequestParams.put("country_id", country.getId());
                        // A null city removes any earlier room_city from listRequestParams.
                        if (city != null) {
                            listRequestParams.put("room_city", city.getName_cn());
                        } else {
                            listRequestParams.remove("room_city");
                        }
                        fillPageData();
                        getAppListInfo(true);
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
        // Passes the current country_id and room_city so the window can mark the current
        // selection.
        areaWindow.setData(filters.getCountry(),listRequestParams.get("country_id"), listRequestParams.get("room_city"));
        // Sizes the window to the divider's width so it spans the filter bar.
        int width = view_divide.getWidth();
        areaWindow.setWidth(width);
        areaWindow.showAsDropDown(view_divide, 0, 0, Gravity.CENTER_HORIZONTAL);
        filterAnim(true, iv_area, tv_area);
    }

    private void actionClickType() {
        // Same toggle rule: a tap on an open type window only closes it.
        if (disMissAllPopupWindow(typeWindow))
            return;
        if (typeWindow == null) {
            typeWindow = new SingleFilterPopWindow(this);
            typeWindow.setSelectListener(new SingleFilterPopWindow.OnSingleFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseMapSearchFilter.NormalFilter typeFile) {
                    if (typeFile != null) {
                        // The key comes from the option's type; fillPageData expects it to be
                        // "houseType".
                        listRequestParams.put(typeFile.getType(), typeFile.getKey());
                        fillPageData();
                        getAppListInfo(true);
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
        // Pre-selects the current houseType value in the window.
        typeWindow.setData(filters.getHouseType(), listRequestParams.get("houseType"));
        int width = view_divide.getWidth();
        typeWindow.setWidth(width);
        typeWindow.showAsDropDown(view_divide, 0, 0, Gravity.CENTER_HORIZONTAL);
        filterAnim(true, iv_type, tv_type);
    }


    private void actionClickPrice() {
        // Same toggle rule: a tap on an open price window only closes it.
        if (disMissAllPopupWindow(priceWindow))
            return;
        if (priceWindow == null) {
            priceWindow = new SingleFilterPopWindow(this);
            priceWindow.setSelectListener(new SingleFilterPopWindow.OnSingleFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseMapSearchFilter.NormalFilter priceFile) {
                    if (priceFile != null) {
                        // The key comes from the option's type; fillPageData expects it to be
                        // "price".
                        listRequestParams.put(priceFile.getType(), priceFile.getKey());
                        fillPageData();
                        getAppListInfo(true);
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
        // Pre-selects the current price value in the window.
        priceWindow.setData(filters.getPrice(), listRequestParams.get("price"));
        int width = view_divide.getWidth();
        priceWindow.setWidth(width);
        priceWindow.showAsDropDown(view_divide, 0, 0, Gravity.CENTER_HORIZONTAL);
        filterAnim(true, iv_price, tv_price);
    }

    /**
     * Current filter selections as string keys and values, decoded from EXTRA_REQUEST_PARAMS. The
     * filter handlers and fillPageData dereference it without a null check, so the caller must
     * pass this extra.
     */
    private HashMap<String, String> listRequestParams;

    private void initData() {
        if (getIntent() != null) {
            Intent intent=getIntent();
            String filtersStr = intent.getStringExtra(EXTRA_FILTERS);
            if (!TextUtils.isEmpty(filtersStr)) {
                // A missing or empty extra leaves filters null. The find*Name lookups then return
                // null, and the filter windows receive null options.
                filters = (ResponseMapSearchFilter) JSONParser.toObject(filtersStr, ResponseMapSearchFilter.class);
            }
            String paramsStr = intent.getStringExtra(EXTRA_REQUEST_PARAMS);
            if (!TextUtils.isEmpty(paramsStr)) {
                // Gson needs a TypeToken to rebuild the generic HashMap<String,String> type, which
                // a plain class literal cannot express.
                listRequestParams=(HashMap<String, String>) JSONParser.toObject(paramsStr,new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
        }

    }

    /**
     * Rebuilds all four filter button labels, colours and arrows from listRequestParams. A filter
     * counts as set only when its value is non-empty and not "0", or for the area when a country
     * id exists.
     */
    private void fillPageData() {
        //地区
        String cityName = listRequestParams.get("room_city");
        String countryId = listRequestParams.get("country_id");
        if (TextUtils.isEmpty(countryId)) {
            setFilterStatus(tv_area, "区域", iv_area, false);
        }else{
            // An empty city or the nationwide value shows the country's name instead. If the id is
            // not found in filters, the label text becomes null.
            if (TextUtils.isEmpty(cityName) || cityName.equals("全国")) {
                String countryName = findCountryNameByCityName(countryId);
                setFilterStatus(tv_area, countryName, iv_area, true);
            }else {
                setFilterStatus(tv_area,cityName,iv_area,true);
            }
        }
        //总价
        String price = listRequestParams.get("price");
        if (TextUtils.isEmpty(price)) {
            setFilterStatus(tv_price, "总价", iv_price, false);
        } else {
            // "0" is treated as no price filter, so the default label and unselected style return.
            if ("0".equals(price)) {
                setFilterStatus(tv_price, "总价", iv_price, false);
            }else{
                String pirceName = findPriceNameByPriceType(price);
                setFilterStatus(tv_price, pirceName, iv_price, true);
            }
        }
        //类型
        String houseType = listRequestParams.get("houseType");
        if (TextUtils.isEmpty(houseType)) {
            setFilterStatus(tv_type, "类型", iv_type, false);
        } else {
            // "0" is treated as no type filter, just like price.
            if ("0".equals(houseType)) {
                setFilterStatus(tv_type, "类型", iv_type, false);
            }else {
                String houseTypeName = findTypeNameByApartmentType(houseType);
                setFilterStatus(tv_type, houseTypeName, iv_type, true);
            }
        }
        String order = listRequestParams.get("order");
        String investPurposeStr = listRequestParams.get("investPurpose");
        // The filter button is highlighted when any purpose is chosen, or when an order other than
        // "0" is set.
        if (!TextUtils.isEmpty(investPurposeStr)) {
            setFilterStatus(tv_filter, "筛选", iv_filter, true);
        } else{
            if (!"0".equals(order) && !TextUtils.isEmpty(order)) {
                setFilterStatus(tv_filter, "筛选", iv_filter, true);
            } else {
                setFilterStatus(tv_filter, "筛选", iv_filter, false);
            }
        }
    }

    /**
     * Linear search of filters' countries by id. It returns null when the id is empty, filters or
     * the country list is missing, or no entry matches.
     */
    private String findCountryNameByCityName(String countryId) {
        if (!TextUtils.isEmpty(countryId) && filters != null && filters.getCountry() != null) {
            List<ResponseMapSearchFilter.CountryFilterLevelOne> country = filters.getCountry();
            for (ResponseMapSearchFilter.CountryFilterLevelOne countryItem : country) {
                if (countryId.equals(countryItem.getId())) {
                    return countryItem.getName();
                }
            }
        }
        return null;
    }

    /**
     * Maps a price key to its display value from filters. It returns null when nothing matches.
     */
    private String findPriceNameByPriceType(String price) {
        if (!TextUtils.isEmpty(price) && filters != null && filters.getPrice() != null) {
            List<ResponseMapSearchFilter.NormalFilter> prices = filters.getPrice();
            for (ResponseMapSearchFilter.NormalFilter priceItem : prices) {
                if (price.equals(priceItem.getKey())) {
                    return priceItem.getValue();
                }
            }
        }
        return null;
    }
    /**
     * Maps a house-type key to its display value from filters. It returns null when nothing
     * matches.
     */
    private String findTypeNameByApartmentType(String houseType) {
        if (!TextUtils.isEmpty(houseType) && filters != null && filters.getHouseType() != null) {
            List<ResponseMapSearchFilter.NormalFilter> houseTypes = filters.getHouseType();
            for (ResponseMapSearchFilter.NormalFilter houseTypeItem : houseTypes) {
                if (houseType.equals(houseTypeItem.getKey())) {
                    return houseTypeItem.getValue();
                }
            }
        }
        return null;
    }
    /**
     * select true gives the highlighted text colour and arrow; false gives the default colour and
     * arrow.
     */
    private void setFilterStatus(TextView textView, String text, ImageView iv, boolean select) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(select ? R.color.color_58A2F8 : R.color.color_424242));
        iv.setImageResource(select ? R.drawable.image_map_search_filter_arrow_select : R.drawable.image_map_search_filter_arrow_unselect);
    }

    /**
     * Toggle helper for the four windows. If current is showing, it closes it and returns true, so
     * the caller stops there. Otherwise it dismisses every existing window and returns false, so
     * the caller opens current. For example, with price open and type tapped, price is dismissed,
     * false is returned and type opens.
     */
    private boolean disMissAllPopupWindow(PopupWindow current) {
        if ((current != null && current.isShowing())) {
            current.dismiss();
            return true;
        }
        if ((priceWindow != null)) {
            priceWindow.dismiss();
        }
        if ((typeWindow != null)) {
            typeWindow.dismiss();
        }
        if ((areaWindow != null)) {
            areaWindow.dismiss();
        }
        if ((listWindow != null)) {
            listWindow.dismiss();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
