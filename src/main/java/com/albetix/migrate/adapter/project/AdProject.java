/*
 * Shows one row per continent, each with a continent icon and a grid of selectable nation tags. A
 * row click only records its position in outClickPosition. Later, when a tag's selection changes,
 * checkInputValue unticks every other tag in that grid. If the tag is ticked, it also passes the
 * matching nation to the OnButonClickListener and stores the tag view in sparseArray. Selection is
 * reported only after some row has been clicked, because outClickPosition starts at -1.
 */
package com.albetix.migrate.adapter.project;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.model.ObjTag;
import com.albetix.migrate.model.tribe.NationAndProject;
import com.albetix.migrate.view.hnbview.NationTipGrid;
import com.albetix.migrate.view.hnbview.NationTipItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class AdProject extends BaseQuickAdapter<NationAndProject.DataBean, BaseViewHolder> {
    /**
     * Created on the first ticked selection and keyed by a tag's index within its grid, not by
     * row.
     */
    public SparseArray<NationTipItem> sparseArray;
    public ItemClickListener mItemClickListener;
    private OnButonClickListener listener;
    private List<NationAndProject.DataBean> datas;
    /**
     * Stays -1 until ItemClickListener sees a row click, and checkInputValue reports nothing while
     * it does.
     */
    public int outClickPosition = -1;

    public AdProject(List<NationAndProject.DataBean> data, OnButonClickListener listener) {
        super(R.layout.item_nation, data);
        this.listener = listener;
        this.datas = data;
        mItemClickListener = new ItemClickListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, NationAndProject.DataBean item) {
        NationTipGrid nationTipGrid = helper.getView(R.id.ntg_nation);
        initNationView(nationTipGrid, item);
        // Names other than the four Continent values leave the icon as the layout or an earlier
        // binding set it.
        switch (item.cn_name) {
            case Continent.ASIA:
                helper.setImageResource(R.id.iv_continent, R.mipmap.icon_asia);
                break;
            case Continent.AMERICA:
                helper.setImageResource(R.id.iv_continent, R.mipmap.icon_america);
                break;
            case Continent.EUROPE:
                helper.setImageResource(R.id.iv_continent, R.mipmap.icon_europe);
                break;
            case Continent.OCEANICA:
                helper.setImageResource(R.id.iv_continent, R.mipmap.icon_oceanica);
                break;
        }

    }


    private void initNationView(final NationTipGrid grid, NationAndProject.DataBean item) {
        grid.setFocusable(false);
        grid.setTag(item.cn_name);
        // The grid itself never caps selection; checkInputValue keeps at most one tag ticked.
        grid.setMaxSelectNumber(Integer.MAX_VALUE);
        grid.setOnSelectedChangeListener(new NationTipGrid.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(List<ObjTag> objTags, int pos) {
                checkInputValue(grid, pos);
            }
        });
        if (item.nations != null && item.nations.size() > 0) {
            List<NationAndProject.DataBean.NationsBean> nations = item.nations;
            List<ObjTag> objTags = new ArrayList<>();
            for (NationAndProject.DataBean.NationsBean nation : nations) {
                // The running list size gives each tag its 0-based index in the order of the
                // nations list.
                objTags.add(new ObjTag(nation.cn_short_name, nation.id, nation.desc, objTags.size()));
            }
            grid.setListObjTag(objTags, false);
        }
    }

    public class ItemClickListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
            outClickPosition = position;
        }
    }


    public void checkInputValue(NationTipGrid nationTipGrid, int pos) {

        // Nothing runs when no tag in the grid is ticked, for example after the last one was
        // unticked.
        if (nationTipGrid.hasChecked()) {

            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
            }

            if (listener != null) {
                if (outClickPosition != -1) {
                    // keep only the item at pos checked
                    for (int i = 0; i < nationTipGrid.getChildCount(); i++) {
                        if (i != pos) {
                            NationTipItem childAt = (NationTipItem) nationTipGrid.getChildAt(i);
                            if (childAt.isChecked()) {
                                childAt.setChecked(false);
                            }
                        }
                    }
                    NationTipItem childAt = (NationTipItem) nationTipGrid.getChildAt(pos);
                    if (childAt.isChecked()) {
                        // The row comes from outClickPosition rather than from the grid: with
                        // outClickPosition 2 and pos 1 the listener gets
                        // datas.get(2).nations.get(1).
                        listener.onButtonClick(datas.get(outClickPosition).nations.get(pos));
                        sparseArray.put(pos, childAt);
                    }
                }
            }
        }

    }


    // continent names used to pick the continent icon
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Continent {
        String ASIA = "亚洲";
        String AMERICA = "美洲";
        String EUROPE = "欧洲";
        String OCEANICA = "大洋洲";
    }

}
