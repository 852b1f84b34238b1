/*
 * Turns a list of home menu entries into equal-width icon-and-title cells for a horizontal row.
 * getView inflates a cell or reuses one through a ViewHolder kept in the view's tag. It sizes the
 * cell from the screen width and the entry count, fills the title and icon, and sends clicks on
 * either the icon or the title to the listener held by the adapter. setData replaces the backing
 * list but sends no change notification.
 */
package com.albetix.migrate.adapter.home;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.newhome.HomeMenuListEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.ArrayList;

public class AdHorScrollView extends BaseAdapter{
	
	private ArrayList<HomeMenuListEntity> dataList = new ArrayList<HomeMenuListEntity>();
	/**
	 * Holds the last view rendered at each position. getItem returns this view rather than the
	 * data entry, so it gives null for a position that has not been drawn yet.
	 */
	private SparseArray<View> mItemViews = new SparseArray<View>();
	private OnItemClickListener itemListener;
	private final Activity activity;

	public AdHorScrollView(Activity activity,OnItemClickListener itemListener) {
		this.itemListener = itemListener;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mItemViews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if(convertView == null){
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(BasicApplication.getContext()).inflate(R.layout.home_category_item, null);
			mViewHolder.iv = (ImageView) convertView.findViewById(R.id.iv_category_item);
			mViewHolder.tv = (TextView) convertView.findViewById(R.id.tv_item_title);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();	
		}	
		
		// With an empty list the cell is returned unfilled and without listeners.
		if (dataList.size() > 0) {
			final HomeMenuListEntity entity = dataList.get(position);
			mItemViews.put(position, convertView);	
			int item_width = 0;
			// On a 1080 px screen, exactly four entries give 270 px per cell and any other count
			// gives 216 px. Because item_width is already whole, adding 0.5f and casting back
			// leaves it unchanged.
			if (dataList.size() == 4) {
				item_width = DensityUtil.getScreenWidth(activity) / 4;
			} else {
				item_width = DensityUtil.getScreenWidth(activity) / 5;
			}		
			convertView.setLayoutParams(new LinearLayout.LayoutParams((int) ((float)item_width+0.5f),LinearLayout.LayoutParams.WRAP_CONTENT));
			mViewHolder.tv.setText(entity.getName());
			
			// The "location" marker shows the bundled icon instead of loading a remote image.
			// getImg must not be null here, or equals throws.
			if (entity.getImg().equals("location")) {
				mViewHolder.iv.setImageResource(R.mipmap.icon_config_all);
			}else{
				ImageLoadProxy.displayHeadIcon(entity.getImg(),mViewHolder.iv);
			}
			
			// Both listeners capture this position's entity, so rebinding a reused cell replaces
			// them with the new entry's.
			mViewHolder.iv.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					if (itemListener != null) {
						itemListener.onItemClcik(entity);
					}				
				}
			});	
			
			mViewHolder.tv.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					if (itemListener != null) {
						itemListener.onItemClcik(entity);
					}
				}
			});	
		}
		return convertView;
	}

	private class ViewHolder{
		ImageView iv;
		TextView tv;	
	}
	
	public void setData(ArrayList<HomeMenuListEntity> d){
		// The old list is held by reference, so clearing it empties the list object the previous
		// caller passed in before the new one is adopted.
		if (this.dataList != d) this.dataList.clear();
		this.dataList = d;
	}
		
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemListener = listener;
	}
		
	/**
	 * Receives the entry whose icon or title was tapped.
	 */
	public interface OnItemClickListener{			 
		 public void onItemClcik(HomeMenuListEntity entity);					 
	}
}
