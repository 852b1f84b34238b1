/*
 * A custom LinearLayout that inflates view_house_3d, sizes its ViewPager from the screen width and
 * fills it with a looping HnbHouseViewPagerAdapter of AreaClassRoomEntity house cards. Only the
 * two-argument constructor sets context and viewPager, which setViewPagerSource relies on.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;
import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.utils.DensityUtil;

import java.util.ArrayList;

/**
 *
 *  房屋卡片 自定义view
 */
public class HnbHouseCardViewPager extends LinearLayout {

    ViewPager viewPager=null;

    Context context=null;

    public HnbHouseCardViewPager(Context context) {
        super(context);

    }

    public HnbHouseCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;

        LayoutInflater.from(context).inflate(R.layout.view_house_3d, this);

        viewPager=(ViewPager) findViewById(R.id.viewpager);

        //获取当前控件的布局对象
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        // Height keeps a 343:230 ratio of the screen width less 34 dp of margin. For example, 978
        // px of remaining width gives about 655 px.
        params.height =(int) ((float)(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(17 + 17))/343*230);
        viewPager.setLayoutParams(params);
        initViewPager();

    }

    public HnbHouseCardViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnbHouseCardViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * ViewPager初始化
     */
    private void initViewPager() {
        // The transformer is set with reverse drawing order, and the pager keeps three built pages
        // on each side of the current one.
        viewPager.setPageTransformer(true, new HnbPageTransformer());                viewPager.setOffscreenPageLimit(3);
    }




    public void setViewPagerSource(ArrayList<AreaClassRoomEntity> list,ViewClickCallBack callBack,boolean isRound){
        // A null or empty list leaves the pager without a new adapter.
        if(list!=null && list.size()!=0){
            viewPager.setAdapter(new HnbHouseViewPagerAdapter(list, context,callBack,isRound));
            // Starting at size*1000 shows the first card, because the start is a multiple of the
            // size. For example, 3 cards start at page 3000, with 1000 cycles available on the
            // left.
            viewPager.setCurrentItem(list.size()*1000);
        }


    }
}
