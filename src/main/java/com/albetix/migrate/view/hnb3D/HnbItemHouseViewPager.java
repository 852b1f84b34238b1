/*
 * Couples a title TextView with a ViewPager inflated from view_3d_house_viewpager and animated by
 * HnbHouseViewPagerAnimaTransformer. setViewPagerSource installs a new HnbItemHousePagerAdapter
 * and jumps deep into its large page range. It then keeps the title showing the room name of
 * whichever page is selected. One page-change listener is kept in a field and swapped on each
 * call, so updates read the latest list. Only the AttributeSet constructor inflates the layout, so
 * the title, the pager and the setter rely on an instance built from XML.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;
import com.albetix.migrate.model.HousePriceEntity;
import com.albetix.migrate.utils.DensityUtil;

import java.util.ArrayList;

public class HnbItemHouseViewPager extends RelativeLayout {
    // 上下文
    Context context = null;
    ViewPager viewPager = null;
    TextView title;
    HnbItemHousePagerAdapter adapter;
    int dataSize = 0;
    /**
     * The listener attached by the latest setViewPagerSource call, kept so the next call can
     * detach it.
     */
    ViewPager.OnPageChangeListener pageChangeListener;


    public HnbItemHouseViewPager(Context context) {
        super(context);
    }

    public HnbItemHouseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_3d_house_viewpager, this);
        title = (TextView)findViewById(R.id.title);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        LinearLayout.LayoutParams viewpagerLayoutParams =  (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Pager height is the HnbItemHousePagerAdapter image height plus 20dp, e.g. about 371px on
        // a 1080px screen before the 20dp.
        viewpagerLayoutParams.height = (int)(DensityUtil.getScreenWidth(context)/1.5f / 277f * 143f + DensityUtil.dip2px(20));
        viewPager.setLayoutParams(viewpagerLayoutParams);
        initViewPager();
    }

    public HnbItemHouseViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnbItemHouseViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViewPager() {

        viewPager.setPageTransformer(false, new HnbHouseViewPagerAnimaTransformer());
        // Three pages on each side of the current one stay attached.
        viewPager.setOffscreenPageLimit(3);
    }

    public void setViewPagerSource(final ArrayList<HousePriceEntity> mHouseList, final ViewItemHouseClickCallBack callBack) {

        // A null or empty list is ignored, leaving the earlier adapter, title and listener
        // untouched.
        if (mHouseList != null && mHouseList.size() != 0) {
            viewPager.removeAllViews();
            dataSize = mHouseList.size();

            adapter = new HnbItemHousePagerAdapter(context, mHouseList,callBack);
            viewPager.setAdapter(adapter);
            // With 4 items the pager starts at 4000, and 4000 % 4 = 0, so both the page and the
            // title show item 0.
            viewPager.setCurrentItem(mHouseList.size() * 1000);
            // The listener is attached only after the jump, so the first title is set here
            // directly.
            title.setText(mHouseList.get(viewPager.getCurrentItem() % mHouseList.size()).getRoom_name());
            // Removing the previous listener stops it from writing names from an older list onto
            // the title.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                   title.setText(mHouseList.get(position % mHouseList.size()).getRoom_name());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

}
