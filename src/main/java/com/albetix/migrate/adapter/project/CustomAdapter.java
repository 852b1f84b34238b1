/*
 * Builds and fills one card view per data position, and getView inflates a new view on every call.
 * getView inflates a layout, findAllViews stores its child views in fields, and bindData then
 * fills those fields, so each call replaces the views the previous call left there. The type given
 * at construction decides how each element of T is read: 1 as a project, 0 as a visa. Taps on a
 * card and notifyDataSetChanged are only forwarded to listeners the caller registers.
 */
package com.albetix.migrate.adapter.project;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.albetix.migrate.R;
import com.albetix.migrate.fragment.FragProjectTab;
import com.albetix.migrate.model.project.PriceItem;
import com.albetix.migrate.model.project.ProjectInfo;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbviewgroup.ProjectDetailView;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter<T> {

    private Context mContext;

    /**
     * Selects the branch in bindData, and so the class every element of dataList must have; values
     * other than 0 and 1 leave cards with just their inflated layout.
     */
    private int type = -1;
    /**
     * Only the value 1 changes the layout, and only for the first position.
     */
    private
    @FragProjectTab.ProjectType
    int pageType = -1;
    private String tabTitle;

    private List<T> dataList;
    /**
     * These point at the card built by the latest getView call.
     */
    private CardView mCardView;
    private ProjectDetailView mLlProjectInfo;

    private TextView mProjectType;
    private TextView mProjectName;
    private ImageView mProjectBg;

    private OnNotifyDataSetChangedListener mOnNotifyDataSetChangedListener;

    private OnItemClickListener itemListener;

    public CustomAdapter(Context context, List<T> dataList, int type, @FragProjectTab.ProjectType int pageType) {
        this.mContext = context;
        this.dataList = dataList;
        this.type = type;
        this.pageType = pageType;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns the position itself rather than the list element.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemType() {
        return type;
    }

    /**
     * Each call inflates a new view; position must lie between 0 and getCount() - 1 because
     * bindData reads dataList at that index.
     */
    public View getView(int position) {
        View view = null;
        // With pageType 1, position 0 uses project_item and position 1 uses project_item_2; with
        // any other pageType every position uses project_item_2.
        if (position == 0) {
            if (pageType == 1){
                view = View.inflate(mContext, R.layout.project_item, null);
            }else {
                view = View.inflate(mContext, R.layout.project_item_2, null);
            }

        } else {
            view = View.inflate(mContext, R.layout.project_item_2, null);
        }
        // findAllViews must run first, because bindData writes into the fields it sets.
        findAllViews(view);
        bindData(position, dataList.get(position));
        return view;
    }

    private void findAllViews(View view) {
        if (view == null) return;
        mCardView = view.findViewById(R.id.cardView);
        UtilUI.handleCompatWithCardView(mCardView);
        mProjectType = view.findViewById(R.id.tv_project_type);
        mProjectName = view.findViewById(R.id.tv_project_name);
        mProjectBg = view.findViewById(R.id.iv_project_bg);
        mLlProjectInfo = view.findViewById(R.id.ll_project_info);
    }

    /**
     * A null element leaves the freshly inflated view unfilled.
     */
    private void bindData(int position, T projectBean) {
        if (projectBean == null) return;
        if (type == 1) {
            final ProjectInfo.DataBean.ProjectBean project = (ProjectInfo.DataBean.ProjectBean) projectBean;
            // The header falls back to a fixed default label when setTabTitle was not called or
            // got an empty string.
            if (mProjectName != null)
                mProjectName.setText(String.format(DensityUtil.getStringResId(R.string.title_ym_project), TextUtils.isEmpty(tabTitle) ? "热门" : tabTitle));
            if (TextUtils.isEmpty(project.type_cn)) {
                // The view is inflated fresh each time, so the visible branch needs no reset.
                mProjectType.setVisibility(View.GONE);
            } else {
                mProjectType.setText(project.type_cn);
            }
            ImageLoadProxy.loadCornerImage(mProjectBg, project.f_app_img, 0);

            // Entries are added in a fixed order, each only when its source field has a value:
            // cycle, investment amount, visa type, then service fee.
            ArrayList<PriceItem> priceItems = new ArrayList<>();
            if (project.f_cycle != null && !TextUtils.isEmpty(project.f_cycle.time)) {
                priceItems.add(new PriceItem(project.f_cycle.time, project.f_cycle.unit, "办理周期", false, "", false, ""));
            }
            if (project.min_amount_investment != null && !TextUtils.isEmpty(project.min_amount_investment.sum)) {
                priceItems.add(new PriceItem(project.min_amount_investment.sum, project.min_amount_investment.unit, "投资额度", false, "", false, ""));
            }
            // Only null is checked here, so an empty visa type still adds an entry.
            if (project.visa_type_cn != null) {
                priceItems.add(new PriceItem(project.visa_type_cn, "", "身份类型", false, "", false, ""));
            }
            if (project.service_fee != null && !TextUtils.isEmpty(project.service_fee.current)) {
                String price = UtilStr.getFormatMoney(project.service_fee.current);
                String unit = "";
                // A formatted fee ending in "w" is split: "12.5w" becomes price "12.5" with unit
                // "万".
                if (price.endsWith("w")) {
                    price = price.substring(0, price.length() - 1);
                    unit = "万";
                }
                boolean discount = false;
                String original = "";
                // The original fee marks a discount only when it formats to something non-empty
                // and not "0": "30w" becomes "¥30万", "800" becomes "¥800", and "0" gives no
                // original and no discount.
                if (!TextUtils.isEmpty(project.service_fee.original)) {
                    original = UtilStr.getFormatMoney(project.service_fee.original);
                    if (original.endsWith("w")) {
                        discount = true;
                        original = "¥" + original.substring(0, original.length() - 1) + "万";
                    } else if (!TextUtils.isEmpty(original) && !"0".equals(original)) {
                        discount = true;
                        original = "¥" + original;
                    } else {
                        original = "";
                    }
                }
                priceItems.add(new PriceItem(price, unit, "服务费", true, "¥", discount, original));
            }

            mLlProjectInfo.setDataList(priceItems);
            // itemListener is read at tap time, so a listener set after getView still receives the
            // tap.
            mCardView.setOnClickListener(view -> {
                if (itemListener != null) itemListener.onProjectItem(project);
            });
        } else if (type == 0) {
            final ProjectInfo.DataBean.VisaBean visa = (ProjectInfo.DataBean.VisaBean) projectBean;
            if (mProjectName != null) {
                mProjectName.setText(String.format(DensityUtil.getStringResId(R.string.title_ym_visa), TextUtils.isEmpty(tabTitle) ? "热门" : tabTitle));
            }
            // Visa cards never show the type label.
            mProjectType.setVisibility(View.GONE);
            ImageLoadProxy.displayImageWithLoading(visa.f_app_img, mProjectBg);

            ArrayList<PriceItem> priceItems = new ArrayList<>();
            if (visa.f_cycle != null && !TextUtils.isEmpty(visa.f_cycle.cycle_time)) {
                priceItems.add(new PriceItem(visa.f_cycle.cycle_time, visa.f_cycle.cycle_unit, "办理周期", false, "", false, ""));
            }
            // Only null is checked, so an empty f_mianshi still adds an entry.
            if (visa.f_mianshi != null) {
                priceItems.add(new PriceItem(visa.f_mianshi, "", "面试要求", false, "", false, ""));
            }
            if (!TextUtils.isEmpty(visa.total_fee)) {
                String price = UtilStr.getFormatMoney(visa.total_fee);
                String unit = "";
                if (price.endsWith("w")) {
                    price = price.substring(0, price.length() - 1);
                    unit = "万";
                }
                boolean discount = false;
                String original = "";
                // Unlike the project branch, a raw original price of "0" is skipped before
                // formatting as well as after.
                if (!TextUtils.isEmpty(visa.f_original_price) && !visa.f_original_price.equals("0")) {
                    original = UtilStr.getFormatMoney(visa.f_original_price);
                    if (original.endsWith("w")) {
                        discount = true;
                        original = "¥" + original.substring(0, original.length() - 1) + "万";
                    } else if (!TextUtils.isEmpty(original) && !"0".equals(original)) {
                        discount = true;
                        original = "¥" + original;
                    } else {
                        original = "";
                    }
                }
                priceItems.add(new PriceItem(price, unit, "办理费", true, "¥", discount, original));
            }

            mLlProjectInfo.setDataList(priceItems);
            mCardView.setOnClickListener(view -> {
                if (itemListener != null) itemListener.onVisaItem(visa);
            });
        }
    }

    /**
     * Affects only views built after this call; cards already returned keep their header.
     */
    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * Does not rebuild any view itself; with no listener registered it does nothing.
     */
    public void notifyDataSetChanged() {
        if (mOnNotifyDataSetChangedListener != null) {
            mOnNotifyDataSetChangedListener.OnNotifyDataSetChanged();
        }
    }

    public void setOnNotifyDataSetChangedListener(OnNotifyDataSetChangedListener onNotifyDataSetChangedListener) {
        this.mOnNotifyDataSetChangedListener = onNotifyDataSetChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnNotifyDataSetChangedListener {
        void OnNotifyDataSetChanged();
    }

    /**
     * Receives the bean behind a tapped card, matching the type the adapter was built with.
     */
    public interface OnItemClickListener {
        void onVisaItem(ProjectInfo.DataBean.VisaBean bean);

        void onProjectItem(ProjectInfo.DataBean.ProjectBean bean);
    }
}
