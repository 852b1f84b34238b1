/*
 * Binds each ThemeListEntity to a house card: the title, a location made of country name, "·" and
 * city, a promotion image sized from the screen width, the price, a recommendation line with a
 * bold label, and two optional rate texts.
 */
package com.albetix.migrate.adapter.home;

import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ThemeListEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HouseThemeDetailAdapter extends BaseQuickAdapter<ThemeListEntity, BaseViewHolder> {
    public HouseThemeDetailAdapter(@Nullable List<ThemeListEntity> data) {
        super(R.layout.adapter_house_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeListEntity item) {
        helper.setText(R.id.house_title,item.getRoom_name());
        // String concatenation turns a null country or city into the text "null".
        helper.setText(R.id.house_location,item.getNational_name() + "·" + item.getRoom_city());
        ImageView image = helper.getView(R.id.house_img);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        // Height follows a 246:147 aspect over the screen width minus 20dp. With 1080 px and
        // dip2px(20) of 60, 1020 / 246 * 147 is 609.5, truncated to 609 px.
        params.height = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(20))/246f*147);
        image.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(item.getPromotion_img(),image);
        helper.setText(R.id.money,item.getTotal_prices());
        // Html.fromHtml renders the bold label. room_desc is appended inside the markup, so any
        // tags it contains are interpreted as well.
        helper.setText(R.id.info, Html.fromHtml("<b>推荐: </b>" + item.getRoom_desc()));
        // Blank or whitespace-only rates clear itemInfo so a recycled row shows no earlier
        // value.
        if(item.getRoom_rate() != null && !item.getRoom_rate().trim().equals("")){
            helper.setText(R.id.itemInfo,item.getRoom_rate());

        } else {
            helper.setText(R.id.itemInfo,"");
        }
        // The rental rate follows the same blank rule for itemInfo2.
        if(item.getRental_rate() != null && !item.getRental_rate().trim().equals("")){
            helper.setText(R.id.itemInfo2,item.getRental_rate());
        } else {
            helper.setText(R.id.itemInfo2,"");
        }
    }
}
