/*
 * Shows a list of hot tribes in an AdapterView, followed by one trailing "more" row that exists
 * only when there is at least one tribe. Two view types keep recycled rows apart: the last
 * position inflates the more layout with an empty holder, and every other row fills a ViewHolder
 * from the tribe at the same index. setData copies the given list into the adapter's own list and
 * refreshes. The public MyOnItemClickListener, created in the constructor for the caller to
 * attach, opens a tribe's detail screen or, for the last row, a web page, logging a click event
 * either way.
 */
package com.albetix.migrate.adapter.tribe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.tribe.AtTribeDetail;
import com.albetix.migrate.model.tribe.HotTribe;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdHotTribe extends BaseAdapter {
    /**
     * The adapter owns this list; setData clears and refills it rather than replacing it.
     */
    private List<HotTribe.Tribe> tribeList = new ArrayList<>();
    private Activity mActivity;
    public MyOnItemClickListener onItemClickListener;

    public AdHotTribe(Activity activity, List<HotTribe.Tribe> list) {
        mActivity = activity;
        setData(list);
        onItemClickListener = new MyOnItemClickListener();
    }

    @Override
    public int getCount() {
        // Example: 3 tribes give 4 rows, with index 3 as the more row; an empty list gives 0 rows,
        // so no lone more row is shown.
        return tribeList.size() > 0 ? tribeList.size()+1 : 0;
    }

    @Override
    public Object getItem(int i) {
        // The last index has no tribe behind it, so it returns a marker string instead of indexing
        // past the list.
        return i == getCount() - 1 ? "more":tribeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the trailing row and 0 marks tribe rows, matching the count of 2 above, so
        // a recycled convertView comes from the layout its position needs.
        return position == getCount() - 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if(position == getCount() - 1){
                convertView = View.inflate(mActivity, R.layout.hot_circle_more, null);
                // The more layout has no fields to fill, so its holder gets null and finds no
                // views.
                holder = new ViewHolder(null);
            }else {
                convertView = View.inflate(mActivity, R.layout.hot_circle_item, null);
                holder = new ViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only tribe rows are bound, which also keeps the cast of getItem valid because the marker
        // string is never reached here.
        if(position != getCount() - 1){
            holder.setData(tribeList == null ? null : (HotTribe.Tribe) getItem(position));
        }

        return convertView;
    }

    public void setData(List<HotTribe.Tribe> list) {
        // A null list is ignored and leaves the current rows in place; an empty list clears them.
        if (list == null) {
            return;
        }
        tribeList.clear();
        tribeList.addAll(list);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        CircleImageView iv_tribe;
        TextView tv_tribe_name;
        TextView tv_care_num;
        TextView tv_theme_num;
        public ViewHolder(View paramView) {
            if(paramView != null){
                iv_tribe = (CircleImageView) paramView.findViewById(R.id.iv_tribe);
                tv_tribe_name = (TextView) paramView.findViewById(R.id.tv_circle_name);
                tv_care_num = (TextView) paramView.findViewById(R.id.tv_care_num);
                tv_theme_num = (TextView) paramView.findViewById(R.id.tv_theme_num);
            }
        }

        public void setData(HotTribe.Tribe tribe) {
            if (tribe != null) {
                ImageLoadProxy.displayHeadIcon(tribe.getImg_url(), iv_tribe);
                tv_care_num.setText(UtilUI.formatNumber(tribe.getFollow_num()));
                tv_tribe_name.setText(tribe.getName());
                tv_theme_num.setText(UtilUI.formatNumber(tribe.getTheme_num()));
            }
        }
    }

    public class MyOnItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(position != getCount()-1){
                // The event id ends in the 1-based position, e.g. position 0 logs "101011" and
                // position 4 logs "101015".
                HnbAgent.onClickEvent("10101"+(position+1), "tribe_name",tribeList.get(position).getName());
                UtilUI.startActivity(mActivity, AtTribeDetail.class, new String[]{tribeList.get(position).getId()});}
            else {
                // The more row logs its own fixed event and opens the tribe index page through
                // JumpHelper, with "_is_return_refresh" set to "1" by UtilStr.Local2H5SplitParams.
                HnbAgent.onClickEvent("101016");
                JumpHelper.getInstance().dealWithJumpUrl(mActivity,null, new String[]{UtilStr.Local2H5SplitParams("https://m.site.example/tribe/index.html",
                        "_is_return_refresh","1",null,null)});
            }
        }
    }
}
