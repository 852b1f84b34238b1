/*
 * Shows a list of house experts from the server. onCreate adjusts the content view for a
 * navigation bar and then calls getData. getData attaches an ExpertAdapter over an empty list,
 * sends a parameterless GET to AppConfig.HOUSE_EXPERT_LIST, and parses the reply with Gson into an
 * ExpertWrapper. A success state replaces the list through setNewData, and anything else is shown
 * in a toast. The back button closes the screen.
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

/**
 * 落地专家
 */
public class HouseExpertActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.lpl_loadingPager)
  LoadingLayout loading;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  ExpertAdapter mAdapter;
  /**
   * Empty until the first successful reply, and then points at the list parsed from that reply.
   */
  private ArrayList<ExpertListEntity> data;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
      View view = findViewById(android.R.id.content);
      AndroidWorkaround.assistActivity(view);
    }
    // getData depends on recyclerView being bound, so it is called only after super.onCreate.
    getData();
  }

  private void getData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    data = new ArrayList<>();
    // The adapter is attached empty so the list exists before the asynchronous reply fills it.
    mAdapter = new ExpertAdapter(data, HouseExpertActivity.this);
    recyclerView.setAdapter(mAdapter);
    //发送请求
    HashMap<String, Object> params = new HashMap<>();
    NovateInstance.getInstance(HouseExpertActivity.this, false).rxGet(
        AppConfig.HOUSE_EXPERT_LIST,
        params,
        new RxStringCallback() {
          @Override public void onNext(Object tag, String response) {
            try {
              Gson gson = new Gson();
              ExpertWrapper wrapper = gson.fromJson(response, ExpertWrapper.class);
              // 0 is the success state, and any other state shows the server's getMsg text
              // instead.
              if (wrapper.getState() == 0) {
                data = wrapper.getData();
                mAdapter.setNewData(data);
              } else {
                Toast.makeText(HouseExpertActivity.this, wrapper.getMsg(),
                    Toast.LENGTH_SHORT).show();
              }
            } catch (Exception e) {
              // Catches any exception from parsing or from reading the wrapper and shows its
              // message in a toast.
              Toast.makeText(HouseExpertActivity.this, e.getMessage(), Toast.LENGTH_SHORT)
                  .show();
            }
          }

          @Override public void onError(Object tag, com.tamic.novate.Throwable e) {
            // Errors are logged and their message is shown to the user.
            Log.e("Tag", tag.toString(), e);
            Toast.makeText(HouseExpertActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
          }

          @Override public void onCancel(Object tag, com.tamic.novate.Throwable e) {

          }
        });
  }

  @Override public int getContentViewId() {
    return R.layout.activity_at_home_expert;
  }

  @Override
  @OnClick({ R.id.back })
  public void onClick(View view) {
    // Only the back view is bound here, and it simply finishes the activity.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * No action-bar title and no toolbar, because the layout provides the back button itself.
   */
  @Override public String getActionBarTitle() {
    return null;
  }

  @Override protected boolean needToolbar() {
    return false;
  }
}
