/*
 * Shows a grid of ObjTag chips and tracks up to maxSelectNumber checked tags. setListObjTag fills
 * the grid. When showMore is set, it restores the cached selection through NationTipsControl and
 * can collapse the list to eight tags plus a "more" chip that expands it on tap. Taps toggle tags
 * in checkedListObjTag, which the adapter's convert also reads to draw each chip. Once the limit
 * is reached, a new pick replaces the most recently added tag. getCheckValues, getCheckNames and
 * saveNations turn the checked list into strings or persist them.
 */
package com.albetix.migrate.view.hnbview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.NationTipsControl;

import java.util.ArrayList;
import java.util.List;

public class NationTipGrid extends RecyclerView {

    private List<ObjTag> listObjTag;
    /**
     * The list the adapter shows. With showMore it is a collapsed or full copy; without it, it is
     * the caller's own list object.
     */
    private List<ObjTag> showListObjTag = new ArrayList<>();
    /**
     * Kept in pick order. The last element is the one replaced when the limit is reached.
     */
    private List<ObjTag> checkedListObjTag = new ArrayList<>();
    /**
     * The value "-999" marks this chip as the expander in both the click handler and convert.
     */
    private ObjTag moreTag = new ObjTag("更多", "-999", "", -1);

    /**
     * At most three tags can be checked unless setMaxSelectNumber changes it.
     */
    private int maxSelectNumber = 3;
    private MyAdapter mAdapter;
    private int padding = 0, itemRadius = 0;
    private int numInLine = 3;

    private OnSelectedChangeListener mListener;

    public NationTipGrid(Context context) {
        super(context);
        initView();
    }

