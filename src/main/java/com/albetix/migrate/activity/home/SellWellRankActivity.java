/*
 * Shows a ranking list under a header image. initView makes the status bar transparent with dark
 * icons, pads the back icon down past the status bar and sizes the top image to the screen width.
 * It overlaps the content 20 dp onto the image, installs an empty adapter and calls getList.
 * getList fetches the list and either replaces the adapter's data or toasts the error.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.migrate.R;
import com.albetix.migrate.adapter.SellWellRankAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.ResponseSellWellRank;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilFile;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.List;

public class SellWellRankActivity extends BaseActivity {
    private RecyclerView rv_rank;
    private SellWellRankAdapter adapter;
    private ImageView iv_top_bg;
    private LinearLayout ll_content;

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sell_well_rank;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .invasionStatusBar()
                .statusBarBackground(Color.parseColor("#00000000"));
        DensityUtil.getNavigationBarEnable(this);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        // The back icon's top padding is the status bar height plus 11 dp; its right and bottom
        // padding are set to 0.
        int statusHeight = DensityUtil.getStatusHeight(this) + DensityUtil.dip2px(this, 11);
        iv_back.setPadding(iv_back.getPaddingLeft(), statusHeight, 0, 0);
        rv_rank = (RecyclerView) findViewById(R.id.rv_rank);
        iv_top_bg = (ImageView) findViewById(R.id.iv_top_bg);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        // The cast requires the image and the content to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams topBgLayoutParams = (ConstraintLayout.LayoutParams) iv_top_bg.getLayoutParams();
        // Keeps a 1125:746 width-to-height ratio with integer math that multiplies before
        // dividing, so 1080 px gives 805680 / 1125 = 716 px.
        int topBgHeight = DensityUtil.getScreenWidth(this) * 746 / 1125;
        topBgLayoutParams.height = topBgHeight;
        iv_top_bg.setLayoutParams(topBgLayoutParams);
        // Content starts 20 dp above the image's bottom edge so it overlaps the image; for
        // example, 716 px minus 60 px gives 656 px.
        int contentMargin = topBgHeight - DensityUtil.dip2px(this, 20);
        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) ll_content.getLayoutParams();
        contentLayoutParams.topMargin = contentMargin;
        ll_content.setLayoutParams(contentLayoutParams);

        rv_rank.setLayoutManager(new LinearLayoutManager(this));
        // Null initial data leaves the list empty until the response arrives.
        adapter = new SellWellRankAdapter(null);
        rv_rank.setAdapter(adapter);

        getList();
    }

    private void getList() {
        // The app version name is sent twice, as both the _v and _cv query values.
        NovateInstance.getInstance(this, false)
                .rxGet("https://api.company.example//estate/house/getCityContractOrderList?_v=" + UtilFile.getVersionName(this) + "&_cp=hnb&_cv=" + UtilFile.getVersionName(this), new HashMap(), new ObjectCallBack<HttpResult<List<ResponseSellWellRank>>>() {
                    @Override
                    public void onNext(HttpResult<List<ResponseSellWellRank>> response) {
                        // State 0 counts as success, and setNewData replaces whatever the list
                        // held; any other state shows the error message.
                        if (response.getState() == 0) {
                            adapter.setNewData(response.getData());
                        } else {
                            ToastUtil.showMessage(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        // Network failures show their message in a toast.
                        ToastUtil.showMessage(e.getMessage());
                    }

                    // A cancelled request is ignored, leaving the list unchanged.
                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {

                    }
                });
    }
}
