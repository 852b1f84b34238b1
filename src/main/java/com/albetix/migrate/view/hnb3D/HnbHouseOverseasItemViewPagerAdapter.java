/*
 * A pager adapter that loops over WhitePagerEntity items for a 3D carousel. Any non-empty list
 * reports Integer.MAX_VALUE pages, and position modulo size picks the item. Each page sizes an
 * icon image, its overlay and a blurred backing image from the screen width, then loads the item's
 * icon. On a tap it hands the tagged entity and the image view to the callback. Pages take 55% of
 * the pager width, so the neighbouring pages show beside the current one.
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
import com.albetix.migrate.model.WhitePagerEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *
 * 房屋icon 3D轮播图状态
 */
public class HnbHouseOverseasItemViewPagerAdapter extends PagerAdapter {

    private Context context;

    private List<WhitePagerEntity> list;

    private ViewHouseOverseaItemClickCallBack callBack = null;

    public HnbHouseOverseasItemViewPagerAdapter(Context context, List<WhitePagerEntity> list,ViewHouseOverseaItemClickCallBack callBack) {
        this.context= context;
        this.list= list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so instantiateItem never computes a modulo by
        // zero.
        return list != null && list.size() >=1 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_image, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        // The cast requires iv_image's parent in view_item_image to be a FrameLayout. Width is the
        // screen width over 2.5, at a 163:251 ratio, so a 1080 px screen gives 432 by 665.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width =(int)((DensityUtil.getScreenWidth(context))/2.5f);
        layoutParams.height = (int)((DensityUtil.getScreenWidth(context))/2.5f/163f*251f);
        imageView.setLayoutParams(layoutParams);

        //往上半部盖的图
        ImageView topImageView = (ImageView) view.findViewById(R.id.topImgs);
        // The overlay covering the upper part gets exactly the icon's size so the two line up.
        FrameLayout.LayoutParams layoutParamTop = (FrameLayout.LayoutParams) topImageView.getLayoutParams();
        layoutParamTop.width =(int)((DensityUtil.getScreenWidth(context))/2.5f);
        layoutParamTop.height = (int)((DensityUtil.getScreenWidth(context))/2.5f/163f*251f);
        topImageView.setLayoutParams(layoutParamTop);

        ImageView imageViewBlurs = (ImageView) view.findViewById(R.id.iv_image_blurs);
        FrameLayout.LayoutParams layoutParamsImageViewBlurs = (FrameLayout.LayoutParams) imageViewBlurs.getLayoutParams();
        // Only the blurred image's width is changed, making it 15 dp wider than the icon. Its
        // height stays as the layout defines it.
        layoutParamsImageViewBlurs.width =(int)((DensityUtil.getScreenWidth(context))/2.5f + DensityUtil.dip2px(15));
        imageViewBlurs.setLayoutParams(layoutParamsImageViewBlurs);

        // Position modulo size maps the virtual page to an entity; for example, page 7 of a 3-item
        // list is item 1. The tag lets the listener read that entity back from the clicked view.
        imageView.setTag(list.get(position%list.size()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.click((WhitePagerEntity)v.getTag(),imageView);
            }
        });
        ImageLoader.getInstance().displayImage(list.get(position%list.size()).getF_icon(), imageView, Loader.MyDisplayImageOptions(10));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages the ViewPager discards are removed here and rebuilt by instantiateItem when they
        // are reached again.
        container.removeView((View) object);
    }

    /**
     * 设置显示范围宽度
     */
    @Override
    public float getPageWidth(int position) {
        float pageWidth = super.getPageWidth(position);
        // The default full-width page (1.0) is scaled to 55%, so part of each neighbouring page
        // shows on either side.
        return pageWidth*0.55f;
    }
}
