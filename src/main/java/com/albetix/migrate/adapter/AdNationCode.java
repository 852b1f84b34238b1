/*
 * List adapter that shows each nation's name as one TextView row and reports taps by row position.
 * The caller supplies the list, may register an OnItemClickListener, and sets a selected code.
 * getView compares each row's name with that code to choose the row background. setSelectedCode
 * only stores the value, so the caller must call notifyDataSetChanged afterwards for rows already
 * on screen to repaint.
 */
package com.albetix.migrate.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.model.ObjNationCode;

import java.util.List;

public class AdNationCode extends BaseAdapter {
	private Activity context;
	List<ObjNationCode> nations;
	private OnItemClickListener listener;
	private String mSelectedCode;
	
	public AdNationCode(Activity context, List<ObjNationCode> list){
		this.context = context;
		this.nations = list;
	}

	@Override
	public int getCount() {
		return nations.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup arg2) {
		Viewholder viewholder = null;
		if(v == null){
			// A new row is inflated only when there is no recycled view; the holder is kept in the
			// tag so later binds skip the lookup.
			v = View.inflate(context, R.layout.text_item_lv, null);
			viewholder = new Viewholder(v);
			v.setTag(viewholder);
		}else{
			viewholder = (Viewholder) v.getTag();
		}
		viewholder.tv.setText(nations.get(position).getName());
		// The match is by name, not by any code field. A null or unmatched selection leaves every
		// row on the drawable background.
		if(nations.get(position).getName().equals(mSelectedCode)){
			viewholder.tv.setBackgroundColor(context.getResources().getColor(R.color.WhiteSmoke));
		}else{
			viewholder.tv.setBackgroundResource(R.drawable.shape_item_bkg_selected);
		}

		// The listener is rebound on every bind because a recycled view must report its new
		// position, not the one captured when it was created.
		viewholder.tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.itemClick(position);
				}
			}
		});
		
		return v;
	}

	class Viewholder{
		TextView tv;
		public Viewholder(View v) {
			// The inflated root view is itself the TextView, so the cast fails if the layout root
			// changes.
			tv = (TextView) v;
		}
	}
	
	public interface OnItemClickListener{
	
		void itemClick(int pos);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener = listener;
	}
	
	public void setSelectedCode(String selectedCode){
		mSelectedCode = selectedCode;
	}

}
