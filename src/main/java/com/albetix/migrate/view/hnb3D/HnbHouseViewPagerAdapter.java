/*
 * Supplies card pages for a ViewPager that loops over a list of AreaClassRoomEntity items.
 * getCount reports Integer.MAX_VALUE for any non-empty list, and instantiateItem maps each pager
 * position back to an item with position % listInfo.size(). For that item it inflates item_card,
 * sizes it from the screen width, and fills the image, title, tag chips, study count and type
 * badge. The item is stored as the root view's tag, so the click listener hands that entity to
 * ViewClickCallBack. destroyItem removes the view that instantiateItem added and returned, and
 * isViewFromObject matches the two by identity.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HnbHouseViewPagerAdapter extends PagerAdapter {


    private ArrayList<AreaClassRoomEntity> listInfo;
    private Context context;
    /**
     * When true, the type label keeps its layout background; when false, instantiateItem picks a
     * coloured background from the type name.
     */
    private boolean isHouse;
    private ViewClickCallBack callback;

    public HnbHouseViewPagerAdapter(ArrayList<AreaClassRoomEntity> listInfo, Context context,ViewClickCallBack callback,boolean isHouse) {
        this.listInfo = listInfo;
        this.context = context;
        this.callback = callback;
        this.isHouse = isHouse;
    }


    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so the modulo lookups in instantiateItem never
        // divide by zero; otherwise the huge count lets the user keep swiping either way.
        return listInfo != null && listInfo.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_card, null);
        FrameLayout layoutParent = (FrameLayout)inflate.findViewById(R.id.layout_parent);
        LinearLayout.LayoutParams layoutParentParame = (LinearLayout.LayoutParams)layoutParent.getLayoutParams();
        // Card height scales the screen width minus 34dp by 216/343. For example, on a 1080px
        // screen where dip2px(34) gives 102, this is 978 / 343 * 216 ≈ 615px; the image below uses
        // the same formula.
        layoutParentParame.height =(int)((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(34)) / 343f * 216f);
        layoutParent.setLayoutParams(layoutParentParame);
        final ImageView iv_img = (ImageView) inflate.findViewById(R.id.iv_img);
        RelativeLayout.LayoutParams img_height = (RelativeLayout.LayoutParams)iv_img.getLayoutParams();
        img_height.height = (int)((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(34)) / 343f * 216f);
        iv_img.setLayoutParams(img_height);
        ImageView bgGray = (ImageView)inflate.findViewById(R.id.bg_gray);
        FrameLayout.LayoutParams bgGray_height = (FrameLayout.LayoutParams)bgGray.getLayoutParams();
        // Using 216.5 makes the gray layer slightly taller than the image; with the numbers above
        // it is about 617px.
        bgGray_height.height = (int)((DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(34)) / 343f * 216.5f);
        bgGray.setLayoutParams(bgGray_height);
        // position % size turns the unbounded pager index into a list index, e.g. position 5003
        // with 5 items shows item 3.
        ImageLoader.getInstance().displayImage(listInfo.get(position % listInfo.size())
                .getImg(),
                iv_img,
                Loader.MyDisplayImageOptions(10)
        );


        TextView title = inflate.findViewById(R.id.title);
        title.setText(listInfo.get(position % listInfo.size()).getTitle());

        LinearLayout tags = inflate.findViewById(R.id.tags);

        // A null advantage list leaves the tags container as inflated; otherwise it is emptied
        // first, then one item_class_list view is added per advantage string, in list order.
        if (listInfo.get(position % listInfo.size()).getAdvantage() != null){
            tags.removeAllViews();
            for (int i = 0; i < listInfo.get(position % listInfo.size()).getAdvantage().size(); i++) {
                View tagslayout = LayoutInflater.from(context).inflate(R.layout.item_class_list,null);
                TextView textView = tagslayout.findViewById(R.id.tags_info);

                textView.setText(listInfo.get(position % listInfo.size()).getAdvantage().get(i));
                tags.addView(tagslayout);
            }
        }

        TextView study_num = inflate.findViewById(R.id.study);
        study_num.setText(listInfo.get(position % listInfo.size()).getLearn_num() + " 次学习");

        TextView type = inflate.findViewById(R.id.type);
        type.setText(listInfo.get(position % listInfo.size()).getType_name());
        // The badge colour is chosen by substring: a name containing "移民" gets blue_ciclre,
        // otherwise one containing "海房" gets orange_ciclre, otherwise red_ciclre, and the first
        // match wins.
        if (!isHouse){
            if (listInfo.get(position % listInfo.size()).getType_name().contains("移民")){
                type.setBackgroundResource(R.drawable.blue_ciclre);
            }else if (listInfo.get(position % listInfo.size()).getType_name().contains("海房")){
                type.setBackgroundResource(R.drawable.orange_ciclre);
            }else {
                type.setBackgroundResource(R.drawable.red_ciclre);
            }
        }



        // The entity travels on the view's tag and the listener reads it back from v, so the
        // callback receives the clicked page's item.
        inflate.setTag(listInfo.get(position % listInfo.size()));
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.click((AreaClassRoomEntity) v.getTag());
            }
        });
        container.addView(inflate);

        return inflate;
    }


    @Override
    public float getPageWidth(int position) {
        // The index is reduced modulo the list size before it reaches the base implementation,
        // which returns full width for every page.
        return super.getPageWidth(position % listInfo.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
