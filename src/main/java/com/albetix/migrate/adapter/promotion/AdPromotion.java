/*
 * Renders promotion entries into layout_ad_promotion cells with a view count, title, image and a
 * new badge, and supplies a click listener that opens each entry's URL. Clicks are first logged to
 * HnbAgent under event 111021 with the URL. They then go to the theme screen or to JumpHelper,
 * depending on the URL path.
 */
package com.albetix.migrate.adapter.promotion;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.promotion.AtPromotionMore;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.tribe.ObjPromotion;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

public class AdPromotion extends BaseQuickAdapter<ObjPromotion.DataBean.InfoListBean, BaseViewHolder> {

    private AtPromotionMore activity;
    public MyOnItemClickListener onItemClickListener;

    public AdPromotion(Activity activity, List<ObjPromotion.DataBean.InfoListBean> list) {
        super(R.layout.layout_ad_promotion, list);
        // Because of this cast, only an AtPromotionMore may be passed; any other Activity throws
        // ClassCastException here.
        this.activity = (AtPromotionMore) activity;
        // Public so the list's owner can register it; nothing in this class attaches it.
        onItemClickListener = new MyOnItemClickListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjPromotion.DataBean.InfoListBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_promotion_view_number);
        helper.setText(R.id.tv_promotion_view_number, item.getView_num());
        if (textView != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 16dp
            // square first; otherwise the eye icon would have empty bounds.
            Drawable eyes = BasicApplication.getContext().getResources().getDrawable(R.mipmap.ic_liulan);
            int p = DensityUtil.dip2px(BasicApplication.getContext(), 16.0F);
            eyes.setBounds(0, 0, p, p);
            textView.setCompoundDrawables(eyes, null, null, null);
        }
        helper.setText(R.id.tv_promotion_title, item.getTitle());
        ImageLoadProxy.displayImageWithLoading(item.getImg(),
                (ImageView) helper.getView(R.id.iv_promotion));
        // Only the exact string "1" shows the new badge; any other value hides it.
        helper.setVisible(R.id.iv_is_newer, item.getIs_new().equals("1") ? true : false);

    }

    public class MyOnItemClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            HnbAgent.onClickEvent("111021", "url",getData().get(position).getUrl());
            // Matching is done on the lower-cased URL, so a URL containing "/Theme/Detail" also
            // opens the theme screen. Every other URL goes through JumpHelper.
            if (getData().get(position).getUrl().toLowerCase().contains("/theme/detail")) {
                UtilUI.startAtTheme((Activity) mContext, new String[]{getData().get(position).getUrl()});
            } else {
                JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null,
                        new String[]{getData().get(position).getUrl()});
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
        }
    }

}
