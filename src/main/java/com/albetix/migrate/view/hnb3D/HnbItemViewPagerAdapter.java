/*
 * Supplies portrait image pages for a ViewPager that cycles over ExpertEntity items. getCount
 * returns Integer.MAX_VALUE for any non-empty list, and instantiateItem maps each position to
 * position % list.size(). For that item it inflates view_item_image, sizes three image layers from
 * the screen width, and loads either the f_head_img or the head_img URL depending on isHouse.
 * Clicks on the main image go to ViewItemClickCallBack with the entity and the ImageView. Pages
 * take 55% of the pager width so neighbours stay visible, and destroyItem removes the same view
 * that instantiateItem returned.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.albetix.migrate.R;
import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HnbItemViewPagerAdapter extends PagerAdapter {
    // 上下文
    private Context context;
    private List<ExpertEntity> list;
    /**
     * Selects which image field is loaded: getF_head_img when true, getHead_img when false.
     */
    private boolean isHouse = false;
    private ViewItemClickCallBack callBack = null;
    // 构造适配器
    public HnbItemViewPagerAdapter(Context context, List<ExpertEntity> list,ViewItemClickCallBack callBack,boolean isHouse) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        this.isHouse = isHouse;
    }

    // 获取当前对象的总数目
    @Override
    public int getCount() {
        // Null or empty data gives no pages, so the modulo in instantiateItem never sees a zero
        // size.
        return list != null && list.size()>=1 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_image, null);

        // 监听事件分发用的Tag
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
        FrameLayout.LayoutParams ivLayoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        // On a 1080px screen the image is 432px wide and 432 / 163 * 251 ≈ 665px tall;
        // HnbItem3DViewPager sizes the pager to this height plus 20dp.
        ivLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) / 2.5f);
        ivLayoutParams.height = (int) (DensityUtil.getScreenWidth(context)/2.5f/163f*251f);
        iv.setLayoutParams(ivLayoutParams);
        final ImageView iv_image_blurs = (ImageView) view.findViewById(R.id.topImgs);
        FrameLayout.LayoutParams iv_image_blursLayoutParams = (FrameLayout.LayoutParams) iv_image_blurs.getLayoutParams();
        // topImgs gets the same width and height as the main image.
        iv_image_blursLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) / 2.5f);
        iv_image_blursLayoutParams.height = (int) (DensityUtil.getScreenWidth(context)/2.5f/163f*251f);
        iv_image_blurs.setLayoutParams(iv_image_blursLayoutParams);
        final ImageView iv_image_blursb = (ImageView) view.findViewById(R.id.iv_image_blurs);
        FrameLayout.LayoutParams iv_image_blursbLayoutParams = (FrameLayout.LayoutParams) iv_image_blursb.getLayoutParams();
        // iv_image_blurs is 15dp wider than the image, and its height is left as the layout sets
        // it.
        iv_image_blursbLayoutParams.width = (int) (DensityUtil.getScreenWidth(context) / 2.5f + DensityUtil.dip2px(15));
        iv_image_blursb.setLayoutParams(iv_image_blursbLayoutParams);
        // The entity is stored as the tag and read back in onClick, so the callback gets this
        // page's item and its ImageView.
        iv.setTag(list.get(position % list.size()));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click((ExpertEntity) v.getTag(),iv);
            }
        });
        if (isHouse){
            ImageLoader.getInstance().displayImage(list.get(position % list.size())
                            .getF_head_img(),
                    iv,
                    //图片加载配置
                    Loader.MyDisplayImageOptions(10)
            );
        }else {
            ImageLoader.getInstance().displayImage(list.get(position % list.size())
                            .getHead_img(),
                    iv,
                    //图片加载配置
                    Loader.MyDisplayImageOptions(10)
            );
        }


        ImageView consult_img = (ImageView)view.findViewById(R.id.consult_img);
        // consult_img also carries the entity as its tag but is made non-clickable here, so it
        // handles no click of its own.
        consult_img.setTag(list.get(position %list.size()));
        consult_img.setClickable(false);

        // 添加view到ViewPager然后返回
        container.addView(view);

        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Scaling the base width by 0.55 makes each page just over half the pager width.
        return super.getPageWidth(position)*0.55f;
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
