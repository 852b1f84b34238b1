/*
 * Lists country and project search results and highlights the typed keyword inside each name. The
 * two-argument setNewData stores the keyword before passing the list to the base adapter, so rows
 * bound during that refresh already use the new keyword.
 */
package com.albetix.migrate.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseMigrateSearch;
import com.albetix.migrate.utils.StringUtils;

import java.util.List;

public class MigrateSearchAdapter extends BaseQuickAdapter<ResponseMigrateSearch, BaseViewHolder> {

    /**
     * Null until the two-argument setNewData is first called; it is passed unchanged to the
     * highlighter.
     */
    private String keyWord;

    public MigrateSearchAdapter(List<ResponseMigrateSearch> data) {
        super(R.layout.item_migrate_search, data);
    }

    public void setNewData(List<ResponseMigrateSearch> data, String key) {
        keyWord = key;
        super.setNewData(data);
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMigrateSearch item) {
        // Only the type "country" gets the country icon; any other type, including null, gets the
        // project icon.
        helper.setImageResource(R.id.iv_icon, "country".equals(item.getType()) ? R.drawable.ic_search_country : R.drawable.ic_project);
        StringUtils.setTextHighLight(((TextView) helper.getView(R.id.tv_item)), item.getName(), keyWord, Color.parseColor("#3FA2FF"));
    }

}
