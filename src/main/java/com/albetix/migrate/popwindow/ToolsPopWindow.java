/*
 * A full-screen activity, not a popup window, that lists tools in a two-column grid loaded from a
 * remote endpoint. onCreate sets up the transparent bars, the grid and the back button, then
 * starts the request, and reLoadData reruns it. Loading, success and error states are shown
 * through containerView from the base activity. Tapping a tool hands its app URL to JumpHelper.
 * Both the back button and the back key go through finish, so the custom exit animation runs.
 */
package com.albetix.migrate.popwindow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albetix.migrate.R;
import com.albetix.migrate.adapter.ToolsAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.model.ResponseTools;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.ToastUtil;
import com.yanzhenjie.sofia.Sofia;

import java.util.List;

public class ToolsPopWindow extends BaseActivity {
    private RecyclerView rv_tools;
    private TextView tv_back;
    private ToolsAdapter adapter;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtil.getNavigationBarEnable(this);
        initView();
    }

    private void initView() {
        // Content is drawn under the status bar, with dark status bar text and fully transparent
        // status and navigation bar backgrounds.
        Sofia.with(this).invasionStatusBar()
                .statusBarDarkFont()
                .navigationBarBackground(Color.parseColor("#00000000"))
                .statusBarBackground(Color.parseColor("#00000000"));
        rv_tools = (RecyclerView) findViewById(R.id.rv_tools);
        tv_back = (TextView) findViewById(R.id.tv_back);
        rv_tools.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ToolsAdapter(null);
        rv_tools.setAdapter(adapter);
        rv_tools.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The index is checked against the adapter's data before the item is read, so a
                // tap while the list is empty or being replaced does nothing.
                if (adapter != null && adapter.getData() != null && i < adapter.getData().size()) {
                    ResponseTools data = (ResponseTools) adapter.getItem(i);
                    JumpHelper.getInstance().dealWithJumpUrl(ToolsPopWindow.this, null, new String[]{data.getF_app_url()});
                }
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsPopWindow.this.finish();
            }
        });
        getData();
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pop_window_tools;
    }

    @Override
    public void reLoadData() {
        getData();
    }

    private void getData() {
        // The loading view is shown before the request, and each outcome below replaces it with
        // the success or error view.
        containerView.showLoadingView();
        HttpRequest request = new HttpRequest("https://api.tools.example/hf/ad/getMyToolAd",
                new Callback<HttpResult<List<ResponseTools>>>() {
                    @Override
                    public void onStart(HttpResult<List<ResponseTools>> result) {
                        super.onStart(result);
                    }

                    @Override
                    public void onSuccess(HttpResult<List<ResponseTools>> result) {
                        containerView.showSuccessView();
                        // Only state 0 fills the grid. Any other state shows the server's error
                        // message and the error view, even though the request itself completed.
                        if (0 == result.getState()) {
                            adapter.setNewData(result.getData());
                        } else {
                            showErrorAndDismiss(result.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(HttpException ex, HttpResult<List<ResponseTools>> wrapper) {
                        // Request failures take the same path as a non-zero state: a toast plus
                        // the error view.
                        showErrorAndDismiss(ex.getErrorMessage());
                    }
                });
        request.setCacheable(true);
        request.start();
    }

    /**
     * Shows the message as a toast and switches to the error view; the activity stays open.
     */
    private void showErrorAndDismiss(String errorMsg) {
        ToastUtil.showMessage(errorMsg);
        containerView.showErrorView();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish instead of the default handling, so the custom exit animation
        // is applied.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so this pair of animations replaces the default
        // transition when the activity closes.
        overridePendingTransition(R.anim.anim_tool_bottom_in, R.anim.anim_tool_top_out);
    }
}
