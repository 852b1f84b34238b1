/*
 * Lists nations as rows, each with a short name and an icon, and uses a bundled icon when f_icon
 * is empty. Its public click listener ends the hosting screen: the tapped position goes back to
 * the caller as the "index" extra with RESULT_OK. For that reason the adapter's context has to be
 * an Activity.
 */
package com.albetix.migrate.adapter.project;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.project.ProjectTab;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.List;

public class AdNation extends BaseQuickAdapter<ProjectTab.DataBean, BaseViewHolder> {
    public MyOnItemClickListener onItemClickListener = new MyOnItemClickListener();

    public AdNation(List<ProjectTab.DataBean> data) {
        super(R.layout.project_nation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTab.DataBean item) {
        // Null rows are left as the layout or a previous binding drew them.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_nation_name, item.f_name_short_cn);
        if (TextUtils.isEmpty(item.f_icon)) {
            ImageView imageView = helper.getView(R.id.iv_nation_icon);
            imageView.setImageResource(R.drawable.icon_hot_all);
        } else {
            ImageView imageView = helper.getView(R.id.iv_nation_icon);
            ImageLoadProxy.displayHeadIcon(item.f_icon, imageView);
        }
    }


    public class MyOnItemClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
            Intent intent = new Intent();
            // The position refers to the data list handed to the constructor.
            intent.putExtra("index", position);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Child clicks get the base listener's behaviour only.
            super.onItemChildClick(adapter, view, position);
        }
    }

}
