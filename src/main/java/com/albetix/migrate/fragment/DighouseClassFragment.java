/*
 * Loads lessons from AppConfig.IMMIGRANT_CLASS with type "2" and lists them under a header pager
 * of series. onActivityCreated only finds the RecyclerView and starts the request. The layout
 * manager, the ImmigrantClassRoomListAdapter and the header are all created in onNext, and only
 * when the response state is 0. Row clicks open AboutLessonDetailActivity and pager clicks open
 * XLClassRoomDetailActivity, each by id. Until a successful response arrives the RecyclerView has
 * no adapter; a non-zero state, a parse exception or a request error only shows a toast.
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

public class DighouseClassFragment extends BaseFragment {
    /**
     * Root view from onCreateView, searched for the RecyclerView in onActivityCreated.
     */
    private View inflaterView;
    /**
     * Created anew on each successful response, holding that response's list.
     */
    ImmigrantClassRoomListAdapter mAdapter;
    View header;
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; only its children are used later.
        inflaterView = inflater.inflate(R.layout.fragment_dighouse, null);


        return inflaterView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = inflaterView.findViewById(R.id.recyclerView);

        // Nothing is attached to recyclerView yet; onNext sets both the layout manager and the
        // adapter.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.IMMIGRANT_CLASS, map, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    Gson gson = new Gson();
                    final LessonWrapper wrapper = gson.fromJson(response, LessonWrapper.class);
                    // State 0 marks success, and otherwise the server's msg is shown. A null
                    // wrapper from Gson makes getState throw into the catch below.
                    if (wrapper.getState() == 0) {
                        // The adapter is built before setHeader, which hands the header to
                        // mAdapter.
                        mAdapter = new ImmigrantClassRoomListAdapter(wrapper.getData().getList());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(mAdapter);
                        setHeader(recyclerView);
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (wrapper != null) {
                                    // position indexes straight into the response list, which is
                                    // the same list the adapter was built with.
                                    UtilUI.startActivityClassDetail(getActivity(), AboutLessonDetailActivity.class,
                                            ((ClassListEntity) wrapper.getData().getList().get(position)).getId());
                                }
                            }
                        });
                        // header was set by setHeader just above; the pager inside it receives the
                        // series list.
                        HnbClassRoomPager classRoomPager = (HnbClassRoomPager) header.findViewById(R.id.hnbViewPager);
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
                    // Also catches runtime errors such as a missing data object in the response.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // Request errors are logged and shown as a toast, and the list gets no adapter.
                Log.e("Tag", tag.toString());
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // A cancelled request leaves the screen as it is.
            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {
            }
        });
    }
    /**
     * Inflated with the RecyclerView as parent for its layout params but not attached; the adapter
     * adds it as its header.
     */
    private void setHeader(RecyclerView recyclerView){
        header = LayoutInflater.from(getActivity()).inflate(R.layout.view_found_header,recyclerView,false);
        mAdapter.setHeaderView(header);
    }
}