    public NationTipGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        getCustomAttr(context, attrs);
        initView();
    }

    public NationTipGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getCustomAttr(context, attrs);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // MeasureSpec packs the mode into the top two bits, so the size is shifted right by two to
        // fit the size field. AT_MOST with that size lets the grid grow to the height of all its
        // rows instead of being cut to a bounded height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    private void getCustomAttr(Context context, AttributeSet attr) {
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.NationTipGrid);
        // Reads indices 0, 1 and 2 by position from the NationTipGrid styleable: item radius,
        // columns (default 3) and vertical padding. A zero radius or padding is later left
        // unapplied.
        numInLine = array.getInteger(1, 3);
        itemRadius = array.getDimensionPixelSize(0, 0);
        padding = array.getDimensionPixelSize(2, 0);
        array.recycle();

    }

    private void initView() {
        // Uses numInLine as read from the attributes, which is why the constructors call
        // getCustomAttr before initView.
        setLayoutManager(new GridLayoutManager(getContext(), numInLine));
        setHasFixedSize(false);
        setItemAnimator(new DefaultItemAnimator());
    }

    public void setMaxSelectNumber(int maxSelectNumber) {
        this.maxSelectNumber = maxSelectNumber;
    }

    public void setNumberInLine(int numberInLine) {
        // The cast holds because initView installs a GridLayoutManager.
        this.numInLine = numberInLine;
        ((GridLayoutManager) getLayoutManager()).setSpanCount(numberInLine);
    }

    public String getCheckValues() {
        return NationTipsControl.parseNationTipsId(checkedListObjTag);
    }

    public String getCheckNames() {
        return NationTipsControl.parseNationTipsName(checkedListObjTag);
    }

    public boolean hasChecked() {
        return checkedListObjTag != null && checkedListObjTag.size() >= 1;
    }

    public void clearChecked() {
        // Before setListObjTag has built an adapter, this clears nothing.
        if (checkedListObjTag != null && mAdapter != null) {
            checkedListObjTag.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void saveNations(){
        NationTipsControl.saveNationTipsId(getCheckValues());
        NationTipsControl.saveNationTipsName(getCheckNames());
    }

    private void initCheckNations(){
        // The cache holds comma-separated tag values, e.g. "3,7" checks the tags whose values are
        // "3" and "7". Values not found in listObjTag are skipped.
        String idsStr = NationTipsControl.getNationTipsIdFromCache();
        LogUtil.d("nations",idsStr);
        if(!TextUtils.isEmpty(idsStr)) {
            String ids[] = idsStr.split(",");
            for (String id : ids) {
                if (contain(id) != null) {
                    checkedListObjTag.add(contain(id));
                }
            }
        }
    }

    /**
     * Scans linearly by tag value. Returns the last match when values repeat and null when nothing
     * matches.
     */
    private ObjTag contain(String id){
        ObjTag outTag = null;
        for(ObjTag tag : listObjTag){
            if(tag.getTagValue().equals(id)){
                outTag = tag;
            }
        }
        return outTag;
    }

    private boolean checkOpenMore(){
        if(checkedListObjTag.size() > 0){
            for(ObjTag tag : checkedListObjTag){
                // Only indices 0 to 7 survive collapsing, so a checked tag further down keeps the
                // full list visible.
                if(listObjTag.indexOf(tag) > 7){
                    return true;
                }
            }
        }

        return false;
    }

    public void setListObjTag(List<ObjTag> data, boolean showMore) {
        // Null or empty data leaves the grid unchanged.
        if(data != null && data.size() != 0) {
            this.listObjTag = data;
            if (showMore)
                initCheckNations();
            if (showMore) {
                if(checkOpenMore()){
                    showListObjTag.addAll(listObjTag);
                }else {
                    // For example, 12 tags with none checked past index 7 show 9 chips: tags 0 to
                    // 7 plus the more chip. With fewer than 8 tags, all are shown and no more chip
                    // is added.
                    if (listObjTag.size() >= 8) {
                        showListObjTag.addAll(listObjTag.subList(0, 8));
                        showListObjTag.add(moreTag);
                    } else {
                        showListObjTag.addAll(listObjTag);
                    }
                }
            } else {
                showListObjTag = listObjTag;
            }
            mAdapter = new MyAdapter(showListObjTag);
            setAdapter(mAdapter);

            // onItemChildClick fires for the nti_nation_tip child that convert registers with
            // addOnClickListener.
            addOnItemTouchListener(new OnItemClickListener() {
                NationTipItem itemView;

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ObjTag data = showListObjTag.get(position);
                    itemView = (NationTipItem) view;
                    if (view.getId() == R.id.nti_nation_tip) {
                        if("-999".equals(data.getTagValue())){
                            // The full list is swapped in place, so the adapter, which holds this
                            // same list object, sees the change and the more chip disappears.
                            showListObjTag.clear();
                            showListObjTag.addAll(listObjTag);
                            mAdapter.notifyDataSetChanged();
                            Object at_im = getTag();
                            if(at_im != null && at_im.equals("AtImNation")) {
                                HnbAgent.onClickEvent("159012", "act_select_national_more");
                            }
                        }else{
                            // The toggle reads the chip's checked state, not checkedListObjTag.
                            if (itemView.isChecked()) {
                                checkedListObjTag.remove(data);
                                itemView.setChecked(false);
                            } else {
                                if (checkedListObjTag.size() < maxSelectNumber) {
                                    itemView.setChecked(true);
                                    checkedListObjTag.add(data);
                                } else {
                                    // When the limit is reached, the most recently added tag is
                                    // dropped and its chip is unchecked if it is on screen.
                                    // findViewByPosition uses the tag's own stored position and
                                    // returns null for an off-screen row; convert then draws that
                                    // row unchecked on its next bind. For example, with a limit of
                                    // 3 and picks A, B, C, picking D leaves A, B, D.
                                    ObjTag deleteTag = checkedListObjTag.get(checkedListObjTag.size() - 1);
                                    checkedListObjTag.remove(checkedListObjTag.size() - 1);
                                    NationTipItem checkedView = (NationTipItem) ((GridLayoutManager) getLayoutManager()).findViewByPosition(deleteTag.getPosition());
                                    if(checkedView != null){
                                        checkedView.setChecked(false);
                                    }
                                    itemView.setChecked(true);
                                    checkedListObjTag.add(data);
                                }
                            }

                            // The listener receives the live checked list and the tapped adapter
                            // position. It is not called for taps on the more chip.
                            if (mListener != null) {
                                mListener.onSelectedChange(checkedListObjTag, position);
                            }
                        }
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
    }

    public boolean isChecked(int position){
        if(mAdapter != null){
            // Matches by tag value, while convert uses contains, which relies on ObjTag equality.
            ObjTag objTag = mAdapter.getItem(position);
            boolean result = false;
            for(ObjTag chechedTag : checkedListObjTag){
                if(chechedTag.getTagValue().equals(objTag.getTagValue())){
                    result = true;
                }
            }

            return result;
        }

        return false;
    }



    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(List<ObjTag> listChecked, int position);
    }

    class MyAdapter extends BaseQuickAdapter<ObjTag,BaseViewHolder> {

        NationTipItem itemView;

        public MyAdapter(List<ObjTag> data) {
            super(R.layout.item_grid_nation_tips, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ObjTag item) {
            // Views are recycled, so each bind resets text visibility and the checked state before
            // applying this item. The more chip shows its name as other text and is never drawn
            // checked.
            helper.addOnClickListener(R.id.nti_nation_tip);
            itemView = (NationTipItem) helper.getView(R.id.nti_nation_tip);
            if (itemRadius != 0) {
                itemView.setItemRadius(itemRadius);
            }
            if (padding != 0) {
                itemView.setItemVerticalPadding(padding);
            }
            itemView.resetTextVisibility();
            itemView.setChecked(false);
            if("-999".equals(item.getTagValue())){
                itemView.setOtherText(item.getTagName());
            }else {
                itemView.setMainText(item.getTagName());
                itemView.setDecribeText(item.getDesc());
                if (checkedListObjTag.contains(item)) {
                    itemView.setChecked(true);
                }
            }
        }
    }
}
