/*
 * Binds each UserFavoriteHouse into an item_favorite row, showing the promotion image, name,
 * apartment types joined with slashes plus the property right, total price, yearly price rise,
 * rental yield, description and country·city. Each bind also installs a row click listener that
 * passes the item's app URL to JumpHelper, using the Activity given to the constructor.
 */
package com.albetix.migrate.adapter.project;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.RcvItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.UserFavoriteHouse;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//我的收藏
public class FavoriteAdapter extends BaseQuickAdapter<UserFavoriteHouse, BaseViewHolder> {

    /**
     * Kept as an Activity rather than the adapter's own context because JumpHelper.dealWithJumpUrl
     * is called with it on click.
     */
    private Activity context;

    public FavoriteAdapter(List<UserFavoriteHouse> data,Activity context) {
        super(R.layout.item_favorite, data);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final UserFavoriteHouse item) {
        ImageLoader.getInstance().displayImage(item.getPromotion_img(), (ImageView) holder.getView(R.id.house_img),
                Loader.MyDisplayImageOptions(DensityUtil.dip2px(6)));
        ((TextView) holder.getView(R.id.house_name)).setText(item.getRoom_name());
        // Puts "/" only between entries, so [A, B, C] becomes "A/B/C". An empty list gives an
        // empty string, leaving the features text as three spaces followed by the property right.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < item.getApartment_type().size(); i++) {
            sb.append(item.getApartment_type().get(i));
            if (i < item.getApartment_type().size() - 1) {
                sb.append("/");
            }
        }

        ((TextView) holder.getView(R.id.house_features)).setText(sb + "   " + item.getProperty_right());
        ((TextView) holder.getView(R.id.house_price)).setText(item.getPrice_total_rmb() + "万起");
        ((TextView) holder.getView(R.id.house_zf)).setText("近一年房价涨幅 " + item.getRoom_rate() + "%");
        ((TextView) holder.getView(R.id.house_zj)).setText("年均租金 " + item.getRental_rate() + "%");
        ((TextView) holder.getView(R.id.house_about)).setText(item.getRoom_desc());
        ((TextView) holder.getView(R.id.house_city)).setText(item.getRoom_country() + "·" + item.getRoom_city());
        // The listener is replaced on every bind and captures this item, so a recycled holder
        // always opens the URL of the house it currently shows.
        holder.setOnItemClickListener(new RcvItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder baseViewHolder, View view, int position) {
                JumpHelper.getInstance().dealWithJumpUrl(context, null, new String[]{item.getM_url_app()});
            }

            // Child-view clicks are ignored, so only whole-row taps navigate.
            @Override
            public void onItemChildClick(BaseViewHolder baseViewHolder, View view, int position) {

            }
        });
    }


}
