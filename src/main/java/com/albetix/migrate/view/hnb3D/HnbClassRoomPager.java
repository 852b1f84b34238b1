/*
 * A custom RelativeLayout showing a looping classroom carousel above text for the selected item.
 * The text shows the item's title in bold span markup and up to two tags. It also shows the price,
 * either split into currency sign, whole part and decimals, or as plain text. setViewPagerSource
 * fills the text from the first entity, installs a ClassRoom3DAdapter positioned at size*1000, and
 * registers a listener that refreshes the same views whenever a page is selected. The text views
 * are looked up once by the two-argument constructor and shared by the initial fill and the
 * listener, so that constructor must run first.
 */
package com.albetix.migrate.view.hnb3D;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albetix.migrate.R;
import com.albetix.migrate.model.SeriesEntity;
import com.albetix.migrate.utils.DensityUtil;

import java.util.ArrayList;

/**
 *
 *  课堂 3D轮播图
 */
public class HnbClassRoomPager extends RelativeLayout {

    ViewPager viewPager=null;

    Context context=null;

    ClassRoom3DAdapter adapter;
    TextView viewFree;
    View viewNoFree;
    TextView unit;
    TextView price;
    TextView decimal;

    TextView title=null;
    TextView time=null;
    TextView read=null;

    /**
     * The index of the selected item in the list, that is, the page position modulo the list size.
     */
    int mCurrentPageIndex = 0;

    /**
     * The number of entities passed to the most recent setViewPagerSource call that had a
     * non-empty list.
     */
    int dataSize=0;

    public HnbClassRoomPager(Context context) {
        super(context);

    }

    public HnbClassRoomPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;

        LayoutInflater.from(context).inflate(R.layout.view_classroom_viewpager, this);

        viewPager=(ViewPager) findViewById(R.id.viewpager);
        //获取当前控件的布局对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // The pager height equals ClassRoom3DAdapter's image height (screen width over 2.5, at
        // 145:190) plus 20 dp. On a 1080 px screen that is about 566 px plus 20 dp.
        params.height =  (int) (((float)(DensityUtil.getScreenWidth(context))/2.5f/145f*190f)+DensityUtil.dip2px(20));
        viewPager.setLayoutParams(params);

        title=(TextView) findViewById(R.id.title);
        time=(TextView) findViewById(R.id.time);
        read=(TextView) findViewById(R.id.read);
        viewNoFree=(View) findViewById(R.id.noFree_money);
        viewFree=(TextView) findViewById(R.id.free_money);
        unit=(TextView) findViewById(R.id.unit);
        price=(TextView) findViewById(R.id.price);
        decimal=(TextView) findViewById(R.id.decimal);

