/*
 * Shows a list of experts fetched from the server. onCreate adjusts the content view when the
 * device has a navigation bar, then calls getData. getData attaches an ExpertAdapter over an empty
 * list and sends a parameterless GET to AppConfig.EXPERT_LIST. The anonymous RxStringCallback
 * parses the reply with Gson into an ExpertWrapper and either hands its list to the adapter or
 * toasts the server's message. The back button, bound through ExpertActivity_ViewBinding, closes
 * the screen.
 */
package com.albetix.migrate.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.home.ExpertAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ExpertListEntity;
import com.albetix.migrate.model.ExpertWrapper;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.view.LoadingLayout;
import com.tamic.novate.callback.RxStringCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpertActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lpl_loadingPager)
    LoadingLayout loading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ExpertAdapter mAdapter;
    /**
     * Starts as an empty list so the adapter can be attached before the reply arrives, and is
     * replaced by the server's list on success.
     */
    private ArrayList<ExpertListEntity> data;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            View view = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(view);
        }
        // Runs after super.onCreate because getData uses the bound recyclerView at once.
        getData();
    }

    private void getData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        // The adapter is installed empty here, and the request below only fills it later through
        // setNewData.
        mAdapter = new ExpertAdapter(data, ExpertActivity.this);
        recyclerView.setAdapter(mAdapter);
        //发送请求
        HashMap<String, Object> params = new HashMap<>();
        // The request is asynchronous: getData returns at once, and the outcome arrives later in
        // onNext, onError or onCancel.
        NovateInstance.getInstance(ExpertActivity.this, false).rxGet(
                AppConfig.EXPERT_LIST,
                params,
                new RxStringCallback() {
                    @Override public void onNext(Object tag, String response) {
                        try {
                            Gson gson = new Gson();
                            ExpertWrapper wrapper = gson.fromJson(response, ExpertWrapper.class);
                            // A state of 0 is the only success case; any other value is treated as
                            // a failure whose text is in getMsg.
                            if (wrapper.getState() == 0) {
                                data = wrapper.getData();
                                mAdapter.setNewData(data);
                            } else {
                                Toast.makeText(ExpertActivity.this, wrapper.getMsg(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing or reading the wrapper, such as
                            // one from malformed JSON, ends here as a short toast.
                            Toast.makeText(ExpertActivity.this, e.getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override public void onError(Object tag, com.tamic.novate.Throwable e) {
                        // Network errors are logged and their message is shown to the user.
                        Log.e("Tag", tag.toString(), e);
                        // Unlike a parse failure, a network error is also logged with the request
                        // tag and stack trace.
                        Toast.makeText(ExpertActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onCancel(Object tag, com.tamic.novate.Throwable e) {

                    }
                });
    }

    /**
     * HouseExpertActivity inflates this same layout.
     */
    @Override public int getContentViewId() {
        return R.layout.activity_at_home_expert;
    }

    @Override
    @OnClick({ R.id.back })
    public void onClick(View view) {
        // Only the back view is routed here by the @OnClick binding, and any other id falls
        // through to default and is ignored.
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * No action-bar title and no toolbar, because the layout supplies its own back button.
     */
    @Override public String getActionBarTitle() {
        return null;
    }

    @Override protected boolean needToolbar() {
        return false;
    }
}
