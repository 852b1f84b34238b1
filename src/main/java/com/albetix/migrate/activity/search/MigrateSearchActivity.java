/*
 * Runs a search screen where every edit of the query field sends a keyword request and lists the
 * matching projects and countries. A reply is applied only while its keyword still equals
 * searchContent, so replies for older text are dropped. While the list is empty, its empty view
 * shows either the saved search history as tags or a no-result notice. Picking a result saves its
 * keyword into a history list of at most ten entries, which is stored as JSON in shared
 * preferences; a country then returns its id to the caller, while a project opens its link.
 */
package com.albetix.migrate.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.MigrateSearchAdapter;
import com.albetix.migrate.adapter.MigrateSearchHistoryAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.dialog.CommonConfirmDialog;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.ObjectCallBack;
import com.albetix.migrate.model.ResponseMigrateSearch;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.statusUtils.StatusBarUtil;
import com.albetix.migrate.view.taglayout.FlowTagLayout;
import com.albetix.migrate.view.taglayout.OnTagClickListener;
import com.albetix.migrate.view.text.MediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MigrateSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_note)
    RecyclerView rv_note;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private MigrateSearchAdapter searchAdapter;
    private FlowTagLayout ftl_note;
    private MigrateSearchHistoryAdapter historyAdapter;

    /**
     * Latest text of the search field, updated on every change; request callbacks compare their
     * own keyword against it to discard stale replies.
     */
    private String searchContent = "";
    private MediumTextView tv_search_title;
    private ImageView iv_history_delete;

    /**
     * Shared by the clear icon, the cancel text and the history delete icon. Clearing the text
     * goes through the text watcher, which hides the clear icon and restores the history view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete:
                    et_search.setText("");
                    break;
                case R.id.tv_cancel:
                    finish();
                    break;
                case R.id.iv_history_delete:
                    showDeleteHistoryDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_migrate_search;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Order matters: searchAdapter must exist before initEmptyView attaches the empty view to it,
     * and initEmptyView must create the title view and history adapter before initSearchHistory
     * calls setHeaderData on them.
     */
    private void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setMStateBarFontColor(this, true);

        et_search.requestFocus();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so any edit, including a
                // history tag that replaces the text, searches the full current query.
                String key = et_search.getText().toString();
                searchContent = key;

                // An empty query clears the rows so the empty view shows again, and rebuilds the
                // history header from the in-memory list.
                if (TextUtils.isEmpty(key)){
                    iv_delete.setVisibility(View.GONE);
                    searchAdapter.setNewData(null, "");
                    setHeaderData(histories);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                    getSearchResult(key);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    // Only the next action is consumed, closing the keyboard; other actions return
                    // false and keep their default handling.
                    case EditorInfo.IME_ACTION_NEXT:
                        KeyboardUtils.hideSoftInput(et_search);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        rv_note.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MigrateSearchAdapter(null);
        rv_note.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                ResponseMigrateSearch item = searchAdapter.getItem(position);
                if (item != null) {
                   switch (item.getType()){
                       case "project":
                           saveHistory(searchAdapter.getKeyWord());
                           JumpHelper.getInstance().dealWithJumpUrl(MigrateSearchActivity.this, null, new String[]{item.getLink()});
                           break;
                       case "country":
                           saveHistory(searchAdapter.getKeyWord());
                           Intent intent1 = new Intent();
                           intent1.putExtra("countryID", item.getId());
                           // The caller gets the chosen id under the countryID extra with
                           // RESULT_OK, and this screen closes.
                           setResult(Activity.RESULT_OK,intent1);
                           finish();
                           break;
                   }
                }
            }
        });

        rv_note.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(MigrateSearchActivity.this);
                // Returning false lets the list still scroll and take item taps after the keyboard
                // is hidden.
                return false;
            }
        });
        rv_note.setAdapter(searchAdapter);

        iv_delete.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);

        initEmptyView();
        initSearchHistory();
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    /**
     * Removing the key first keeps entries unique and moves a repeated keyword to the front.
     * Example: with ten entries a..j, saving e leaves nine, so nothing is trimmed and e goes to
     * index 0; saving a new k finds ten, drops j at index 9 and puts k first.
     */
    private void saveHistory(String key){
        if (histories == null) {
            histories = new ArrayList<>();
        }

        histories.remove(key);
        //历史记录最多存10条记录
        if (histories.size() == 10){
            histories.remove(9);
        }

        histories.add(0, key);

        historyAdapter.setNewData(histories);
        // The whole list is rewritten as JSON on each save, under the key initSearchHistory reads.
        AgSP.putStringToSP("key_migrate_search", Callback.gson.toJson(histories));
    }

    private void showDeleteHistoryDialog() {
        // Either button closes the dialog, but history is cleared only when the tapped view is the
        // confirm button.
        CommonConfirmDialog dialog = new CommonConfirmDialog(this,"确定清空历史记录?","取消","确认", (dialog1, view) -> {
            if (dialog1 != null && dialog1.isShowing()) {
                dialog1.dismiss();
            }
            if (view.getId() == R.id.tv_confirm) {
                deleteHistory();
            }
        });
        dialog.show();
    }

    private void deleteHistory() {
        // An empty stored string makes initSearchHistory start from a new empty list; the null
        // in-memory list is recreated by saveHistory on the next pick.
        AgSP.putStringToSP("key_migrate_search", "");
        histories = null;

        setHeaderData(null);
    }

    private void getSearchResult(final String key){
        HashMap<String,Object> data = new HashMap<>();
        data.put("keywords",key);

        NovateInstance.getInstance(this,false)
                .rxGet("https://api.search-service.example/ym/search/search", data, new ObjectCallBack<HttpResult<List<ResponseMigrateSearch>>>() {
                    @Override
                    public void onNext(HttpResult<List<ResponseMigrateSearch>> response) {

                        // Null replies, and replies whose keyword no longer matches the field, are
                        // ignored, so a slow older request cannot overwrite newer results.
                        if (searchContent.equals(key) && response != null){
                            // State 0 counts as success; any other state only shows the server's
                            // error message and leaves the current rows.
                            if (response.getState() == 0){
                                List<ResponseMigrateSearch> data = response.getData();
                                if (data == null || data.isEmpty()){
                                    // No results switch the empty view to the no-result notice;
                                    // the adapter still receives the data and keyword below.
                                    setEmptyShowNoSearchResult();
                                }
                                searchAdapter.setNewData(data, key);
                            }else {
                                ToastUtil.showMessage(response.getErrorMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        // Only the request for the latest text reports its failure.
                        if (searchContent.equals(key)) {
                            // Falls back to a fixed message when the error or its message is
                            // missing or empty.
                            ToastUtil.showMessage(e != null && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "搜索失败");
                        }
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                    }
                });
    }

    /**
     * Builds the view the result adapter shows when it has no rows. The history adapter starts
     * with histories, still null here because initSearchHistory runs afterwards.
     */
    private void initEmptyView() {
        View view = View.inflate(this, R.layout.migrate_search_empty_view, null);
        ftl_note = view.findViewById(R.id.ftl_note);
        tv_search_title = view.findViewById(R.id.tv_search_title);
        iv_history_delete = view.findViewById(R.id.iv_history_delete);
        iv_history_delete.setOnClickListener(clickListener);
        ftl_note.setTagCheckedMode(0);
        historyAdapter = new MigrateSearchHistoryAdapter(histories);
        ftl_note.setAdapter(historyAdapter);

        ftl_note.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                String item = historyAdapter.getItem(position);
                if (!TextUtils.isEmpty(item)){
                    // Setting the text fires the text watcher, which searches the tapped entry;
                    // the cursor then moves to the end.
                    et_search.setText(item);
                    et_search.setSelection(item.length());
                }

            }
        });
        searchAdapter.setEmptyView(view);
    }

    /**
     * In-memory history, most recent first; null after deletion until the next saved keyword.
     */
    private List<String> histories = null;
    private void initSearchHistory() {
        String search = AgSP.getStringFromSP("key_migrate_search", "");
        if (!TextUtils.isEmpty(search)){
            histories = Callback.gson.fromJson(search, new TypeToken<List<String>>(){}.getType());
        }else {
            histories = new ArrayList<>();
        }

        setHeaderData(histories);
    }

    /**
     * Only the header and tags change; histories keeps its entries, so clearing the field brings
     * the history back.
     */
    private void setEmptyShowNoSearchResult(){
        tv_search_title.setText("暂无搜索结果");
        tv_search_title.setTextColor(getColor(R.color.color_555555));
        tv_search_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        iv_history_delete.setVisibility(View.GONE);
        tv_search_title.setMedium(false);
        historyAdapter.setNewData(null);
    }

    /**
     * Null and empty lists both get the muted 15sp regular title with the delete icon hidden; a
     * non-empty list gets the 17sp medium title and the icon. The list goes to the tag adapter
     * either way, so null clears the tags.
     */
    private void setHeaderData(List<String> histories){
        if (histories == null || histories.size() <= 0){
            tv_search_title.setText("暂无历史搜索记录");
            tv_search_title.setTextColor(getColor(R.color.color_555555));
            tv_search_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_search_title.setMedium(false);
            iv_history_delete.setVisibility(View.GONE);
        }else {
            tv_search_title.setText("历史搜索记录");
            tv_search_title.setTextColor(getColor(R.color.color_333333));
            tv_search_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_search_title.setMedium(true);
            iv_history_delete.setVisibility(View.VISIBLE);
        }
        historyAdapter.setNewData(histories);
    }
}