        initViewPager();

    }

    public HnbClassRoomPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HnbClassRoomPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * ViewPager初始化
     */
    private void initViewPager() {
        // Pages are drawn in normal order, and four pages are kept built on each side of the
        // current one.
        viewPager.setPageTransformer(false, new HnbViewPagerAnimaTransformer());              viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Returns the index of the first '.', or the string length when there is none, so the
     * substring calls split the whole part from the decimals without a -1 index. Both "¥12.50" and
     * "¥12" give 3.
     */
    private static int dotIndex(String s) {
        int i = s.indexOf('.');
        return i < 0 ? s.length() : i;
    }




    public void setViewPagerSource(final ArrayList<SeriesEntity> classRoomEy, final ViewClassRoomClickCallBack callBack){
        // A null or empty list leaves the view unchanged. Inside, the size check always passes and
        // serves only to record dataSize.
        if(classRoomEy!=null && classRoomEy.size()!=0){
            if((dataSize=classRoomEy.size())>0){
                // The listener is added after setCurrentItem, so nothing else fills the text for
                // the starting page, which is item 0.
                title.setText(Html.fromHtml("<span style=\"font-weight:bold\">" + classRoomEy.get(0).getTitle() + "</span>"));
                // Both tag fields are cleared first so that an item with fewer than two tags does
                // not keep text left over from earlier content.
                time.setText("");
                read.setText("");
                if(classRoomEy.get(0).getTags().size()>=1){
                    time.setText(classRoomEy.get(0).getTags().get(0));
                }
                if(classRoomEy.get(0).getTags().size()>=2){
                    read.setText(classRoomEy.get(0).getTags().get(1));
                }
                // A price starting with the yen sign is split up: "¥199.50" gives unit "¥", price
                // "199" and decimal ".50", and "¥199" gives an empty decimal. Any other value,
                // including null, is shown as-is in the single viewFree text.
                if (classRoomEy.get(0).getTotal_prices()!=null && classRoomEy.get(0).getTotal_prices().startsWith("\u00a5")) {
                    viewFree.setVisibility(View.GONE);
                    viewNoFree.setVisibility(View.VISIBLE);
                    if (classRoomEy.get(0).getTotal_prices() != null) {
                        unit.setText(classRoomEy.get(0).getTotal_prices().substring(0, 1));
                        price.setText(classRoomEy.get(0).getTotal_prices().substring(1, dotIndex(classRoomEy.get(0).getTotal_prices())));
                        decimal.setText(classRoomEy.get(0).getTotal_prices().substring(dotIndex(classRoomEy.get(0).getTotal_prices()), classRoomEy.get(0).getTotal_prices().length()));
                    }
                }else{
                    viewFree.setVisibility(View.VISIBLE);
                    viewFree.setText(classRoomEy.get(0).getTotal_prices());
                    viewNoFree.setVisibility(View.GONE);
                }
            }
            adapter= new ClassRoom3DAdapter(context, classRoomEy,callBack);
            viewPager.setAdapter(adapter);

            // size*1000 is divisible by the size, so the start page maps to item 0 and has 1000
            // full cycles of pages before it.
            viewPager.setCurrentItem(classRoomEy.size()*1000);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the virtual page back to an item. For example, page 4003 in a 4-item
                    // list is item 3.
                    mCurrentPageIndex = position % classRoomEy.size();
                    if (title != null) {
                        title.setText(Html.fromHtml("<span style=\"font-weight:bold\">" + classRoomEy.get(mCurrentPageIndex).getTitle() + "</span>"));
                    }
                    // Both tag fields are cleared before the selected item's tags are applied, the
                    // same way as in the initial fill.
                    if(time!=null){
                        time.setText("");
                        read.setText("");
                        if(classRoomEy.get(mCurrentPageIndex).getTags().size()>=1){
                            time.setText(classRoomEy.get(mCurrentPageIndex).getTags().get(0));
                        }
                        if(classRoomEy.get(mCurrentPageIndex).getTags().size()>=2){
                            read.setText(classRoomEy.get(mCurrentPageIndex).getTags().get(1));
                        }

                    }
                    // Applies the same price split as the initial fill, this time to the selected
                    // item.
                    if (classRoomEy.get(mCurrentPageIndex).getTotal_prices()!=null && classRoomEy.get(mCurrentPageIndex).getTotal_prices().startsWith("\u00a5")) {
                        viewFree.setVisibility(View.GONE);
                        viewNoFree.setVisibility(View.VISIBLE);
                        if (classRoomEy.get(mCurrentPageIndex).getTotal_prices() != null) {
                            unit.setText(classRoomEy.get(mCurrentPageIndex).getTotal_prices().substring(0, 1));
                            price.setText(classRoomEy.get(mCurrentPageIndex).getTotal_prices().substring(1, dotIndex(classRoomEy.get(mCurrentPageIndex).getTotal_prices())));
                            decimal.setText(classRoomEy.get(mCurrentPageIndex).getTotal_prices().substring(dotIndex(classRoomEy.get(mCurrentPageIndex).getTotal_prices()), classRoomEy.get(mCurrentPageIndex).getTotal_prices().length()));
                        }
                    }else{
                        viewFree.setVisibility(View.VISIBLE);
                        viewFree.setText(classRoomEy.get(mCurrentPageIndex).getTotal_prices());
                        viewNoFree.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }


            });

        }


    }
}
