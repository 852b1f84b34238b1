/*
 * Feeds a ViewPager an endlessly repeating row of course cards built from a list of
 * AreaClassRoomEntity. getCount reports Integer.MAX_VALUE for a non-empty list, and
 * instantiateItem maps each virtual position back with position % size. Each page inflates
 * item_house_card, sizes its frame and image from the screen width, and fills in the image, title,
 * tag chips, study count and type label. The entity is stored as the view's tag, so a tap hands it
 * to the ViewClickCallBack.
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

public class HnbViewHousePagerAdapter extends PagerAdapter {

    private ArrayList<AreaClassRoomEntity> listInfo;
    private ViewClickCallBack callback;
    private Context context;
    /**
     * When false, the type label gets a colored background picked from its text; when true it
     * keeps the layout's own background.
     */
    private boolean isHouse=false;

    public HnbViewHousePagerAdapter(ArrayList<AreaClassRoomEntity> listInfo, Context context, ViewClickCallBack callback,boolean isHouse) {
        this.listInfo = listInfo;
        this.context = context;
        this.callback = callback;
        this.isHouse=isHouse;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_card, null);
        FrameLayout layoutParent=view.findViewById(R.id.layout_parent);
        // The cast needs layout_parent's parent in item_house_card to be a LinearLayout, and
        // iv_img's parent to be a RelativeLayout.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layoutParent.getLayoutParams();
        // Height is the screen width less dip2px(34), scaled by 200/343: a 1080 px screen with
        // dip2px(34) = 102 gives (1080-102)/343*200 = 570.26, cut to 570.
        layoutParams.height= (int) ((DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(34))/343f*200);
        layoutParent.setLayoutParams(layoutParams);
        ImageView mIvImg=view.findViewById(R.id.iv_img);
        RelativeLayout.LayoutParams imgParams= (RelativeLayout.LayoutParams) mIvImg.getLayoutParams();
        // The image uses a 374/686 ratio on the width less dip2px(20); with 1080 and 60 this is
        // 1020/686*374 = 556.
        imgParams.height= (int) ((DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(20))/686f*374);
        mIvImg.setLayoutParams(imgParams);
        // position % size turns the virtual index into a list index, e.g. position 7 with 3 items
        // shows item 1.
        ImageLoader.getInstance().displayImage(listInfo.get(position % listInfo.size()).getImg(), mIvImg,
                Loader.MyDisplayImageOptions(10));
        TextView title=view.findViewById(R.id.title);
        title.setText(listInfo.get(position % listInfo.size()).getTitle());
        LinearLayout tags=view.findViewById(R.id.tags);
        // With no advantage list the tags row keeps whatever the layout defines; otherwise one
        // item_class_list chip is added per string.
        if (listInfo.get(position % listInfo.size()).getAdvantage()!=null){
            tags.removeAllViews();
            for (int i = 0; i < listInfo.get(position % listInfo.size()).getAdvantage().size(); i++) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_class_list, null);
                TextView tagInfo = tagView.findViewById(R.id.tags_info);
                tagInfo.setText(listInfo.get(position % listInfo.size()).getAdvantage().get(i));
                tags.addView(tagView);
            }
        }
        TextView study=view.findViewById(R.id.study);
        study.setText(listInfo.get(position % listInfo.size()).getLearn_num()+" 次学习");
        TextView type=view.findViewById(R.id.type);
        type.setText(listInfo.get(position % listInfo.size()).getType_name());
        if (!isHouse){
            if (listInfo.get(position % listInfo.size()).getType_name().contains("移民")){
                type.setBackgroundResource(R.drawable.blue_ciclre);
            }else if (listInfo.get(position % listInfo.size()).getType_name().contains("海房")){
                type.setBackgroundResource(R.drawable.orange_ciclre);
            }else {
                type.setBackgroundResource(R.drawable.red_ciclre);
            }
        }
        // The entity rides on the view tag, so the listener reads it back from the clicked view.
        view.setTag(listInfo.get(position % listInfo.size()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.click((AreaClassRoomEntity) v.getTag());
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A huge count lets the pager scroll almost without end; a null or empty list yields no
        // pages, so instantiateItem is never asked to take a modulo by zero.
        if (listInfo != null && listInfo.size() > 0)
            return Integer.MAX_VALUE;
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position%listInfo.size());

    }
}
