/*
 * Binds immigration news entries into a RecyclerView list through BaseQuickAdapter. convert fills
 * the title and the periods text, loads the background image, and maps the first two tags into the
 * time and read views. The public mListener opens the tapped entry's URL through JumpHelper after
 * logging a click event, so it takes effect only once it is registered on the list.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.IntelligenceEntity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 移民资讯的Adapter
 */

public class AdNewHomeImmigrantInformationList extends BaseQuickAdapter<IntelligenceEntity, BaseViewHolder> {

    private FrameLayout.LayoutParams lParams = null;

    public AdNewHomeImmigrantInformationList(List<IntelligenceEntity> data) {
        super(R.layout.item_immigrant_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligenceEntity item) {
        // A null entry returns early, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_user_name, item.getPeriods() == null ? "" : item.getPeriods());
        ImageView imageView = helper.getView(R.id.iv_bg);
        // Option value 4 is passed to Loader; its meaning is defined there.
        ImageLoader.getInstance().displayImage(item.getImg(), imageView, Loader.MyDisplayImageOptions(4));
        // The first tag goes to the time view and the second to the read view. If there are fewer
        // tags, those views are left empty.
        helper.setText(R.id.tv_post_time, "")
                .setText(R.id.tv_read, "");
        if (item.getTags() != null) {
            if (item.getTags().size() > 0) {
                helper.setText(R.id.tv_post_time, item.getTags().get(0));
            }
            if (item.getTags().size() > 1) {
                helper.setText(R.id.tv_read, item.getTags().get(1));
            }
        }
    }

    /**
     * This listener is created with the adapter but is never attached here; it must be registered
     * on the RecyclerView to receive clicks.
     */
    public MyOnItemListener mListener = new MyOnItemListener();

    class MyOnItemListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The click position is used directly as an index into the adapter's data list.
            String url = getData().get(position).getUrl();
            // Logs the click with the URL and the position converted to text before navigating.
            HnbAgent.onClickEvent("201039", "act_home_hnb_post_entry", "url", url, "pos", "" + position);

            // mContext is cast to Activity, so binding this adapter with a non-Activity context
            // would throw ClassCastException on click.
            JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null, url);
        }
    }
}
