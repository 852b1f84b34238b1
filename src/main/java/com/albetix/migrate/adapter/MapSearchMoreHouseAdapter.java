/*
 * Binds each house from a map search result into a list row: a cover image scaled to the screen,
 * title, a tips line built from apartment types and property right, price, two formatted rate
 * texts, description, a VR badge and a country·city location. One StringBuilder is created in the
 * constructor and reused by every call to convert for both composed texts. It is cleared before
 * each of them, so no text carries over from the previous row or from the tips line.
 */
package com.albetix.migrate.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.mapsearch.ResponseMapCountry;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class MapSearchMoreHouseAdapter extends BaseQuickAdapter<ResponseMapCountry.House, BaseViewHolder> {

    /**
     * Shared scratch buffer for composed row texts; its contents are only valid between a clear
     * and the setText that follows.
     */
    private StringBuilder builder;

    public MapSearchMoreHouseAdapter(List<ResponseMapCountry.House> data) {
        super(R.layout.item_map_search_more, data);
        builder = new StringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMapCountry.House item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
        // The width is 140/375 of the screen width, using integer division: on a 1080 px screen,
        // 1080*140/375 = 403 px. The height keeps a 140:88 ratio, so 403*88/140 = 253 px.
        layoutParams.width = DensityUtil.getScreenWidth(mContext) * 140 / 375;
        layoutParams.height = layoutParams.width * 88 / 140;
        ivLogo.setLayoutParams(layoutParams);
        ImageLoadProxy.loadCornerImage(ivLogo, item.getPromotion_img(), 0);

        helper.setText(R.id.tv_title, item.getRoom_name());

        // Drop whatever the previous row left in the buffer, which is its location text.
        builder.delete(0, builder.length());
        List<String> types = item.getApartment_type();
        if (types != null && types.size() > 0) {
            // Types are joined with "/" and get no trailing separator, so ["A","B","C"] becomes
            // "A/B/C". A null or empty list leaves the buffer empty.
            for (int i = 0; i < types.size(); i++) {
                builder.append(types.get(i));
                if (i != types.size() - 1) {
                    builder.append("/");
                }
            }
        }
        String property_right = item.getProperty_right();
        if (!TextUtils.isEmpty(property_right)) {
            // A space is added only when types were written, giving "A/B X". With no types, only
            // the property right is shown, and if both are missing the tips text is empty.
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(property_right);
        }
        helper.setText(R.id.tv_tips, builder.toString());

        helper.setText(R.id.tv_money, item.getPrice_total_rmb());
        // The resource string is used as a format pattern that receives the room rate as its
        // single argument; the next line does the same with the down-payment rate.
        helper.setText(R.id.tv_main_tips_1, String.format(ivLogo.getContext().getString(R.string.house_more_rise), item.getRoom_rate()));
        helper.setText(R.id.tv_main_tips_2, String.format(ivLogo.getContext().getString(R.string.house_more_rent), item.getDownpayment_rate()));
        helper.setText(R.id.tv_desc, item.getRoom_desc());
        helper.setVisible(R.id.iv_vr, !TextUtils.isEmpty(item.getVr_link()));
        // Clear the buffer again; the tips string was already copied out by toString, so reusing
        // the buffer does not change the text already set on tv_tips.
        builder.delete(0, builder.length());
        builder.append(item.getRoom_country());
        builder.append("·");
        builder.append(item.getRoom_city());
        helper.setText(R.id.tv_location, builder.toString());
    }

}
