/*
 * Supplies expert cells to an AdapterView. getExpertInfo fetches the specialists list over HTTP,
 * replaces expertList with it and refreshes. getView then binds each expert's name, label and head
 * icon into a qa_expert_item cell whose width is a fraction of the screen width. Taps on the name,
 * label or avatar are reported to the OnRecyclerItemListener with the expert and code 7.
 * expertList is the only shared state; it stays empty, and no cells are shown, until a successful
 * load.
 */
package com.albetix.migrate.adapter.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.LoadFinishCallBack;
import com.albetix.migrate.listener.OnRecyclerItemListener;
import com.albetix.migrate.model.tribe.Expert;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.view.hnbview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class AdExpert extends BaseAdapter {
    /**
     * Initialized here and afterwards only cleared or refilled, so it is never null in this class.
     */
    private List<Expert.DataBean.SpecialBean> expertList = new ArrayList<>();
    private final Context mContext;
    private OnRecyclerItemListener itemListener;

    public AdExpert(Context mContext,OnRecyclerItemListener itemListener) {
        this.mContext = mContext;
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 before the first successful load.
        return expertList != null && expertList.size() > 0 ? expertList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the expert at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final ViewHolder holder;
        // A fresh cell is inflated and its views are cached in the tag, while a recycled
        // convertView reuses the cached ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.qa_expert_item, parent,
                    false);
            holder.iv_head = (CircleImageView) convertView
                    .findViewById(R.id.iv_expert_head);
            holder.tv_expert_name = (TextView) convertView
                    .findViewById(R.id.tv_expert_name);
            holder.tv_expert_field =  (TextView) convertView
                    .findViewById(R.id.tv_expert_field);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (expertList.size() > 0) {
            final Expert.DataBean.SpecialBean expert = expertList.get(position);
            // Each cell is the screen width divided by 3.5, rounded to nearest. A 1080 px screen
            // gives 1080 / 3.5 + 0.5 = 309.07, which is truncated to 309 px.
            int px = (int) (AppConfig.screenWidth / 3.5 + 0.5);
            convertView.setLayoutParams(new LinearLayout.LayoutParams(px, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.tv_expert_name.setText(expert.getName());
            String label = expert.getExpertLabel();
            // An empty label falls back to the default 平台专家 text.
            holder.tv_expert_field.setText(label.isEmpty() ? "平台专家" : label);
            ImageLoadProxy.displayHeadIcon(expert.getHeadurl(), holder.iv_head);
            // One listener is shared by the three views and rebuilt on each bind, so a recycled
            // cell reports the expert it currently shows.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        // The current user's uid is read at tap time, not at bind time.
                        String uid = UtilStr.getUser().getYm_uid();
                        // an expert can't be picked by the same user
                        if (!expert.getUserid().equals(uid)) {
                            itemListener.onItemClickListener(expert,7);
                        }
                    }
                }
            };
            holder.tv_expert_name.setOnClickListener(clickListener);
            holder.tv_expert_field.setOnClickListener(clickListener);
            holder.iv_head.setOnClickListener(clickListener);
        }
        return convertView;
    }

    public void getExpertInfo(final LoadFinishCallBack callBack) {
        new HttpRequest("https://m.migrate-host.example/Qa_App/getSpecialists", new Callback<HttpResult<Expert.DataBean>>() {
            @Override
            public void onSuccess(HttpResult<Expert.DataBean> result) {
                if (result != null && result.getData() != null) {
                    // Replacing rather than appending keeps repeated calls from duplicating
                    // experts. The callback runs only when a result with data arrives, so a null
                    // result leaves both the list and the callback untouched.
                    expertList.clear();
                    expertList.addAll(result.getData().getSpecialistsList());
                    notifyDataSetChanged();
                    if (callBack != null) {
                        callBack.loadFinish(null);
                    }
                }
            }
            @Override
            public void onError(HttpException e, HttpResult<Expert.DataBean> result) {
                // Failures only show the network error toast; the list keeps its previous contents
                // and the callback is not called.
                ToastUtil.showMessage(R.string.net_error_remind);
            }
        }).start();
    }

    private class ViewHolder {
        CircleImageView iv_head;
        TextView tv_expert_name,tv_expert_field;
    }
}
