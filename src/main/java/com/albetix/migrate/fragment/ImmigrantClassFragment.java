/*
 * Shows a list of immigration lessons with a header pager of lesson series. After the activity is
 * created, the RecyclerView gets an empty adapter, and getData requests the list with type 1. On a
 * response with state 0, it fills the adapter, inflates and attaches the header, installs the item
 * click handler and feeds the series into the header pager. Other states and thrown exceptions are
 * shown as a toast, while network errors are only logged.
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
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.hnb3D.HnbClassRoomPager;
import com.albetix.migrate.view.hnb3D.ViewClassRoomClickCallBack;
import com.tamic.novate.callback.RxStringCallback;

import java.util.HashMap;
import java.util.Map;

public class ImmigrantClassFragment extends BaseFragment {
    private View inflaterView;
    /**
     * Holds the parsed response, and the item click handler reads it at click time rather than
     * capturing the list.
     */
    LessonWrapper wrapper;
    RecyclerView recyclerView;
    View header;
    ImmigrantClassRoomListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout params in the XML are not applied; the view is
        // kept for the lookup in onActivityCreated.
        inflaterView = inflater.inflate(R.layout.fragment_immigrant, null);
        return inflaterView;

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = inflaterView.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Starts with no data, so the list stays empty until the request in getData returns.
        mAdapter = new ImmigrantClassRoomListAdapter(null);
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        NovateInstance.getInstance(getActivity(), false).rxGet(AppConfig.IMMIGRANT_CLASS, map, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                try {
                    wrapper = new Gson().fromJson(response, LessonWrapper.class);
                    if (wrapper.getState() == 0) {
                        mAdapter.setNewData(wrapper.getData().getList());
                        // Must run before the header pager lookup below, because that lookup reads
                        // the header field this call assigns.
                        setHeader(recyclerView);
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (wrapper != null) {
                                    String type = "";
                                    if (wrapper.getData() != null) {
                                        type = wrapper.getData().getType();
                                    }
                                    String lessonID = "";
                                    // Guards against a click position past the end of the list; in
                                    // that case lessonID stays empty and the detail screen is
                                    // still started with that empty id.
                                    if (wrapper.getData() != null && wrapper.getData().getList() != null && position < wrapper.getData().getList().size()) {
                                        ((ClassListEntity) wrapper.getData().getList().get(position)).getSeries_lesson();
                                        lessonID = ((ClassListEntity) wrapper.getData().getList().get(position)).getId();
                                    }
                                    if ("1".equals(type)) {
                                    }
                                    // Logged-in users go straight to the lesson detail; otherwise
                                    // the verification dialog is shown and nothing is opened.
                                    if (UtilUI.userIsLogin()) {
                                        UtilUI.startActivityClassDetail(getActivity(), AboutLessonDetailActivity.class, lessonID);
                                    } else {
                                        new UVerify().showDialog(getActivity(), "default", null);
                                    }
                                }

                            }
                        });
                        ((HnbClassRoomPager) header.findViewById(R.id.hnbViewPager)).setViewPagerSource(wrapper.getData().getSeries(), new ViewClassRoomClickCallBack() {
                            @Override
                            public void click(SeriesEntity entity, ImageView poster) {
                                // Series taps skip the login check used for list items and open
                                // the classroom detail with the series id.
                                UtilUI.startActivityClassDetail(getActivity(), XLClassRoomDetailActivity.class, entity.getId());
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), wrapper.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or binding ends here, for example a response
                    // whose data block is null, and its message is shown as a toast.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // Errors only reach the log; the list stays empty and no retry is made.
                Log.e("Tag", tag.toString());
            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }


    private void setHeader(RecyclerView recyclerView) {
        // Inflated against the RecyclerView with attachToRoot false, so the header gets that
        // parent's layout params without being added to it; the adapter places it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.view_found_header, recyclerView, false);
        mAdapter.setHeaderView(header);

    }


}
