/*
 * Loads one house theme and shows it as a list with a header. The theme id comes from the intent's
 * string array extra and is sent in an HTTP GET. A state-0 response is parsed with Gson; a new
 * adapter is built from the house list, and a header with the cover image, description and extra
 * title is added. Tapping an item reports a click event and passes the item's url to JumpHelper.
 * Because the status bar is transparent and content is drawn under it, the back button is moved
 * down by the status bar height.
 */
package com.albetix.migrate.activity.theme;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.home.HouseThemeDetailAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.HouseThemeDetailWrapper;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.model.ThemeDetailEntity;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

public class HotBuyHouseThemeActivity extends BaseActivity implements View.OnClickListener{

   //返回键
   @BindView(R.id.back)
   View backBlack;

   @BindView(R.id.recyclerView)
   RecyclerView recyclerView;

    @BindView(R.id.parentView)
    RelativeLayout parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStatusbarBackground supplies a transparent colour here, and invasionStatusBar lets
        // the layout draw beneath the status bar.
        Sofia.with(this)
                .statusBarBackground(getStatusbarBackground())
                .invasionStatusBar();

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the back view's parent to be a RelativeLayout. The margin is the
            // status bar height plus 15dp, so the button clears the overlapped status bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backBlack.getLayoutParams();
            layoutParams.topMargin = DensityUtil.getStatusHeight(HotBuyHouseThemeActivity.this) + DensityUtil.dip2px(15);
            backBlack.setLayoutParams(layoutParams);
        }

        // The list is only filled in the response callback, so mAdapter stays null until a state-0
        // response arrives.
        getThemeDetail();

        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }


    }

    /**
     * Created in the success callback. setHeader installs the header on it, so it must be assigned
     * first.
     */
    HouseThemeDetailAdapter mAdapter;



    private void getThemeDetail() {
        String theme_id = null;
        // Element 0 of the extra is the theme id. If the extra is absent or empty, theme_id stays
        // null.
        String[] datas = getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        if (datas != null && datas.length > 0) {
            theme_id = datas[0];
        }

        // Each of onNext, onError and onCancel dismisses this dialog.
        showLoadingDialog("");
        // The parameter map is empty because the id travels in the URL path.
        HashMap map=new HashMap<>();

        NovateInstance.getInstance(this,false).rxGet(AppConfig.HOUSE_THEME_DETAIL+ theme_id, map, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // Any exception from parsing or from building the list, including a null data
                // field, lands in the catch and shows the fixed error toast.
                try {
                    dismissLoadingDialog();
                    final HouseThemeDetailWrapper wrapper = new Gson().fromJson(response, HouseThemeDetailWrapper.class);
                    // Only state 0 builds the list. Any other state shows the server's msg in a
                    // toast.
                    if (wrapper.getState() == 0) {
                        mAdapter = new HouseThemeDetailAdapter(wrapper.getData().getF_house_list());
                        recyclerView.setLayoutManager(new LinearLayoutManager(HotBuyHouseThemeActivity.this));
                        recyclerView.setAdapter(mAdapter);
                        // This must run after setAdapter because it attaches the header to
                        // mAdapter.
                        setHeader(recyclerView, wrapper.getData());



                        // The listener is added as an item touch listener. The position it
                        // receives is used to index the same house list that was given to the
                        // adapter.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                                ReportDCEntity dcEntity=new ReportDCEntity();
                                // This detail-page URL is built from the item's id. It is used
                                // only for the analytics entity, not for navigation.
                                String h5Url="https://m.migrate-app.example/overseas/NewHouseDetail?_is_show_native_top_menu=0&id="+wrapper.getData().getF_house_list().get(position).getId();
                                dcEntity.setUrl(h5Url);
                                HnbDCAgent.onNewClickEvent("403","220009","0",getLocalClassName(),dcEntity);



                                // Navigation uses the item's own url, wrapped in a one-element
                                // array.
                                JumpHelper.getInstance().dealWithJumpUrl(HotBuyHouseThemeActivity.this, null, new String[]{wrapper.getData().getF_house_list().get(position).getUrl()});
                            }
                        });

                    } else {
                        Toast.makeText(HotBuyHouseThemeActivity.this, wrapper.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(HotBuyHouseThemeActivity.this, "解析错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                Log.e("Tag",tag.toString());
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    View header;
    private void setHeader(RecyclerView recyclerView, ThemeDetailEntity data) {
        // Passing the RecyclerView as parent with attachToRoot false gives the header proper
        // layout params. Adding it is left to the adapter.
        header = LayoutInflater.from(this).inflate(R.layout.view_hotbuyhouse_them_header, recyclerView, false);
        ImageView detailImg = (ImageView) header.findViewById(R.id.detail_img);
        // The cast requires detail_img to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailImg.getLayoutParams();
        // The height keeps a 375:237 ratio to the screen width. For example, a 1080 px width gives
        // 1080/375 = 2.88, and 2.88 × 237 = 682.56, which truncates to 682.
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(this) / 375f) * 237);
        detailImg.setLayoutParams(layoutParams);

        ImageLoader.getInstance().displayImage(data.getF_cover_image(), detailImg);
        TextView info = (TextView) header.findViewById(R.id.info);
        info.setText(data.getF_theme_desc());
        TextView title = (TextView) header.findViewById(R.id.label);
        title.setText(data.getF_extra_title());
        mAdapter.setHeaderView(header);
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public String getActionBarTitle() {
        // No title is needed because needToolbar returns false.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hot_buyhousetheme;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected int getStatusbarBackground() {
        return Color.TRANSPARENT;
    }

}
