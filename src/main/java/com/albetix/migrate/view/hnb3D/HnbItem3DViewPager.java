/*
 * Wraps a ViewPager inflated from view_3d_viewpager, sizes it from the screen width, and attaches
 * HnbViewPagerAnimaTransformer with four offscreen pages. Each setter installs a fresh adapter:
 * HnbItemViewPagerAdapter for ExpertEntity lists or HnbHouseOverseasItemViewPagerAdapter for
 * WhitePagerEntity lists. It then jumps to a position deep inside the adapter's large page range.
 * Only the constructor taking an AttributeSet inflates the layout and assigns viewPager, so the
 * setters need an instance built from XML.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;
import com.albetix.migrate.model.ExpertEntity;
import com.albetix.migrate.model.WhitePagerEntity;
import com.albetix.migrate.utils.DensityUtil;

import java.util.ArrayList;

public class HnbItem3DViewPager extends RelativeLayout {
    // 上下文
    Context context = null;
    ViewPager viewPager = null;
    HnbItemViewPagerAdapter adapter;
    private HnbHouseOverseasItemViewPagerAdapter houseOverseasApdater;
    /**
     * Size of the last list passed to either setter; it stays 0 until one is called with a
     * non-empty list.
     */
    int dataSize = 0;


    public HnbItem3DViewPager(Context context) {
        super(context);
    }

    public HnbItem3DViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_3d_viewpager, this);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        LinearLayout.LayoutParams viewpagerLayoutParams =  (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Height matches the card image in HnbItemViewPagerAdapter plus 20dp. On a 1080px screen,
        // 1080 / 2.5 = 432 and 432 / 163 * 251 ≈ 665px, before the 20dp is added.
        viewpagerLayoutParams.height = (int)(DensityUtil.getScreenWidth(context)/2.5f / 163f * 251f + DensityUtil.dip2px(20));
        viewPager.setLayoutParams(viewpagerLayoutParams);
        initViewPager();
    }

    public HnbItem3DViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnbItem3DViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViewPager() {

        viewPager.setPageTransformer(false, new HnbViewPagerAnimaTransformer());
        // Keeps up to four pages on each side of the current one attached, so several narrow
        // neighbouring cards stay built.
        viewPager.setOffscreenPageLimit(4);
    }

    public void setViewPagerSource(final ArrayList<ExpertEntity> mHouseList, final ViewItemClickCallBack callBack,boolean isHouse) {

        // A null or empty list is ignored, leaving the previous adapter in place.
        if (mHouseList != null && mHouseList.size() != 0) {
            viewPager.removeAllViews();
            dataSize = mHouseList.size();
            adapter = new HnbItemViewPagerAdapter(context, mHouseList,callBack,isHouse);
            viewPager.setAdapter(adapter);
            // Starting at size * 1000 leaves room to swipe left and, with the modulo lookup in
            // HnbItemViewPagerAdapter, still lands on item 0: 5 items start at 5000, and 5000 % 5
            // = 0.
            viewPager.setCurrentItem(mHouseList.size() * 1000);
        }
    }
    public void setHouseOverseasViewPagerSource(final ArrayList<WhitePagerEntity> mHouseList, final ViewHouseOverseaItemClickCallBack callBack,boolean isHouse) {

        if (mHouseList != null && mHouseList.size() != 0) {
            viewPager.removeAllViews();
            dataSize = mHouseList.size();
            houseOverseasApdater = new HnbHouseOverseasItemViewPagerAdapter(context, mHouseList,callBack);
            viewPager.setAdapter(houseOverseasApdater);
            viewPager.setCurrentItem(mHouseList.size() * 1000);
        }
    }
}
