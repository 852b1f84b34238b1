/*
 * Loads a lesson list from AppConfig.IMMIGRANT_CLASS with type "3" and shows it in a RecyclerView
 * with a header pager of series. onActivityCreated attaches an empty ImmigrantClassRoomListAdapter
 * and then starts the request. On a response with state 0, onNext fills the adapter and inflates
 * the header. It then sends row clicks to AboutLessonDetailActivity and pager clicks to
 * XLClassRoomDetailActivity. Any other state, a parse exception or a request error ends in a
 * toast, and getData relies on recyclerView and mAdapter being set first.
 */
package com.albetix.migrate.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.AboutLessonDetailActivity;
import com.albetix.migrate.activity.home.XLClassRoomDetailActivity;
import com.albetix.migrate.adapter.home.ImmigrantClassRoomListAdapter;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ClassListEntity;
import com.albetix.migrate.model.LessonWrapper;
import com.albetix.migrate.model.SeriesEntity;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnb3D.HnbClassRoomPager;
import com.albetix.migrate.view.hnb3D.ViewClassRoomClickCallBack;
import com.tamic.novate.callback.RxStringCallback;

import java.util.HashMap;
import java.util.Map;

public class ChineseSayFragment extends BaseFragment {
    /**
     * Root view kept from onCreateView so that onActivityCreated can look up the RecyclerView
     * inside it.
     */
    private View inflaterView;
    ImmigrantClassRoomListAdapter mAdapter;
    /**
     * Header inflated by setHeader; it stays null until the first successful response, and the
     * series pager is looked up inside it.
     */
    View header;
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container; the children are looked up later, in onActivityCreated.
        inflaterView = inflater.inflate(R.layout.fragment_chinesesay, null);


        return inflaterView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = inflaterView.findViewById(R.id.recyclerView);

        // The adapter starts with no data so the list can be attached at once; onNext later
        // replaces its contents with setNewData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ImmigrantClassRoomListAdapter(null);
        recyclerView.setAdapter(mAdapter);

        // Runs after the adapter exists, because onNext writes into mAdapter.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "3");
        NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.IMMIGRANT_CLASS, map, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    Gson gson = new Gson();
                    final LessonWrapper wrapper = gson.fromJson(response, LessonWrapper.class);
                    // State 0 marks success; any other value shows the server's msg instead. If
                    // Gson returns null for an empty body, getState throws and the catch below
                    // shows the exception message.
                    if (wrapper.getState() == 0) {
                        mAdapter.setNewData(wrapper.getData().getList());
                        // The header must exist before header.findViewById below, or that lookup
                        // would run on a null field.
                        setHeader(recyclerView);
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (wrapper != null) {
                                    if(wrapper.getData()!=null) {
                                        "1".equals(wrapper.getData().getType());
                                    }

                                    if(wrapper.getData()!=null&&wrapper.getData().getList()!=null&&position<wrapper.getData().getList().size()){
                                        ((ClassListEntity) wrapper.getData().getList().get(position)).getSeries_lesson();
                                        ((ClassListEntity) wrapper.getData().getList().get(position)).getId();
                                    }
                                    // Opens the lesson detail with the id of the entry at position
                                    // in this response's list, the same list handed to the
                                    // adapter.
                                    UtilUI.startActivityClassDetail(getActivity(), AboutLessonDetailActivity.class,
                                            ((ClassListEntity) wrapper.getData().getList().get(position)).getId());
                                }
                            }
                        });
                        HnbClassRoomPager classRoomPager = (HnbClassRoomPager) header.findViewById(R.id.hnbViewPager);
                        // Each series in the header pager opens its own detail screen by series
                        // id.
                        classRoomPager.setViewPagerSource(wrapper.getData().getSeries(), new ViewClassRoomClickCallBack() {
                            @Override
                            public void click(SeriesEntity seriesEntity, ImageView imageView) {
                                UtilUI.startActivityClassDetail(getActivity(), XLClassRoomDetailActivity.class, seriesEntity.getId());
                            }
                        });

                    } else {
                        Toast.makeText(getActivity(), wrapper.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // Request errors are logged and shown as a toast, and the list stays empty.
                Log.e("Tag", tag.toString());
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // A cancelled request changes nothing on screen.
            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
    }
    /**
     * Inflates the header against the RecyclerView for its layout params without attaching it,
     * then hands it to the adapter, which places it above the rows.
     */
    private void setHeader(RecyclerView recyclerView){
        header = LayoutInflater.from(getActivity()).inflate(R.layout.view_found_header,recyclerView,false);
        mAdapter.setHeaderView(header);
    }
}
