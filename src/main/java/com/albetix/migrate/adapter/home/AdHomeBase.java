/*
 * Drives the home page's horizontal expert and talk lists from one multi-type adapter. The
 * constructor's mType fixes which bean class items are cast to, SpecialistBean in EXPERT mode and
 * BigBean in DAKA mode, while each item's own view type picks the layout, with EXPERT and MORE
 * registered. convert sizes the card, fills EXPERT-type cards according to mType, and attaches a
 * fresh click listener on every bind; row taps and consult-icon taps then navigate or open a chat
 * depending on mType and login state.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.RcvItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.newhome.HomeActivity;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.wyim.SessionHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 文件描述：顾问Daka列表
 */

public class AdHomeBase<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and separate from each item's view type; it decides which
     * bean class items are cast to in convert and in the click listener.
     */
    private int mType;
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({DataType.EXPERT, DataType.DAKA, DataType.MORE})
    public @interface DataType {
        // These values double as adapter modes and item view types; EXPERT and MORE get layouts in
        // the constructor.
        int EXPERT = 0, DAKA = 1, MORE = 2;
    }

    private Activity mContext;
    /**
     * Shared by every header image once created: its height comes from the first bound card's
     * width, e.g. 831 / 530 * 290 ≈ 454.7, giving 454 pixels, and later binds reuse that object
     * unchanged.
     */
    private FrameLayout.LayoutParams mParams = null;

    public AdHomeBase(Activity mContext, @DataType int mType, List<T> data) {
        super(data);
        this.mType = mType;
        this.mContext = mContext;
        addItemType(DataType.EXPERT, R.layout.item_home_expert);
        addItemType(DataType.MORE, R.layout.item_expert_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item == null) return;

        // Every item layout must contain a CardView with id cardView, since this cast runs before
        // the view type is checked.
        UtilUI.handleCompatWithCardView((CardView) holder.getView(R.id.cardView));
        switch (holder.getItemViewType()) {
            case DataType.MORE:
                final View item1 = holder.getConvertView();
                // The MORE card takes 70% of the screen width, rounded: 1080 * 0.7 + 0.5 = 756.5,
                // giving 756.
                ViewGroup.LayoutParams p = new ViewGroup.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) * 0.7 + 0.5), ViewGroup.LayoutParams.MATCH_PARENT);
                item1.setLayoutParams(p);
                break;

            case DataType.EXPERT:
                final View item2 = holder.getConvertView();
                p = new ViewGroup.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.3 + 0.5), ViewGroup.LayoutParams.WRAP_CONTENT);
                item2.setLayoutParams(p);
                if (mType == DataType.EXPERT) {
                    HomeActivity.DataBean.SpecialistBean bean1 = (HomeActivity.DataBean.SpecialistBean) item;
                    String nations = "";
                    // Joining with a trailing comma and then dropping the last character turns
                    // ["A", "B"] into "A,B"; a null or empty list leaves nations empty.
                    if (bean1.specializednations != null && !bean1.specializednations.isEmpty()) {
                        for (String nation : bean1.specializednations) {
                            nations += nation + ",";
                        }
                        nations = nations.substring(0, nations.length() - 1);
                    }
                    holder.setVisible(R.id.iv_consult, true);
                    // The consult icon is registered as a child click source only in EXPERT mode,
                    // so onItemChildClick, which casts to SpecialistBean, fires only for
                    // specialist items.
                    holder.addOnClickListener(R.id.iv_consult);
                    final ImageView iv_expert_bg = holder.getView(R.id.iv_expert_bg);
                    if (mParams == null) {
                        mParams = (FrameLayout.LayoutParams) iv_expert_bg.getLayoutParams();
                        mParams.height = (int) ((p.width / 530.0f) * 290);
                    }
                    iv_expert_bg.setLayoutParams(mParams);
                    ImageLoadProxy.displayImageWithLoading(bean1.specialImage_url, iv_expert_bg);
                    UtilUI.setTextColorAndStyle(String.format(DensityUtil.getStringResId(R.string.text_expert_1), nations)
                            , DensityUtil.getColorResId(R.color.lbl_name), 0, 5, (TextView) holder.getView(R.id.tv_expert_field), 1);
                    UtilUI.setTextColorAndStyle(String.format(DensityUtil.getStringResId(R.string.text_expert_2), bean1.years)
                            , DensityUtil.getColorResId(R.color.lbl_name), 0, 5, (TextView) holder.getView(R.id.tv_expert_seniority), 1);
                } else if (mType == DataType.DAKA) {
                    HomeTalk.DataBean.BigBean bean1 = (HomeTalk.DataBean.BigBean) item;
                    TextView tv = holder.getView(R.id.tv_expert_field);
                    // DAKA cards reuse the expert layout with 14sp text, 5dp padding and the
                    // seniority line hidden.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    int dp5 = DensityUtil.dip2px(BasicApplication.getContext(), 5);
                    tv.setPadding(dp5, dp5, dp5, dp5);
                    UtilUI.setTextColorAndStyle(bean1.title, DensityUtil.getColorResId(R.color.lbl_name)
                            , 0, bean1.title.length(), tv, 0);
                    holder.getView(R.id.tv_expert_seniority).setVisibility(View.GONE);

                    final ImageView iv_expert_bg = holder.getView(R.id.iv_expert_bg);
                    if (mParams == null) {
                        mParams = (FrameLayout.LayoutParams) iv_expert_bg.getLayoutParams();
                        mParams.height = (int) ((p.width / 530.0f) * 290);
                    }
                    iv_expert_bg.setLayoutParams(mParams);
                    ImageLoadProxy.displayImageWithLoading(bean1.greatImage_url, iv_expert_bg);
                }
                break;
        }
        // A new listener is set on every bind, so it always reads mType and the current data when
        // tapped.
        holder.setOnItemClickListener(new RcvItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder helper, View v, int position) {
                if (mType == DataType.EXPERT) {//最后一项是更多
                    // In EXPERT mode the last position opens the full expert list instead of a
                    // profile: with 6 items, position 5 starts AtExpertList and positions 0 to 4
                    // open profiles.
                    if (position == mData.size() - 1) {
                        UtilUI.startActivity(mContext, AtExpertList.class);
                    } else {
                        HomeActivity.DataBean.SpecialistBean bean = (HomeActivity.DataBean.SpecialistBean) getData().get(position);
                        UtilUI.startOthersActivity(mContext, bean.specialID);
                    }
                } else if (mType == DataType.DAKA) {
                    HomeTalk.DataBean.BigBean bean = (HomeTalk.DataBean.BigBean) getData().get(position);
                    HnbAgent.onClickEvent("201039", "act_home_hnb_post_entry", "url", bean.talk_link, "pos", "" + position);
                    JumpHelper.getInstance().dealWithJumpUrl(mContext, null, new String[]{bean.talk_link});
                }
            }

            @Override
            public void onItemChildClick(BaseViewHolder helper, View v, int position) {
                // Logged-in users get a direct IM session with the specialist plus an analytics
                // event; others are sent to login with AtExpertList's simple name passed along.
                if (UtilUI.userIsLogin()) {
                    HomeActivity.DataBean.SpecialistBean bean = (HomeActivity.DataBean.SpecialistBean) getData().get(position);
                    SessionHelper.startP2PSession(mContext, bean.netease_im_id, true);
                    HnbAgent.onClickEvent("201031", "act_home_expert_online", "f_expert", bean.specialName, null, null);
                } else {
                    UtilUI.startAtLogin(mContext, AtExpertList.class.getSimpleName());

                }
            }
        });
    }

}
