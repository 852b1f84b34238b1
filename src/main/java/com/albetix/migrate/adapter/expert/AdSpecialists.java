/*
 * Lists consultation specialists, binding each entry's name, label, signature, level and
 * certification badges and avatar. Its public listener is built here but not attached by the
 * adapter; the host registers it with the list. A row tap records event 132001 and opens that
 * specialist's user page, while a tap on the row's ask button records 132002 and opens AtAsk for
 * that user.
 */
package com.albetix.migrate.adapter.expert;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.qa.AtAsk;
import com.albetix.migrate.model.tribe.Expert;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;

import java.util.List;

/**
 * 文件描述：专家咨询adapter
 */

public class AdSpecialists extends BaseQuickAdapter<Expert.DataBean.SpecialBean, BaseViewHolder> {

    /**
     * Activity used as the starting point for every navigation the listener performs.
     */
    private Activity activity;
    public MyOnItemClickListener onItemClickListener;

    public AdSpecialists(Activity activity, List<Expert.DataBean.SpecialBean> data) {
        super(R.layout.item_recycler_view_specialist, data);
        this.activity = activity;
        onItemClickListener = new MyOnItemClickListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, Expert.DataBean.SpecialBean item) {
        if (item != null) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_label, item.getExpertLabel());
            helper.setText(R.id.tv_des, item.getSignature());

            // The adapter's context must be an Activity for this cast, and the item must carry
            // level info, since getLevel is called on it directly.
            UtilStr.setUserIdentityLogo((Activity) mContext, (TextView) helper.getView(R.id.tv_user_degree)
                    , (TextView) helper.getView(R.id.tv_user_identity), null, false, item.getLevelInfo().getLevel()
                    , item.getCertified(), item.getCertified_type());

            ImageView iv_head = helper.getView(R.id.civ_head);
            ImageLoadProxy.displayHeadIcon(item.getHeadurl(), iv_head);

            // Registers the ask button as a child click source so its taps reach onItemChildClick
            // rather than the row click.
            helper.addOnClickListener(R.id.btn_ask);
        }
    }

    public class MyOnItemClickListener extends OnItemClickListener {
        MyOnItemClickListener() {}

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            HnbAgent.onClickEvent("132001");
            // The click position indexes getData() directly to find the tapped specialist.
            UtilUI.startOthersActivity(activity, getData().get(position).getUserid());
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            switch (view.getId()) {
                case R.id.btn_ask:
                    HnbAgent.onClickEvent("132002");
                    // The extras are the specialist's user id, name and an empty third value, in
                    // that order.
                    UtilUI.startActCheckState(activity, AtAsk.class, false, "AtAsk"
                            , new String[]{getData().get(position).getUserid()
                                    , getData().get(position).getName(), ""});
                    break;
            }
        }
    }

}
