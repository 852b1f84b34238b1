/*
 * Lists second-level area options in an area filter popup, showing the one that counts as chosen
 * in blue and the rest in gray. The highlight depends on three strings that the constructor or
 * setNewData set together: the default first-level id, the first-level id currently shown, and the
 * chosen city name. One branch covers the case where a default exists and its tab is shown. The
 * other covers the case where neither id is set. Any other state leaves every row gray.
 */
package com.albetix.migrate.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapSearchFilter;

import java.util.List;

public class PopAreaFilterDataAdapter extends BaseQuickAdapter<ResponseMapSearchFilter.CountryFilterLevelTwo, BaseViewHolder> {

    /**
     * Chosen city name; when empty, a fixed literal name is matched instead.
     */
    private String cityName;
    private String defaultFirstSelectId;
    private String currentFirstSelectId;

    public PopAreaFilterDataAdapter(List<ResponseMapSearchFilter.CountryFilterLevelTwo> data, String cityName, String defaultFirstSelectId, String currentFirstSelectId) {
        super(R.layout.item_area_filter_data, data);
        this.cityName = cityName;
        this.defaultFirstSelectId = defaultFirstSelectId;
        this.currentFirstSelectId = currentFirstSelectId;
    }

    /**
     * All three strings are set before the base refresh so every rebound row sees them as a whole.
     * The parameter order (id, currentId, cn) differs from the constructor's.
     */
    public void setNewData(List<ResponseMapSearchFilter.CountryFilterLevelTwo> data, String id, String currentId, String cn) {
        defaultFirstSelectId = id;
        currentFirstSelectId = currentId;
        cityName = cn;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapSearchFilter.CountryFilterLevelTwo item) {
        helper.setText(R.id.tv_data, item.getName_cn());
        // Example: with default "5", current "5" and an empty cityName, only the item named "全国"
        // turns blue. If the current id is "7", this branch fails and the row falls through.
        if (!TextUtils.isEmpty(defaultFirstSelectId) && defaultFirstSelectId.equals(currentFirstSelectId)
                && ((!TextUtils.isEmpty(cityName) && cityName.equals(item.getName_cn()))
                || (TextUtils.isEmpty(cityName) && "全国".equals(item.getName_cn())))) {
            // 默认选中
            helper.setTextColor(R.id.tv_data, helper.getView(R.id.tv_data).getContext().getColor(R.color.color_58A2F8));
            return;
        }
        // With both ids empty, the named city is highlighted, or the "全球" item when no city is
        // set.
        if (TextUtils.isEmpty(defaultFirstSelectId) && TextUtils.isEmpty(currentFirstSelectId) &&
                ((!TextUtils.isEmpty(cityName) && cityName.equals(item.getName_cn()))
                        || (TextUtils.isEmpty(cityName) && "全球".equals(item.getName_cn())))) {
            // 未设置默认选中项
            helper.setTextColor(R.id.tv_data, helper.getView(R.id.tv_data).getContext().getColor(R.color.color_58A2F8));
            return;
        }
        // Every other item is gray, including all items when a default is set but another tab is
        // shown.
        helper.setTextColor(R.id.tv_data, helper.getView(R.id.tv_data).getContext().getColor(R.color.color_565656));
    }
}
