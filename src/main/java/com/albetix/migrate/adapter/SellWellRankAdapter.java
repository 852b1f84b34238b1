/*
 * Binds sell-well ranking entries into item_sell_rank rows, showing a rank badge picked by the
 * entry's number plus its city and country names.
 */
package com.albetix.migrate.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ResponseSellWellRank;

import java.util.List;

public class SellWellRankAdapter extends BaseQuickAdapter<ResponseSellWellRank, BaseViewHolder> {

    /**
     * Looked up directly by rank number, so slot 0 is a placeholder, rank 1 maps to
     * image_sell_rank_01 and rank 20 to image_sell_rank_20; the array length of 21 is the cutoff
     * tested in convert.
     */
    private int[] randImgSource = new int[]{-1, R.drawable.image_sell_rank_01, R.drawable.image_sell_rank_02, R.drawable.image_sell_rank_03,
            R.drawable.image_sell_rank_04, R.drawable.image_sell_rank_05, R.drawable.image_sell_rank_06
            , R.drawable.image_sell_rank_07, R.drawable.image_sell_rank_08, R.drawable.image_sell_rank_09
            , R.drawable.image_sell_rank_10, R.drawable.image_sell_rank_11, R.drawable.image_sell_rank_12
            , R.drawable.image_sell_rank_13, R.drawable.image_sell_rank_14, R.drawable.image_sell_rank_15
            , R.drawable.image_sell_rank_16, R.drawable.image_sell_rank_17, R.drawable.image_sell_rank_18
            , R.drawable.image_sell_rank_19, R.drawable.image_sell_rank_20};

    public SellWellRankAdapter(@Nullable List<ResponseSellWellRank> data) {
        super(R.layout.item_sell_rank, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ResponseSellWellRank item) {
        // Ranks of 21 or more fall outside the table, so the image view is cleared and only
        // the texts are set.
        if (item.getNo() < randImgSource.length) {
            helper.setImageResource(R.id.iv_rank, randImgSource[item.getNo()]);
        } else {
            // Clearing matters because rows are recycled: a row reused for rank 25 would otherwise
            // keep the badge of the rank it showed before.
            helper.setImageDrawable(R.id.iv_rank, null);
        }
        helper.setText(R.id.tv_city, item.getCity_name());
        helper.setText(R.id.tv_country, item.getCountry_name());
    }

}
