/*
 * Shows a two-column area picker in a popup: the left list holds first-level entries and the right
 * list holds the children of whichever one is selected. The current country id and city name go to
 * both adapters so they can mark the current choice, and initChoose picks the starting first-level
 * entry from the country id. Tapping a left entry refills the right list. Tapping a right entry
 * dismisses the popup and reports the pair to the listener. setData swaps in new lists after
 * construction and reruns the same selection logic.
 */
package com.albetix.migrate.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.PopAreaFilterDataAdapter;
import com.albetix.migrate.adapter.PopAreaFilterTabAdapter;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.CountryFilterLevelOne;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter.CountryFilterLevelTwo;
import com.albetix.migrate.utils.DensityUtil;

import java.util.List;

public class AreaFilterPopWindow extends PopupWindow {

    private PopAreaFilterTabAdapter tabAdapter;
    private PopAreaFilterDataAdapter dataAdapter;
    private OnAreaFilterSelectListener selectListener;
    /**
     * 地区筛选
     */
    private List<CountryFilterLevelOne> country;
    private String countryId;
    private String cityName;

    /**
     * First-level entry whose children fill the right list. It is set by a left tap or by
     * initChoose, and initChoose clears it whenever it clears the right list, so a tapped
     * right-hand row always belongs to it.
     */
    private CountryFilterLevelOne levelOneSelect;

    public void setSelectListener(OnAreaFilterSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public AreaFilterPopWindow(Context ctx) {
        super(ctx);
        initView(ctx);
    }

    public AreaFilterPopWindow(Context ctx, List<CountryFilterLevelOne> country, String countryId, String cityName) {
        super(ctx);
        this.country = country;
        this.countryId = countryId;
        this.cityName = cityName;
        initView(ctx);
    }

    /**
     * The fields are stored even if the adapters do not exist yet; once they do, initChoose
     * rebuilds both lists from these values.
     */
    public void setData(List<CountryFilterLevelOne> country, String countryId, String cityName) {
        this.country = country;
        this.countryId = countryId;
        this.cityName = cityName;
        if (tabAdapter == null || dataAdapter == null) {
            return;
        }
        initChoose();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context ctx) {
        View contentView = View.inflate(ctx, R.layout.popwindow_area_filter, null);
        RecyclerView rvTab = contentView.findViewById(R.id.rv_tab);
        RecyclerView rvData = contentView.findViewById(R.id.rv_data);
        // Tapping the placeholder area of the layout closes the popup without reporting anything.
        contentView.findViewById(R.id.view_placeholder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = rvTab.getLayoutParams();
        // The left list takes a third of the screen width left after 17 dp of margin on each side.
        // For example, with a 1080 px screen and dip2px(17) returning 51, the width is (1080 -
        // 102) / 3 = 326 px.
        layoutParams.width = (DensityUtil.getScreenWidth(ctx) - DensityUtil.dip2px(17) * 2) / 3;
        rvTab.setLayoutParams(layoutParams);

        rvTab.setLayoutManager(new LinearLayoutManager(ctx));
        tabAdapter = new PopAreaFilterTabAdapter(country, null);
        rvTab.setAdapter(tabAdapter);
        rvTab.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped entry becomes the selection and the tab adapter highlights its id.
                // The right list is replaced with that entry's children, still marked against the
                // original countryId and cityName.
                levelOneSelect = (CountryFilterLevelOne) tabAdapter.getItem(i);
                tabAdapter.setSelectId(levelOneSelect.getId());
                dataAdapter.setNewData(levelOneSelect.getData_map(), countryId, levelOneSelect.getId(), cityName);
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(ctx));
        dataAdapter = new PopAreaFilterDataAdapter(null, null, countryId, countryId);
        rvData.setAdapter(dataAdapter);
        rvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The popup is dismissed before the listener runs, so the callback sees it already
                // closed.
                dismiss();
                CountryFilterLevelTwo levelTwoItem = (CountryFilterLevelTwo) dataAdapter.getItem(i);
                if (selectListener != null) {
                    selectListener.onAreaSelect(levelOneSelect, levelTwoItem);
                }
            }
        });

        // Must run after both adapters are created, because initChoose writes to both.
        initChoose();

        setContentView(contentView);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * With a countryId, this selects the tab whose id equals it. Without one, it selects the first
     * tab with an empty id. If nothing matches, the tabs still show the new list, the right-hand
     * list is emptied and levelOneSelect is cleared.
     */
    private void initChoose() {
        // A null or empty list returns early, leaving both adapters and levelOneSelect as they
        // were.
        if (country == null || country.size() <= 0) {
            return;
        }
        // Resetting first means that when no entry matches, the old selection and its right-hand
        // rows do not survive.
        levelOneSelect = null;
        tabAdapter.setNewData(country, countryId);
        dataAdapter.setNewData(null, countryId, null, cityName);
        if (!TextUtils.isEmpty(countryId)) {
            for (int i = 0; i < country.size(); i++) {
                CountryFilterLevelOne levelOne = country.get(i);
                if (countryId.equals(levelOne.getId())) {
                    levelOneSelect = levelOne;
                    tabAdapter.setNewData(country, countryId);
                    List<CountryFilterLevelTwo> levelTwos = levelOne.getData_map();
                    dataAdapter.setNewData(levelTwos, countryId, levelOne.getId(), cityName);
                    break;
                }
            }
        } else {
            for (int i = 0; i < country.size(); i++) {
                CountryFilterLevelOne levelOne = country.get(i);
                if (TextUtils.isEmpty(levelOne.getId())) {
                    levelOneSelect = levelOne;
                    tabAdapter.setNewData(country, countryId);
                    List<CountryFilterLevelTwo> levelTwos = levelOne.getData_map();
                    dataAdapter.setNewData(levelTwos, countryId, levelOne.getId(), cityName);
                    break;
                }
            }
        }
    }

    public interface OnAreaFilterSelectListener {
        /**
         * Receives the first-level entry that owns the right list and the second-level entry that
         * was tapped.
         */
        void onAreaSelect(CountryFilterLevelOne levelOne, CountryFilterLevelTwo levelTwo);
    }
}
