/*
 * Binds expert profiles into list rows: avatar, Chinese and English names, a joined info line, a
 * consult button and a tag strip. The consult button reads its expert from the view tag. It opens
 * the consult dialog for a logged-in user or sends a guest to login, and in both cases it reports
 * a click event. The tag strip is rebuilt on every bind from the expert's national names.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.model.ExpertListEntity;
import com.albetix.migrate.model.IMInfoBase;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnb3D.Loader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<ExpertListEntity, BaseViewHolder> {

    private Activity mActivity;

    public ExpertAdapter(List<ExpertListEntity> data, Activity activity) {
        super(R.layout.item_expert_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListEntity item) {

        ImageView imageView = helper.getView(R.id.expertIcon);
        // Option value 360 is passed straight to Loader.
        ImageLoader.getInstance().displayImage(item.getF_head_img(), imageView, Loader.MyDisplayImageOptions(360));

        helper.setText(R.id.name_ch, item.getF_name_cn());
        helper.setText(R.id.name_en, item.getF_name_en());
        // Joins three fields with "·". A null field appears as the text "null", as Java string
        // concatenation produces.
        helper.setText(R.id.info, item.getF_title() + "·" + item.getF_job_year() + "·" + item.getF_attribution());

        TextView consult = helper.getView(R.id.consult);
        // The entity is stored on the button so the click handler reads the row's current expert,
        // not a stale captured value.
        consult.setTag(item);
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertListEntity expert = (ExpertListEntity) v.getTag();
                //咨询
                if (UtilUI.userIsLogin()) {
                    showConsultButton(v, expert);
                } else {
                    UtilUI.startAtLogin(mActivity, AtExpertList.class.getSimpleName());
                }
                // The report is sent whether or not the user is logged in.
                ReportDCEntity mReportDCEntity = new ReportDCEntity();
                mReportDCEntity.setF_expert(expert.getF_name_cn());
                HnbDCAgent.onNewClickEvent("402", "220008", expert.getF_national_id(), mContext.getClass().getName(), mReportDCEntity);
            }
        });

        RelativeLayout page = helper.getView(R.id.user_page);
        // Only the tag is set on the page view here; no click handling is attached in this
        // adapter.
        page.setTag(item);

        LinearLayout tags = helper.getView(R.id.tags);
        // Clearing first keeps tags from piling up when a row is reused. getF_national_name must
        // not be null, or the loop below throws.
        tags.removeAllViews();
        for (int i = 0; i < item.getF_national_name().size(); i++) {
            View itemTags = LayoutInflater.from(mContext).inflate(R.layout.item_expert_tags, null);
            TextView tagName = itemTags.findViewById(R.id.tagName);
            tagName.setText(item.getF_national_name().get(i).getValue());
            tags.addView(itemTags);
        }

    }

    /**
     * ExpertListEntity is passed here as an IMInfoBase. A null view skips both the animation and
     * the dialog.
     */
    private void showConsultButton(View view, IMInfoBase iminfoBase) {
        if (null != view) {
            DialogFactory.setConsultButtonAnim(view);
            DialogFactory.getExpertConsultDialog(this.mActivity, view, false, iminfoBase);
        }
    }
}
