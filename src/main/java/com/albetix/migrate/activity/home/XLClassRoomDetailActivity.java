/*
 * Shows one class's detail page: a header image, and two tabs in a ViewPager for the class
 * introduction and its lesson list. onCreate makes the status bar transparent and lays out the
 * screen, then initViews sizes the views, builds the tabs and calls getData. getData reads the
 * class id from the intent and requests the detail, stores the parsed wrapper, and then fills both
 * fragments' views from it. getAboutLesson and getLessonList need the wrapper and the fragments'
 * views to exist when the response arrives.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.FragmentAdapter;
import com.albetix.migrate.adapter.home.ClassLessonAdapter;
import com.albetix.migrate.fragment.IntroduceLessonFragment;
import com.albetix.migrate.fragment.LessonListFragment;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ClassListEntity;
import com.albetix.migrate.model.LessonDetailWrapper;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.CustomLinearLayoutManager;
import com.albetix.migrate.view.ViewsAdd;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.Map;

public class XLClassRoomDetailActivity extends FragmentActivity implements View.OnClickListener {

    private View backBlack;
    private String id;
    /**
     * The order is fixed: index 0 is the introduction and index 1 is the lesson list. Tab titles
     * and both fill methods rely on these indices.
     */
    private Fragment[] fragments = new Fragment[]{
            new IntroduceLessonFragment(),
            new LessonListFragment()
    };
    private ViewPager viewPager;
    private ImageView detailImg;
    private XTabLayout tabLayout;
    /**
     * Holds the last successful parse; the fill methods and the lesson click handler all read from
     * it.
     */
    private LessonDetailWrapper wrapper;
    ClassLessonAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sofia.with(this)
                .statusBarBackground(Color.TRANSPARENT)
                .invasionStatusBar();
        setContentView(R.layout.activity_classroom_detail);
        // The content view is handed to the workaround helper only on devices that report a
        // navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        initViews();

    }

    public void initViews() {
        backBlack = findViewById(R.id.back);
        backBlack.setOnClickListener(this);
        // Only on Lollipop and later, the back button is pushed down by the status bar height plus
        // 15dp. This keeps it below the transparent status bar that Sofia draws over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backBlack.getLayoutParams();
            params.topMargin = DensityUtil.getStatusHeight(this) + DensityUtil.dip2px(15);
            backBlack.setLayoutParams(params);
        }
        detailImg = (ImageView) findViewById(R.id.detail_img);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailImg.getLayoutParams();
        // Keeps the image at a 374.5:236.5 width-to-height ratio. For a 1080px-wide screen, 1080 /
        // 374.5 * 236.5 is about 682.03, so the height becomes 682px.
        params.height = (int) (DensityUtil.getScreenWidth(this) / 374.5f * 236.5f);
        detailImg.setLayoutParams(params);

        tabLayout = (XTabLayout) findViewById(R.id.detail_tablayout);
        viewPager = (ViewPager) findViewById(R.id.detail_viewpager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#B0946D"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#B0946D"));
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // The titles are set after linking to the ViewPager: index 0 gets the introduction label
        // and index 1 the lesson label, matching the order of fragments.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getResources().getString(R.string.about_classroom));
        tabLayout.getTabAt(1).setText(getResources().getString(R.string.classroom_lesson));
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void getData() {
        // The class id comes from the "CLASS_DETAIL" extra and is sent as the "id" query
        // parameter.
        id = getIntent().getExtras().getString("CLASS_DETAIL");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NovateInstance.getInstance(this, false).rxGet(AppConfig.XL_CLASS_DETAIL, map, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    wrapper = new Gson().fromJson(response, LessonDetailWrapper.class);
                    // A state of 0 means success. Any other state shows the server's msg as a
                    // toast and leaves the page empty.
                    if (wrapper.getState() == 0L){
                        ImageLoader.getInstance().displayImage(wrapper.getData().getImg(), detailImg, Loader.MyDisplayImageOptions(0));
                        getAboutLesson();
                        getLessonList();

                    }else {
                        Toast.makeText(XLClassRoomDetailActivity.this, wrapper.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.e("XLClassRoomDetail", "Failed to show class detail", e);
                    Toast.makeText(XLClassRoomDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            // Network errors and cancellations are ignored, so the page simply stays without data.
            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {

            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }
    public void getAboutLesson() {
        // Returns early when no detail has been loaded yet, which also covers a server reply
        // without data.
        if (wrapper == null || wrapper.getData() == null) {
            return;
        }
        // Adds one view per introduction entry into the first fragment's viewLayout container.
        new ViewsAdd().addClassRoomDetailView(this, (LinearLayout) fragments[0].getView().findViewById(R.id.viewLayout), wrapper.getData().getIntro_list());

    }
    public void getLessonList() {
        if (wrapper == null || wrapper.getData() == null) {
            return;
        }
        RecyclerView rv = (RecyclerView) fragments[1].getView().findViewById(R.id.rv);
        CustomLinearLayoutManager cm = new CustomLinearLayoutManager(this);
        cm.setScrollEnabled(false);
        rv.setLayoutManager(cm);
        // The adapter gets the same list that the click handler indexes, so a row's position maps
        // straight to its entity.
        adapter = new ClassLessonAdapter(wrapper.getData().getList());
        rv.setAdapter(adapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the lesson detail screen with the id of the clicked entry.
                UtilUI.startActivityClassDetail(XLClassRoomDetailActivity.this, AboutLessonDetailActivity.class, ((ClassListEntity) wrapper.getData().getList().get(position)).getId());

            }
        });
    }
}
