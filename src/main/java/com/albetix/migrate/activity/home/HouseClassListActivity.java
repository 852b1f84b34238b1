/*
 * Lists house lessons from the server and opens a lesson's detail screen when a row is tapped.
 * onCreate paints the status bar white and lets content draw beneath it, then moves the top bar
 * down by the status-bar height. It then adjusts for a navigation bar and calls getHouseClassList.
 * That method shows a loading dialog and sends a GET to AppConfig.HOUSE_LIST, and the callback
 * builds the adapter and row-tap handling from the parsed HouseLessonWrapper. A tap on a row
 * either opens the detail screen and reports a click event for a logged-in user, or shows the
 * UVerify dialog.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.home.HouseClassRoomListAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ClassListEntity;
import com.albetix.migrate.model.HouseLessonWrapper;
import com.albetix.migrate.model.ReportDCEntity;
import com.albetix.migrate.statistics.HnbDCAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

/**
 * 落地课班讲列表
 */
public class HouseClassListActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.rl_top_bar) RelativeLayout topBar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  HouseClassRoomListAdapter mAdapter;
  /**
   * Holds the last parsed response, and the row-tap handler reads rows from it by position, so its
   * data must match what the adapter shows.
   */
  HouseLessonWrapper wrapper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Content is drawn under the status bar, so the top bar needs the extra top margin set below.
    Sofia.with(this)
        .statusBarBackground(Color.WHITE) // 设置状态栏的颜色
        .invasionStatusBar(); // 隐藏状态栏并侵入内容区域。

    // 状态栏高度
    if (Build.VERSION.SDK_INT >= 21) {
      // The cast only works when topBar sits inside a LinearLayout, and any other parent throws
      // ClassCastException here.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
      // For example, with a status bar 72 pixels tall, the bar's top margin becomes 72, and it
      // sits directly below the status bar.
      layoutParams.topMargin = DensityUtil.getStatusHeight(this);
      topBar.setLayoutParams(layoutParams);
    }

    //处理隐藏底部导航栏后界面高度改变问题
    if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
      View view = findViewById(android.R.id.content);
      AndroidWorkaround.assistActivity(view);
    }

    getHouseClassList();
  }

  private void getHouseClassList() {
    // onNext, onError and onCancel each dismiss this dialog, so it closes however the request
    // ends.
    showLoadingDialog("");
    HashMap<String, Object> param = new HashMap<>();
    NovateInstance.getInstance(this, false).rxGet(AppConfig.HOUSE_LIST,
        param, new RxStringCallback() {
      @Override public void onNext(Object tag, String response) {
        // Dismissed before parsing so that the dialog also closes when parsing throws.
        dismissLoadingDialog();
        try {
          Gson gson = new Gson();
          wrapper = gson.fromJson(response, HouseLessonWrapper.class);
          if (wrapper.getState() == 0) {
            // The adapter, layout manager and tap listener are created only here, so the list has
            // no adapter until a successful reply arrives.
            mAdapter = new HouseClassRoomListAdapter(wrapper.getData());
            recyclerView.setLayoutManager(new LinearLayoutManager(HouseClassListActivity.this));
            recyclerView.setAdapter(mAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
              @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                  int position) {
                // If wrapper is null, the tap does nothing.
                if (null != wrapper) {
                  // Only a logged-in user reaches the detail screen, and anyone else gets the
                  // UVerify dialog.
                  if (UtilUI.userIsLogin()) {
                    // Rows are cast to ClassListEntity, and the row's id is passed on as the
                    // lesson id.
                    UtilUI.startActivityClassDetail(HouseClassListActivity.this,
                        AboutLessonDetailActivity.class,
                        ((ClassListEntity) wrapper.getData().get(position)).getId());//课程id

                    ReportDCEntity dcEntity = new ReportDCEntity();
                    // The same lesson id is stored as the report's url, and the event codes are
                    // passed through unchanged.
                    dcEntity.setUrl(((ClassListEntity) wrapper.getData().get(position)).getId());
                    HnbDCAgent.onNewClickEvent("404", "220010", "0",
                        getLocalClassName(), dcEntity);
                  } else {
                    UVerify verify = new UVerify();
                    verify.showDialog(activity, "default", null);
                  }
                }
              }
            });
          } else {
            // A state other than 0 shows the server's message and leaves the list without an
            // adapter.
            Toast.makeText(HouseClassListActivity.this, wrapper.getMsg(), Toast.LENGTH_SHORT)
                .show();
          }
        } catch (Exception e) {
          // A parse or read failure is shown as a toast instead of crashing the screen.
          Toast.makeText(HouseClassListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onError(Object tag, com.tamic.novate.Throwable e) {
        dismissLoadingDialog();
        // A network error is only logged with its tag and is not shown to the user.
        Log.e("Tag", tag.toString());
      }

      @Override public void onCancel(Object tag, com.tamic.novate.Throwable e) {
        dismissLoadingDialog();
      }
    });
  }

  @Override public int getContentViewId() {
    return R.layout.activity_house_class_list;
  }

  @Override
  @OnClick({ R.id.back })
  public void onClick(View view) {
    // Only the back view is bound to this handler, and any other id is ignored.
    switch (view.getId()) {
    case R.id.back:
      finish();
      break;
    default:
      break;
    }
  }

  /**
   * No action-bar title and no toolbar, because the layout provides its own top bar with a back
   * button.
   */
  @Override public String getActionBarTitle() {
    return null;
  }

  @Override protected boolean needToolbar() {
    return false;
  }
}
