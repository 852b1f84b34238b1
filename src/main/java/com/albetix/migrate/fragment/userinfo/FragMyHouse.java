/*
 * Loads the user's collected houses from a single endpoint and shows them in a RecyclerView
 * through FavoriteAdapter, with a loading layout for the no-data and error states. onCreateView
 * inflates the layout and keeps its root in contentView. onViewCreated then finds the views,
 * builds the adapter around an empty list and makes the one request. There is no paging or
 * pull-to-refresh.
 */
package com.albetix.migrate.fragment.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.project.FavoriteAdapter;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.JSONObjectCallback;
import com.albetix.migrate.model.newhome.FragFavoriteBaseWrapper;
import com.albetix.migrate.model.newhome.UserFavoriteHouse;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.view.LoadingLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragMyHouse extends Fragment {
    RecyclerView recyclerView;
    FavoriteAdapter adapter;
    View contentView;
    ArrayList<UserFavoriteHouse> data;
    LoadingLayout loading_layout;


    /**
     * The arguments bundle is always empty.
     */
    public static FragMyHouse newInstance() {
        Bundle args = new Bundle();
        FragMyHouse fragment = new FragMyHouse();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_my_project, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is the view whose id is loading_pager_success in fragment_my_project.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.loading_pager_success);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data = new ArrayList<>();
        // The adapter starts on an empty list, so nothing shows until the response arrives.
        adapter = new FavoriteAdapter(data, getActivity());
        recyclerView.setAdapter(adapter);
        loading_layout = contentView.findViewById(R.id.loading_layout);
        getData();
    }

    private void getData() {
        HttpRequest request = new HttpRequest("https://api.app.example/estate/house/getCollectList", new JSONObjectCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    FragFavoriteBaseWrapper wrapper = new Gson().fromJson(jsonObject.toString(), FragFavoriteBaseWrapper.class);
                    if (wrapper.getState() == 0) {
                        // The field is replaced with the parsed list, which is then handed to the
                        // adapter, so the field and the adapter hold the same list.
                        data = wrapper.getData().getData();
                        // An empty list shows the no-data view, while a non-empty list only
                        // replaces the adapter data.
                        if (data.size() > 0) {
                            adapter.setNewData(data);
                        } else loading_layout.showNoDataView();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the wrapper also shows the no-data
                    // view. A state other than 0 changes nothing.
                    loading_layout.showNoDataView();
                }
            }

            @Override
            public void onError(HttpException e, JSONObject jsonObject) {
                LogUtil.e("RESULT", jsonObject.toString());
                // A network or server error switches the loading layout to its error view.
                loading_layout.showErrorView();
            }
        });
        request.addParam("_v", "${BuildConfig.VERSION_NAME}");
        request.start();
    }

}
