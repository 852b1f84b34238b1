/*
 * Binds course entries into lesson rows through BaseQuickAdapter. Each row gets an image, a title
 * and two tag texts. The price is shown either as three split views, when it starts with "¥", or
 * as a single free-text view. The two price layouts are toggled by visibility, so every bind sets
 * both states.
 */
package com.albetix.migrate.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ClassListEntity;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassLessonAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public ClassLessonAdapter(List<ClassListEntity> data) {
        super(R.layout.view_classdetail_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListEntity item) {

        ImageView imageView = helper.getView(R.id.class_img);
        // Option value 5 is handed to Loader unchanged.
        ImageLoader.getInstance().displayImage(item.getImg(), imageView, Loader.MyDisplayImageOptions(5));
        helper.setText(R.id.class_title, item.getTitle());
        // Unlike the home list adapters, getTags must be non-null here. Missing tags leave
        // those views empty.
        helper.setText(R.id.class_lesson, "");
        helper.setText(R.id.class_watch, "");
        if (item.getTags().size() > 0) {
            helper.setText(R.id.class_lesson, item.getTags().get(0));
        }
        if (item.getTags().size() > 1) {
            helper.setText(R.id.class_watch, item.getTags().get(1));
        }

        View std = helper.getView(R.id.noFree_money);
        TextView free_money = (TextView) helper.getView(R.id.free_money);

        // A "¥" price is split into symbol, whole part and fraction: "¥199.00" gives "¥", "199"
        // and ".00". A price without a '.' is shown whole, with an empty fraction.
        if (item.getTotal_prices() != null && item.getTotal_prices().startsWith("¥")) {
            free_money.setVisibility(View.GONE);
            std.setVisibility(View.VISIBLE);
            TextView tv_unit = (TextView) helper.getView(R.id.unit);
            TextView tv_price = (TextView) helper.getView(R.id.price);
            TextView tv_decimal = (TextView) helper.getView(R.id.decimal);
            if (item.getTotal_prices() != null) {
                tv_unit.setText(item.getTotal_prices().substring(0, 1));
                // "¥199" has no dot, so dot becomes 4: the price view gets "199" and the decimal
                // view gets "". For "¥199.50", dot is 4, giving "199" and ".50".
                int dot = item.getTotal_prices().indexOf('.') < 0 ? item.getTotal_prices().length() : item.getTotal_prices().indexOf('.');
                tv_price.setText(item.getTotal_prices().substring(1, dot));
                tv_decimal.setText(item.getTotal_prices().substring(dot, item.getTotal_prices().length()));
            }
        } else {
            //免费
            free_money.setVisibility(View.VISIBLE);
            free_money.setText(item.getTotal_prices());
            std.setVisibility(View.GONE);
        }
    }

}
