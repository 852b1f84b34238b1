/*
 * Searches listings by keyword and opens a tapped result through JumpHelper. initView sets a white
 * status bar with dark text and attaches a MapSearchHouseAdapter with no data. It then wires three
 * listeners: row taps, text changes that show or hide the clear icon, and the keyboard search
 * action, which calls getSearchList. getSearchList sends the trimmed keyword with fixed num and
 * start values. On success, getAllHouse flattens the nested country, city and house lists, and the
 * adapter receives them with the keyword. The clear icon empties both the field and the list, and
 * back or cancel close the screen.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.MapSearchHouseAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.mapsearch.ResponseAppListInfo;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.albetix.migrate.utils.statusUtils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseSearchActivity extends BaseActivity {
  @BindView(R.id.rv_search) RecyclerView rv_search;
  @BindView(R.id.et_search) EditText et_search;
  @BindView(R.id.iv_clear) ImageView iv_clear;

  /**
   * Filled by getSearchList and emptied by the clear icon, and the row-tap listener reads items
   * from it by position.
   */
  private MapSearchHouseAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    StatusBarUtil.setStatusBarColor(this, R.color.white);
    StatusBarUtil.setMStateBarFontColor(this, true);

    rv_search.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MapSearchHouseAdapter(null);
    rv_search.setAdapter(adapter);

    rv_search.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses HouseSearchActivity.this.adapter because the parameter named adapter hides the
        // field, and rows are cast to House because getAllHouse only yields House items.
        ResponseMapCountry.House house = (ResponseMapCountry.House) HouseSearchActivity.this.adapter.getItem(position);
        // The house's app url is passed as a one-element array, and JumpHelper decides what to
        // open.
        JumpHelper.getInstance().dealWithJumpUrl(HouseSearchActivity.this, null, new String[]{ house.getM_url_app() });
      }
    });

    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field and trims it, so input of only spaces still hides the clear icon.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
          iv_clear.setVisibility(View.GONE);
        } else {
          iv_clear.setVisibility(View.VISIBLE);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a request, yet true is returned for every action, so all
        // editor actions count as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keyword = et_search.getText().toString().trim();
          // A blank keyword sends no request and leaves the current results in place.
          if (!TextUtils.isEmpty(keyword)) {
            getSearchList(keyword);
          }
        }
        return true;
      }
    });
  }

  private void getSearchList(String keyword) {
    HashMap<String, Object> Params = new HashMap<>();
    // The same num and start values go with every search, and only the keyword varies.
    Params.put("num", 0);
    Params.put("start", 1);
    Params.put("keyword", keyword);

    //全球地图搜索接口
    String url = "https://api.estate-portal.example/estate/house/getAppListinfo?_v=" + UtilFile.getVersionName(this)
        + "&_cp=hnb&_cv=" + UtilFile.getVersionName(this);
    // The request URL carries the app's version name in two query parameters.
    NovateInstance.getInstance(this, false).rxGet(url,
        Params, new ObjectCallBack<HttpResult<ResponseAppListInfo>>() {
          @Override public void onNext(HttpResult<ResponseAppListInfo> result) {
            // State 0 means success, and any other state shows getErrorMsg.
            if (result.getState() == 0) {
              List<ResponseMapCountry.House> allHouse = getAllHouse(result.getData());
              // The adapter receives the keyword along with the flattened results it produced.
              adapter.setNewData(allHouse, keyword);
            } else {
              ToastUtil.showMessage(result.getErrorMsg());
            }
          }

          @Override public void onError(Object tag, com.tamic.novate.Throwable e) {
            // A network error is shown as a toast, and the current list stays unchanged.
            ToastUtil.showMessage(e.getMessage());
          }

          @Override public void onCancel(Object tag, com.tamic.novate.Throwable e) {

          }
        });
  }

  /**
   * 遍历二级列表，用于得到所有的列表
   */
  private List<ResponseMapCountry.House> getAllHouse(ResponseAppListInfo response) {
    // Returns null, not an empty list, when no house is found at any level, because the list is
    // only created for the first non-empty house list. Example: two countries, one with cities
    // holding 2 and 3 houses and one with no cities, give a single list of 5 houses in
    // country-then-city order.
    List<ResponseMapCountry.House> allHouse = null;
    if (response != null) {
      List<ResponseMapCountry> data_grp = response.getData_grp();
      if (data_grp != null) {
        if (data_grp.size() > 0) {
          for (ResponseMapCountry country : data_grp) {
            List<ResponseMapCountry.City> city_list = country.getCity_list();
            if (city_list != null) {
              if (city_list.size() > 0) {
                for (ResponseMapCountry.City city : city_list) {
                  List<ResponseMapCountry.House> f_house_list = city.getF_house_list();
                  if (f_house_list != null) {
                    if (f_house_list.size() > 0) {
                      if (allHouse == null) {
                        allHouse = new ArrayList<>();
                      }
                      // Houses are appended in response order, and duplicates across cities are
                      // kept.
                      allHouse.addAll(f_house_list);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return allHouse;
  }

  @OnClick({ R.id.iv_back, R.id.iv_clear, R.id.tv_cancel })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.iv_clear:
        // Clearing the text fires onTextChanged, which hides the clear icon again.
        et_search.getText().clear();
        // Passing null empties the result list.
        adapter.setNewData(null);
        break;
      default:
        break;
    }
  }

  @Override public int getContentViewId() {
    return R.layout.activity_house_search;
  }

  @Override protected boolean needToolbar() {
    return false;
  }

  @Override public String getActionBarTitle() {
    return null;
  }

  /**
   * Matches the white color set on the status bar in initView.
   */
  @Override protected int getStatusbarBackground() {
    return Color.WHITE;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
