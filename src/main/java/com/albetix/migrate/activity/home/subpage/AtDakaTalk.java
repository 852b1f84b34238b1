/*
 * Shows one of two talk lists, chosen by a type string from the intent's string-array extra.
 * afterGetPermission sets up the RecyclerView and reads the type, and requestData passes that type
 * to loadData. loadData fetches a config JSON from a URL picked by type, parses its "data" array
 * into BigBean or LittleBean items, and shows them through TalkAdapter. Outcomes go to the base
 * class's callback, and errors are held back when a cached copy exists.
 */
package com.albetix.migrate.activity.home.subpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseLoadActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.callback.StringCallback;
import com.albetix.migrate.model.newhome.HomeTalk;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.volley.JSONParser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtDakaTalk<T> extends BaseLoadActivity {

  @BindView(R.id.list)
  RecyclerView mRecyclerView;
  /**
   * Stays null when the extra is absent or empty. Null counts as the non-"daka" page for the
   * title, the URL and the item type, but TalkAdapter binds nothing for it.
   */
  private String type;
  /**
   * Created on the first good response and reused afterwards.
   */
  private TalkAdapter talkAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void afterGetPermission() {
    requestTag = getClass().getSimpleName();
    UtilUI.initRecyclerview(mRecyclerView, RecyclerView.VERTICAL, true);
    initIntent(getIntent());
  }

  private void initIntent(Intent intent) {
    if (intent == null) return;
    // Only the first array element is used as the type.
    String[] extra = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
    if (extra != null && extra.length > 0) {
      type = extra[0];
    }
    // "daka" gets the first title; any other value, including null, gets the second.
    setToolbarTitle(PageType.DAKA.equals(type) ? "新移民故事" : "移民情报局");
    initData();
  }

  @Override
  protected void requestData() {
    loadData(type);
  }

  public void loadData(String type) {
    // Any type other than "daka" fetches the editor config.
    String str = PageType.DAKA.equals(type)
        ? "https://m.app-host.example/Api_Config/data.html?config_name=newhomegreattalk&ver=3.0.0"
        : "https://m.app-host.example/Api_Config/data.html?config_name=newhomehnbeditortalk&ver=3.0.0";

    HttpRequest httpRequest = new HttpRequest(str, new StringCallback() {

      // Handles a result delivered when the request starts. Unlike onSuccess, it never swaps data
      // into an existing adapter and reports nothing for a non-zero state.
      @Override
      public void onStart(String result) {
        super.onStart(result);
        if (TextUtils.isEmpty(result)) return;
        try {
          JSONObject jobj = new JSONObject(result);
          if (result != null) {
            // optInt returns 0 when "state" is missing, so a reply without state is treated as
            // success.
            long status = jobj.optInt("state");
            if (status == 0) {
              JSONArray jsonArray = jobj.optJSONArray("data");
              // A missing "data" array becomes "[]" and parses to an empty list.
              String data = jsonArray == null ? "[]" : jsonArray.toString();
              // The element type must match the branch in TalkAdapter.convert, which casts each
              // item by the same type test.
              List list = PageType.DAKA.equals(type)
                  ? (List) JSONParser.toObject(data,
                      new TypeToken<ArrayList<HomeTalk.DataBean.BigBean>>() {}.getType())
                  : (List) JSONParser.toObject(data,
                      new TypeToken<ArrayList<HomeTalk.DataBean.LittleBean>>() {}.getType());
              if (talkAdapter == null) {
                talkAdapter = new TalkAdapter(list, type);
              }
              mRecyclerView.setAdapter(talkAdapter);
              if (callback != null) {
                callback.onSuccess(1, null);
              }
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onSuccess(String result) {
        if (TextUtils.isEmpty(result)) return;
        try {
          JSONObject jobj = new JSONObject(result);
          long status = jobj.optInt("state");
          if (status == 0) {
            JSONArray jsonArray = jobj.optJSONArray("data");
            String data = jsonArray == null ? "[]" : jsonArray.toString();
            List list = PageType.DAKA.equals(type)
                ? (List) JSONParser.toObject(data,
                    new TypeToken<ArrayList<HomeTalk.DataBean.BigBean>>() {}.getType())
                : (List) JSONParser.toObject(data,
                    new TypeToken<ArrayList<HomeTalk.DataBean.LittleBean>>() {}.getType());
            if (talkAdapter == null) {
              talkAdapter = new TalkAdapter(list, type);
            } else {
              // Later responses replace the list in the existing adapter instead of building a new
              // one.
              talkAdapter.setNewData(list);
            }
            mRecyclerView.setAdapter(talkAdapter);
            if (callback != null) {
              callback.onSuccess(1, null);
            }
          } else if (callback != null && null == getCache()) {
            callback.onError(1, null);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(HttpException error, String result) {
        if (callback != null && null == getCache()) {
          callback.onError(1, null);
        }
      }
    });
    // Marks the response for caching, which getCache and the onError checks depend on.
    httpRequest.setCacheable(true);
    httpRequest.start();
  }

  @Override
  public String getActionBarTitle() {
    return "";
  }

  @Override
  public int getContentViewId() {
    return R.layout.layout_at_daka_talk;
  }

  @Override
  protected boolean hasCachedData() {
    return true;
  }

  /**
   * Used only as a holder for the two type strings passed through the intent.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface PageType {
    String DAKA = "daka";
    String XIAOBIAN = "xb";
  }

  /**
   * convert branches on the activity's type field, not on mType. Items of any other type are left
   * unbound.
   */
  class TalkAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private String mType;

    public TalkAdapter(List<T> data, String type) {
      super(R.layout.item_home_theme, data);
      mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
      if (PageType.DAKA.equals(type)) {
        HomeTalk.DataBean.BigBean data = (HomeTalk.DataBean.BigBean) item;
        ((TextView) helper.getView(R.id.tv_title)).setSingleLine(true);
        helper.setText(R.id.tv_title, data.title);
        helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        String greatMasterDes = data.greatMasterDes;
        // The identity line is shown only when a description exists; otherwise it is GONE and
        // takes no space.
        if (!TextUtils.isEmpty(greatMasterDes)) {
          helper.getView(R.id.tv_identity).setVisibility(View.VISIBLE);
          helper.setText(R.id.tv_identity, greatMasterDes);
        } else {
          helper.getView(R.id.tv_identity).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_content, data.greatMasterName);
        helper.setText(R.id.tv_user_name, data.talkNum);
        helper.setText(R.id.tv_post_time, data.talkTime);
        ImageLoadProxy.loadCornerImage((ImageView) helper.getView(R.id.iv_bg), data.greatMasterIcon,
            3);
        // Tapping a row opens the talk link and logs a click event with the link and the row
        // position.
        helper.getConvertView().setOnClickListener(v -> {
          UtilUI.startAtTheme((Activity) mContext, new String[] {data.talk_link});
          HnbAgent.onClickEvent("201037", "act_home_dakashow_post_entry", "url", data.talk_link,
              "pos", "" + helper.getAdapterPosition());
        });
      } else if (PageType.XIAOBIAN.equals(type)) {
        HomeTalk.DataBean.LittleBean data2 = (HomeTalk.DataBean.LittleBean) item;
        // INVISIBLE hides the content text but keeps its space, so both row kinds share one layout
        // height.
        helper.getView(R.id.tv_content).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_user_name, data2.author);
        helper.setText(R.id.tv_post_time, data2.dateEnd);
        helper.setText(R.id.tv_title, data2.title);
        ImageLoadProxy.loadCornerImage((ImageView) helper.getView(R.id.iv_bg),
            data2.editorImage_url, 3);
        // Editor links go through JumpHelper instead of opening a theme page directly.
        helper.getConvertView().setOnClickListener(v -> {
          JumpHelper.getInstance().dealWithJumpUrl((Activity) mContext, null,
              new String[] {data2.link_url});
          HnbAgent.onClickEvent("", "act_hnb_post_entry", "url", data2.link_url, "pos",
              "" + helper.getAdapterPosition());
        });
      }
    }
  }
}
