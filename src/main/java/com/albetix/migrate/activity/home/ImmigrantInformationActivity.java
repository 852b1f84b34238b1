/*
 * Shows a server-fed list screen with an image header. onCreate lets content draw under a
 * transparent status bar, moves the back view below that bar, and starts one GET request. A
 * successful response is parsed with Gson and fills the RecyclerView with an adapter, a header
 * sized from the screen width, and a row tap that opens a theme. A non-zero state, a parse
 * exception or a network error is shown as a toast. The back view closes the screen through
 * onClick.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.albetix.migrate.adapter.home.AdNewHomeImmigrantInformationList;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ImmigrantInformationListWrapper;
import com.albetix.migrate.model.IntelligenceEntity;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

public class ImmigrantInformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    View backBlack;
    @BindView(R.id.remit_query_recyclerview)
    RecyclerView recyclerView;
    /**
     * fontBg, mAdapter and header are assigned only inside a successful response, so they stay
     * null until the request returns state 0.
     */
    ImageView fontBg;
    AdNewHomeImmigrantInformationList mAdapter;
    View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now reaches under the status bar, which is why the back view gets a larger top
        // margin just below.
        Sofia.with(this)
                .statusBarBackground(Color.TRANSPARENT)//状态栏透明
                .invasionStatusBar();//内容侵入状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the back view's parent to be a FrameLayout; the new margin is the
            // status bar height plus 15dp, so it clears the bar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backBlack.getLayoutParams();
            layoutParams.topMargin = DensityUtil.getStatusHeight(this) + DensityUtil.dip2px(15);
            backBlack.setLayoutParams(layoutParams);
        }
        // The content view is adjusted only on devices that report a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Runs after the layout changes; the list is built later, in the request callback.
        getData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_immigrant_information;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    private void getData() {
        // Empty map: the request carries no query parameters.
        HashMap<String, Object> params = new HashMap<>();
        NovateInstance.getInstance(this, false).rxGet(AppConfig.IMMIGRANT_INFORMATION, params, new RxStringCallback() {
            @Override
            public void onNext(Object t, String response) {
                try {
                    ImmigrantInformationListWrapper wrapper = new Gson().fromJson(response, ImmigrantInformationListWrapper.class);
                    // Only state 0 counts as success; any other state shows the response's own
                    // msg.
                    if (wrapper.getState() == 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(ImmigrantInformationActivity.this));
                        mAdapter = new AdNewHomeImmigrantInformationList(wrapper.getData().getList());
                        recyclerView.setAdapter(mAdapter);
                        // Must follow the adapter assignment, because setHeader attaches the
                        // header through mAdapter.
                        setHeader(recyclerView, wrapper.getData().getImg());
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Takes the element at position from the response list, casts it
                                // to IntelligenceEntity, and passes its theme id as a one-element
                                // array.
                                UtilUI.startAtTheme(ImmigrantInformationActivity.this, new String[]{((IntelligenceEntity) wrapper.getData().getList().get(position)).getTheme_id()});
                            }
                        });
                    } else
                        Toast.makeText(ImmigrantInformationActivity.this, wrapper.getMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any exception in parsing or setup, such as a null data block, ends here and
                    // only its message is shown.
                    Toast.makeText(ImmigrantInformationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                // Logs the request tag and then shows the error message as a toast.
                Log.e("Tag", tag.toString());
                Toast.makeText(ImmigrantInformationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Cancellation is ignored; the screen stays as it was.
            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        // Only the back id is handled; clicks from any other view fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setHeader(RecyclerView parent, String url) {
        // Inflated with the list as parent so layout params resolve, but with attachToRoot false,
        // because the adapter adds the header itself.
        header = LayoutInflater.from(this).inflate(R.layout.view_image_header, parent, false);
        fontBg = header.findViewById(R.id.detail_img);
        // The cast requires detail_img's parent in the header layout to be a LinearLayout.
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) fontBg.getLayoutParams();
        // Height is the screen width scaled by 450/375, that is 1.2 times the width; for example,
        // 1080px wide gives (int)(1080 / 375 * 450) = 1296px.
        headerParams.height = (int) (DensityUtil.getScreenWidth(this) / 375.0f * 450.0f);
        fontBg.setLayoutParams(headerParams);
        ImageLoader.getInstance().displayImage(url, fontBg);
        mAdapter.setHeaderView(header);
    }
}
