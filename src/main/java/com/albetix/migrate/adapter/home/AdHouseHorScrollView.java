/*
 * Adapts house menu entries into equal-width icon-and-title cells for a horizontal row, using the
 * same cell layout and flow as the home menu adapter. getView reuses cells through a ViewHolder
 * stored in the tag, divides the screen width by the entry count, binds the F_name and F_img
 * values, and routes icon or title taps to one shared listener. The listener is given in the
 * constructor and can be replaced later through setOnItemClickListener.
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
import com.albetix.migrate.model.HouseMenuEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.ImageLoadProxy;

import java.util.ArrayList;

public class AdHouseHorScrollView extends BaseAdapter{

	private ArrayList<HouseMenuEntity> dataList = new ArrayList<HouseMenuEntity>();
	/**
	 * Maps each position to the last view bound there. getItem returns these views, not
	 * HouseMenuEntity objects.
	 */
	private SparseArray<View> mItemViews = new SparseArray<View>();
	private OnItemClickListener itemListener;
	private final Activity activity;

	public AdHouseHorScrollView(Activity activity,OnItemClickListener itemListener) {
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
		
		// An empty list leaves the cell blank and unwired.
		if (dataList.size() > 0) {
			final HouseMenuEntity entity = dataList.get(position);
			mItemViews.put(position, convertView);	
			int width = 0;
			
			// Exactly four entries split the screen into quarters, for example 1080 px into 270
			// px. Any other count uses fifths, which gives 216 px. The 0.5f added before the cast
			// does not change an already whole width.
			if (dataList.size() == 4) {
				width = DensityUtil.getScreenWidth(activity) / 4;
			} else {
				width = DensityUtil.getScreenWidth(activity) / 5;
			}		
			convertView.setLayoutParams(new LinearLayout.LayoutParams((int) ((float)width+0.5f),LinearLayout.LayoutParams.WRAP_CONTENT));
			mViewHolder.tv.setText(entity.getF_name());
			
			// "location" selects the local icon. Any other value is treated as an image address,
			// and a null F_img would make equals throw.
			if (entity.getF_img().equals("location")) {
				mViewHolder.iv.setImageResource(R.mipmap.icon_config_all);
			}else{
				ImageLoadProxy.displayHeadIcon(entity.getF_img(),mViewHolder.iv);
			}
			
			// The click handlers close over the entity bound at this position and are replaced
			// each time the cell is rebound.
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
	
	/**
	 * Clears the previous list unless it is the same one, then adopts the caller's list by reference. No change notification
	 * is sent.
	 */
	public void setData(ArrayList<HouseMenuEntity> d){
		// Because the previous list is kept by reference, this clear also empties the list that an
		// earlier caller handed in.
		if (this.dataList != d) {
			this.dataList.clear();
		}
		this.dataList = d;
	}
		
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemListener = listener;
	}
		
	public interface OnItemClickListener{			 
		 public void onItemClcik(HouseMenuEntity entity);					 
	}
}
