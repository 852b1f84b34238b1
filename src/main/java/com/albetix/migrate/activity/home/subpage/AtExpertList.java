/*
 * Shows a vertical list of specialists loaded from a cacheable config endpoint. Each row has an
 * avatar, a title, a name, fields and years of work. afterGetPermission sets up the RecyclerView
 * and calls initData, and requestData builds the request whose callback fills an ExpertAdapter and
 * reports to the base class callback. A result passed to onStart only creates the adapter when
 * none exists, while a good result in onSuccess creates it or replaces its rows. Tapping a row
 * opens the specialist's page, and the consult button opens a chat session, or the login screen
 * when the user is not logged in.
 */
package com.albetix.migrate.activity.home.subpage;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseLoadActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.newhome.HomeActivity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.wyim.SessionHelper;

import java.util.List;

/**
 * 专家列表
 */
public class AtExpertList extends BaseLoadActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Created from the first good result and then reused, so later results in onSuccess go through
     * setNewData rather than a new adapter.
     */
    private ExpertAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_expert_list;
    }

    @Override
    public String getActionBarTitle() {
        return "专家列表";
    }

    @Override
    public void afterGetPermission() {
        UtilUI.initRecyclerview(mRecyclerview, RecyclerView.VERTICAL, true);
        initData();
    }

    @Override
    protected void requestData() {
        String url = "https://m.albetix.com/Api_Config/data.html?config_name=newhomerecommandspecial&ver=3.0.0";
        HttpRequest request = new HttpRequest(url, new Callback<HttpResult<List<HomeActivity.DataBean.SpecialistBean>>>() {
            @Override
            public void onStart(HttpResult<List<HomeActivity.DataBean.SpecialistBean>> result) {
                super.onStart(result);
                // A null result or a nonzero state is ignored here, leaving error reporting to
                // onSuccess and onError.
                if (result == null || result.getState() != 0)
                    return;

                List<HomeActivity.DataBean.SpecialistBean> data = result.getData();
                // An existing adapter keeps its current rows at this point, unlike in onSuccess,
                // where its data is replaced.
                if (adapter == null)
                    adapter = new ExpertAdapter(data);
                mRecyclerview.setAdapter(adapter);
                callback.onSuccess(2, null);
            }

            @Override
            public void onSuccess(HttpResult<List<HomeActivity.DataBean.SpecialistBean>> cache) {
                // A bad result reports an error only when getCache() is null, so rows that are
                // already shown stay visible.
                if (cache == null || cache.getState() != 0) {
                    if (getCache() == null)
                        callback.onError(1, null);
                    return;
                }

                List<HomeActivity.DataBean.SpecialistBean> data = cache.getData();
                if (adapter == null)
                    adapter = new ExpertAdapter(data);
                else
                    adapter.setNewData(data);
                mRecyclerview.setAdapter(adapter);
                callback.onSuccess(2, null);
            }

            @Override
            public void onError(HttpException error, HttpResult<List<HomeActivity.DataBean.SpecialistBean>> result) {
                // The callback null check and the cache check together mean a failure is reported
                // only when there is nothing cached to fall back on.
                if (callback != null && getCache() == null)
                    callback.onError(1, null);
            }
        });
        // Marks the response as cacheable, and the callbacks above check getCache() to decide
        // whether a failure still leaves data on screen.
        request.setCacheable(true);
        request.start();
    }

    @Override
    protected boolean hasCachedData() {
        // Always true, to match the cacheable request built in requestData.
        return true;
    }

    /**
     * Binds each specialist to item_recommend_expert and wires its row click and consult button.
     */
    class ExpertAdapter extends BaseQuickAdapter<HomeActivity.DataBean.SpecialistBean, BaseViewHolder> {

        public ExpertAdapter(List<HomeActivity.DataBean.SpecialistBean> data) {
            super(R.layout.item_recommend_expert, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeActivity.DataBean.SpecialistBean item) {
            ImageLoadProxy.displayHeadIcon(item.specilIcon, (ImageView) holder.getView(R.id.iv_head));
            holder.setText(R.id.tv_expert_identity, item.specialPosition);

            // Joins the specialized fields with commas and strips the trailing comma, e.g.
            // ["A","B"] gives "A,B," and then "A,B". A null or empty list leaves the text empty.
            String section = "";
            if(item.specializednations != null){
                for(String s : item.specializednations){
                    section += (s + ",");
                }
                if (section.length() > 0)
                    section = section.substring(0, section.length()-1);
            }

            // The styled span is the name plus two characters, e.g. "Li | Lee" styles the first 4
            // characters, "Li |", in bold with the name color.
            UtilUI.setTextColorAndStyle(item.specialName + " | " + item.specialEngName,
                    DensityUtil.getColorResId(R.color.lbl_name), 0, item.specialName.length() + 2,
                    (TextView) holder.getView(R.id.tv_expert_name), Typeface.BOLD);
            // The field list is put into the text_expert_1 format, and only the first five
            // characters of the result are made bold and colored.
            UtilUI.setTextColorAndStyle(String.format(DensityUtil.getStringResId(R.string.text_expert_1), section),
                    DensityUtil.getColorResId(R.color.lbl_name), 0, 5,
                    (TextView) holder.getView(R.id.tv_expert_field), Typeface.BOLD);
            UtilUI.setTextColorAndStyle(String.format(DensityUtil.getStringResId(R.string.text_expert_2), item.years),
                    DensityUtil.getColorResId(R.color.lbl_name), 0, 5,
                    (TextView) holder.getView(R.id.tv_expert_worklife), Typeface.BOLD);

            // Opens the specialist's page by specialID and records a click event carrying the
            // specialist's name.
            holder.getConvertView().setOnClickListener(view -> {
                UtilUI.startOthersActivity(activity, item.specialID);
                HnbAgent.onClickEvent("", "act_expert_list_one", "f_expert", item.specialName, null, null);
            });

            holder.getView(R.id.iv_consult).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chat needs a signed-in user. Otherwise the login screen is opened and given
                    // this activity's simple class name.
                    if (UtilUI.userIsLogin()) {
                        SessionHelper.startP2PSession(mContext, item.netease_im_id, true);
                    } else {
                        UtilUI.startAtLogin(activity, AtExpertList.class.getSimpleName());
                    }
                }
            });
        }
    }
}
