/*
 * Search result adapter for houses. It shows each house's name and its country, city and zone
 * joined together. Both are passed through UtilUI.getKeyWordString with a highlight color and the
 * current keyword. The keyword is updated only through setNewData(data, keyWord).
 */
package com.albetix.migrate.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

public class MapSearchHouseAdapter extends BaseQuickAdapter<ResponseMapCountry.House, BaseViewHolder> {
    /**
     * One builder is shared by every bind and cleared at the start of each, which works because
     * binds run one at a time.
     */
    private StringBuilder builder;
    private String keyWord;

    public MapSearchHouseAdapter(List<ResponseMapCountry.House> data) {
        super(R.layout.item_house_search, data);
        builder = new StringBuilder();
    }

    public void setNewData(List<ResponseMapCountry.House> data, String keyWord) {
        this.keyWord = keyWord;
        // The keyword is stored before the data is replaced, so rows bound by the new data already
        // use it.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapCountry.House item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(UtilUI.getKeyWordString(item.getRoom_name(), tv_name.getContext().getColor(R.color.color_56A3F9), keyWord));
        builder.delete(0, builder.length());
        // The three parts are joined with no separator, for example "A", "B" and "C" give "ABC".
        builder.append(item.getRoom_country());
        builder.append(item.getRoom_city());
        builder.append(item.getRoom_zone());
        helper.setText(R.id.tv_location, UtilUI.getKeyWordString(builder.toString(), tv_name.getContext().getColor(R.color.color_56A3F9), keyWord));
    }
}
