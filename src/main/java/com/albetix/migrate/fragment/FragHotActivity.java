/*
 * Shows a list of hot activities: when the screen is created it requests the list over HTTP and
 * fills the RecyclerView with one card per entry. loadData builds a request whose callback reacts
 * to onStart and onSuccess the same way: on a state of 0 it notifies the optional load listener
 * and passes the data to initViewData, which installs a new ActivityAdapter. If the request fails,
 * the listener's onError is called instead. Each card shows the title, a styled time range, a
 * status icon and an image, and a tap logs an event before following the entry's app URL.
 */
package com.albetix.migrate.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.LoadResultCallBack;
import com.albetix.migrate.model.newhome.HomeActivity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

public class FragHotActivity extends BaseActivity {

    public static FragHotActivity newInstance() {
        return new FragHotActivity();
    }

    /**
     * Assigned by FragHotActivity_ViewBinding and set back to null by its unbind, so it must be
     * bound before any result reaches initViewData.
     */
    @BindView(R.id.rcv_activity)
    RecyclerView mRecyclerView;

    /**
     * Optional; when null, load results are only shown and not reported. Success and error are
     * both reported with code 0 and a null payload.
     */
    private LoadResultCallBack loadCallback;
    private String tabTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts here, and its results arrive later through the callback rather than
        // being returned.
        loadData();
    }

    public void setLoadListener(LoadResultCallBack loadCallBack) {
        this.loadCallback = loadCallBack;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    private void loadData() {

        final HttpRequest initVipRQ = new HttpRequest("https://api.project-portal.example/ym/pc/project/getHotActivityList",
                new Callback<HttpResult<List<HomeActivity.DataBean.ActivityBean>>>() {

                    @Override
                    public void onStart(HttpResult<List<HomeActivity.DataBean.ActivityBean>> result) {
                        super.onStart(result);

                        // Only a non-null result with state 0 fills the list; other states are
                        // ignored here without calling the listener.
                        if (result != null) {
                            if (result.getState() == 0) {
                                if (loadCallback != null) {
                                    loadCallback.onSuccess(0, null);
                                }
                                //加载数据
                                initViewData(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<List<HomeActivity.DataBean.ActivityBean>> result) {

                        if (result.getState() == 0) {
                            if (loadCallback != null) {
                                loadCallback.onSuccess(0, null);
                            }

                            //加载数据
                            initViewData(result.getData());
                        }
                    }

                    @Override
                    public void onError(HttpException e, HttpResult<List<HomeActivity.DataBean.ActivityBean>> result) {
                        if (loadCallback != null) {
                            loadCallback.onError(0, null);
                        }
                    }
                });
        initVipRQ.setCacheable(false);
        initVipRQ.start();
    }


    private void initViewData(List<HomeActivity.DataBean.ActivityBean> datas) {
        // A null list leaves the view untouched. An empty list still installs an adapter with no
        // rows.
        if (datas == null) return;
        UtilUI.initRecyclerview(mRecyclerView, 1, false);
        // A new adapter is built on every call, so a later delivery (onStart, then onSuccess)
        // replaces the rows instead of adding to them.
        ActivityAdapter adapter = new ActivityAdapter(datas);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public String getActionBarTitle() {
        return "热门活动";
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_project_hot_activity;
    }

    class ActivityAdapter extends BaseQuickAdapter<HomeActivity.DataBean.ActivityBean, BaseViewHolder> {

        public ActivityAdapter(List<HomeActivity.DataBean.ActivityBean> data) {
            super(R.layout.item_hot_activity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HomeActivity.DataBean.ActivityBean item) {
            if (item == null) {
                return;
            }

            CardView cardView = helper.getView(R.id.cardView);
            UtilUI.handleCompatWithCardView(cardView);

            helper.setText(R.id.tv_act_title, item.name);

            TextView tvTime = helper.getView(R.id.tv_act_time);
            // The label "活动时间：" is 5 characters long, which is why the call below styles the range
            // 0 to 5: only the label gets the colour and the bold style.
            String str = "活动时间：" + UtilStr.splitDateTime(item.start_time) +
                    "—" + UtilStr.splitDateTime(item.end_time);

            UtilUI.setTextColorAndStyle(str, DensityUtil.getColorResId(R.color.lbl_name),
                    0, 5, tvTime, Typeface.BOLD);

            // Null is mapped to an empty string because switching on a null String throws
            // NullPointerException. Any value other than "0", "1" or "2" leaves the icon that the
            // recycled view already had.
            String status = item.ongoing == null ? "" : item.ongoing;
            switch (status) {
                case "0"://已结束
                    helper.setImageResource(R.id.iv_act_status, R.drawable.icon_activity_end);
                    break;
                case "1"://进行中
                    helper.setImageResource(R.id.iv_act_status, R.drawable.icon_actvity_ing);
                    break;
                case "2"://报名中
                    helper.setImageResource(R.id.iv_act_status, R.drawable.icon_activity_pre);
                    break;
            }
            ImageLoadProxy.displayImageWithLoading(item.img, (ImageView) helper.getView(R.id.iv_act_bg));

            helper.getConvertView().setOnClickListener(v -> {
                //统计活动点击次数
                HnbAgent.onClickEvent("172011", null,
                        "url", item.app_url, "pos", String.valueOf(helper.getAdapterPosition()));

                // mContext is cast to Activity, so this adapter must be created with an Activity
                // context.
                JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, new String[]{item.app_url});
            });
        }
    }
}
