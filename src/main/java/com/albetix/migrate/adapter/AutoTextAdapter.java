/*
 * Hand-built ListAdapter for a suggestion dropdown of question titles. Each row strips em tags
 * from the title, wraps every occurrence of the current keyword in a blue font tag, and renders
 * the result with Html.fromHtml. Tapping a row hands that entry's questionid to the listener. The
 * filter passes the whole list through unchanged, so rows are never narrowed by what is typed.
 */
package com.albetix.migrate.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.albetix.migrate.R;
import com.albetix.migrate.model.tribe.ObjAskWords;

import java.util.List;

public class AutoTextAdapter implements ListAdapter,Filterable{

	private final Context mCtx;
	private String mKeyWord;
	/**
	 * The caller's list reference is stored as given, so changes the caller makes to it appear at
	 * the next getView.
	 */
	private final List<ObjAskWords.DataEntity> mDatas;
	private MyFilter mFilter;
	private OnWordsClickListener mListener;
	
	public AutoTextAdapter(Context context, String word, List<ObjAskWords.DataEntity> list, OnWordsClickListener l){
		mCtx = context;
		mKeyWord = word;
		mDatas = list;
		mListener = l;
	}
	
	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mDatas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder = null;
		if(view == null){
			holder = new ViewHolder();
			view = View.inflate(mCtx, R.layout.item_at_ask_words, null);
			holder.tv = (TextView) view.findViewById(R.id.tv_words);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Example: title " <em>visa</em> rules" with keyword "visa" becomes "visa rules", then
		// "visa" inside a blue font tag followed by " rules".
		String replace = mDatas.get(position).title.trim();
		String str = "<font color= '#3fa2ff' type='bold'>" + mKeyWord
				+ "</font>";
		// The em tags are removed before the keyword is wrapped, so the new font tag never
		// interleaves with them.
		String content = replace.replace("<em>", "").replace("</em>", "");
		// 将带有font标签的字符串转换成HTML可以识别的内容
		content = content.replace(mKeyWord, str);
		CharSequence charSequence = Html.fromHtml(content);
		holder.tv.setText(charSequence);
		
		// The click handler is set on the whole row and rebound on each bind so a recycled view
		// reports the entry now shown.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so one must be passed to the
				// constructor.
				mListener.onWordsClick(mDatas.get(position).questionid);
			}
		});
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver arg0) {
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver arg0) {
		
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int arg0) {
		return true;
	}

	@Override
	public Filter getFilter() {
		if(mFilter == null){
			mFilter = new MyFilter();
		}
		return mFilter;
	}

	class MyFilter extends Filter{

		@Override
		protected FilterResults performFiltering(CharSequence arg0) {
			FilterResults filterResults = new FilterResults();
			// The results hold the same list object and its full size, and publishResults changes
			// nothing, so filtering leaves the rows as they were.
			filterResults.values = mDatas;
			filterResults.count = mDatas.size();
			return filterResults;
		}

		@Override
		protected void publishResults(CharSequence arg0, FilterResults arg1) {
			
		}
	}

	public interface OnWordsClickListener{
		void onWordsClick(String questionId);
	}
	
	class ViewHolder {
		TextView tv;
	}
}
