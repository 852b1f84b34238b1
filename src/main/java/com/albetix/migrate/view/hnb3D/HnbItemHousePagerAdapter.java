/*
 * Provides image pages for a ViewPager that cycles over a list of HousePriceEntity items. getCount
 * returns Integer.MAX_VALUE for a non-empty list, and each position picks its item with position %
 * list.size(). instantiateItem inflates view_item_house_image and gives the main image and the
 * topImgs overlay the same size, taken from the screen width. It then loads the promotion image
 * and fills the price and room rate texts. Pages are 71% of the pager width, and clicks report
 * both the item and its ImageView to ViewItemHouseClickCallBack.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.albetix.migrate.R;
import com.albetix.migrate.model.HousePriceEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HnbItemHousePagerAdapter extends PagerAdapter {
    // 上下文
    private Context context;
    private List<HousePriceEntity> list;
    private ViewItemHouseClickCallBack callBack = null;
    // 构造适配器
    public HnbItemHousePagerAdapter(Context context, List<HousePriceEntity> list,ViewItemHouseClickCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    // 获取当前对象的总数目
    @Override
    public int getCount() {
        // Zero pages for null or empty data keeps instantiateItem from taking a modulo by zero.
        return list != null && list.size()>=1 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_house_image, null);

        // 监听事件分发用的Tag
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
        FrameLayout.LayoutParams ivLayoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        // A 1080px screen gives an image 720px wide and 720 / 277 * 143 ≈ 371px high;
        // HnbItemHouseViewPager adds 20dp to that same height.
        ivLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) / 1.5f);
        ivLayoutParams.height = (int) (DensityUtil.getScreenWidth(context)/1.5f/277f*143f);
        iv.setLayoutParams(ivLayoutParams);
        final ImageView iv_image_blurs = (ImageView) view.findViewById(R.id.topImgs);
        FrameLayout.LayoutParams iv_image_blursLayoutParams = (FrameLayout.LayoutParams) iv_image_blurs.getLayoutParams();
        // topImgs gets the same width and height as the main image;
        // HnbHouseViewPagerAnimaTransformer toggles its visibility.
        iv_image_blursLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) / 1.5f);
        iv_image_blursLayoutParams.height = (int) (DensityUtil.getScreenWidth(context)/1.5f/277f*143f);
        iv_image_blurs.setLayoutParams(iv_image_blursLayoutParams);
        // The tag holds the entity and is read back in onClick, so the callback receives this
        // page's item together with the ImageView.
        iv.setTag(list.get(position % list.size()));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click((HousePriceEntity) v.getTag(),iv);
            }
        });

        // Loader.MyDisplayImageOptions(10) supplies the display options; every adapter here makes
        // the same call.
        ImageLoader.getInstance().displayImage(list.get(position % list.size())
                        .getPromotion_img(),
                iv,
                //图片加载配置
                Loader.MyDisplayImageOptions(10)
        );


        TextView textView = (TextView) view.findViewById(R.id.house_price);
        textView.setText(list.get(position % list.size()).getPrice_total_rmb());

        TextView textView1 = (TextView) view.findViewById(R.id.house_sy);
        textView1.setText(list.get(position % list.size()).getRoom_rate());

        // 添加view到ViewPager然后返回
        container.addView(view);

        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Scaling the base width by 0.71 lets part of the next page show beside the current one.
        return super.getPageWidth(position) * 0.71f;
    }

    // 从当前的ViewPager中删除一个view对象
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 用来判断view和返回的Object是否是同一个，这个是规范，不然会出错
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
