/*
 * Shows a list of promotion entries in a RecyclerView and passes load-more requests on to a
 * listener supplied by the host. setData stores the list and the listener. The adapter picks up
 * that list when the view is created, and notifyData pushes it into the adapter again later.
 * onLoadMoreRequested hands the RecyclerView to the listener.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.promotion.AdPromotion;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.listener.LoadMoreListener;
import com.albetix.migrate.model.tribe.ObjPromotion;

import java.util.List;

public class FragPromotionMore extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private AdPromotion adapter;
    private List<ObjPromotion.DataBean.InfoListBean> mData;
    private LoadMoreListener loadMoreListener;

    public void setData(List<ObjPromotion.DataBean.InfoListBean> data, LoadMoreListener loadMoreListener){
        // A null list, an empty list or the same list instance is ignored, and in that case the
        // listener is not updated either.
        if (data == null || data.size() == 0 || mData == data){
            return;
        }
        this.mData = data;
        this.loadMoreListener = loadMoreListener;
    }

    public void notifyData(){
        // adapter exists only after onCreateView, so this must not be called before the view is
        // created.
        adapter.setNewData(mData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored in the context field inherited from BaseFragment.
        context = getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root of this layout must be a RecyclerView for the cast to succeed.
        recyclerView = (RecyclerView) inflater.inflate(
                R.layout.fragment_promotion_more, container, false);
        initRecyclerView();
        return recyclerView;
    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()
                .getApplication()));
        // The adapter starts with whatever list setData stored before the view was created, which
        // may still be null.
        adapter = new AdPromotion(getActivity(), mData);
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        // Item taps are handled by the adapter's own touch listener.
        recyclerView.addOnItemTouchListener(adapter.onItemClickListener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more requests are dropped until setData has stored a listener.
        if (loadMoreListener != null) {
            loadMoreListener.loadMore(recyclerView);
        }
    }
}
