/*
 * Shows a full-screen list of immigrant stories under an image header. onCreate draws the content
 * under a transparent status bar, moves the back button below it, adjusts the content on devices
 * that have a navigation bar, and then requests the story list. A successful response builds the
 * adapter, adds a header image scaled to the screen width and opens a theme screen when an item is
 * tapped. Any other state, or any exception while handling the response, is shown as a toast. The
 * code reads backBlack after super.onCreate, so the binding must already be done by then.
 */
package com.albetix.migrate.activity.home;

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
import com.albetix.migrate.adapter.home.NewImmigrantStroyAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.ImmigrantStoryEntity;
import com.albetix.migrate.model.ImmigrantStroyListWrapper;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.UtilUI;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

public class NewImmigrantStoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    View backBlack;

    /**
     * Stays null until a successful response arrives; setHeader depends on it being assigned
     * first.
     */
    NewImmigrantStroyAdapter mAdapter;

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar color is 0 and content is drawn beneath the bar, which is why the back
        // button is pushed down next.
        Sofia.with(this)
                .statusBarBackground(0)
                .invasionStatusBar();

        // Only on Lollipop and later, the back button's top margin becomes the status bar height
        // plus 15 dp in pixels. For example, a 72 px bar plus 45 px gives 117 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the back view's parent to be a FrameLayout; any other parent type
            // throws ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backBlack.getLayoutParams();
            params.topMargin = DensityUtil.getStatusHeight(this) + DensityUtil.dip2px(15);
            backBlack.setLayoutParams(params);
        }

        // The content root goes to AndroidWorkaround.assistActivity only when a navigation bar is
        // detected.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            View contentView = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(contentView);
        }

        getData();
    }

    @OnClick({ R.id.back })
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void getData() {
        // The request carries no query parameters.
        HashMap<String, Object> map = new HashMap<>();
        NovateInstance
                .getInstance(this, false)
                .rxGet(AppConfig.IMMIGRANT_STORY, map, new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String string) {
                        // Any exception from parsing or from building the list, such as a missing
                        // data object, is caught and its message is toasted.
                        try {
                            final ImmigrantStroyListWrapper wrapper =
                                    new Gson().fromJson(string, ImmigrantStroyListWrapper.class);
                            // State 0 counts as success; any other state shows the server's msg
                            // text.
                            if (wrapper.getState() == 0) {
                                mAdapter = new NewImmigrantStroyAdapter(wrapper.getData().getList());
                                recyclerView.setLayoutManager(new LinearLayoutManager(NewImmigrantStoryActivity.this));
                                recyclerView.setAdapter(mAdapter);
                                // Must come after mAdapter is assigned, because setHeader attaches
                                // the header to it.
                                setHeader(recyclerView, wrapper.getData().getImg());
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped position indexes the list held by the
                                        // captured wrapper, not the adapter's own copy.
                                        ImmigrantStoryEntity theme = wrapper.getData().getList().get(position);
                                        // Opens the theme screen with a one-element array holding
                                        // the tapped story's theme id.
                                        UtilUI.startAtTheme(
                                                NewImmigrantStoryActivity.this,
                                                new String[]{theme.getTheme_id()}
                                        );
                                    }
                                });
                            } else {
                                Toast.makeText(NewImmigrantStoryActivity.this, wrapper.getMsg(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(NewImmigrantStoryActivity.this, e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        // Failures are only logged using the tag's text; the user sees no message.
                        Log.e("Tag", tag.toString());
                    }

                    @Override
                    public void onCancel(Object o, com.tamic.novate.Throwable e) {

                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_immigrant_story;
    }

    @Override
    protected int getStatusbarBackground() {
        return 0;
    }

    /**
     * Both fields are replaced each time setHeader runs.
     */
    View header;
    ImageView fontBg;

    private void setHeader(RecyclerView view, String defaultTheme) {
        // Inflated with the RecyclerView as parent so layout params resolve, but not attached; the
        // adapter attaches it as its header.
        header = LayoutInflater.from(this).inflate(R.layout.view_image_header, view, false);
        fontBg = (ImageView) header.findViewById(R.id.detail_img);
        int screenWidth = DensityUtil.getScreenWidth(this);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) fontBg.getLayoutParams();
        // Keeps a 375:450 width-to-height ratio, so a 1080 px screen gives 1080 / 375 * 450 = 1296
        // px.
        int height = (int) (screenWidth / 375f * 450);
        layoutParams.height = height;
        fontBg.setLayoutParams(layoutParams);
        // The string is passed to ImageLoader as the image URI to display.
        ImageLoader.getInstance().displayImage(defaultTheme, fontBg);
        mAdapter.setHeaderView(header);
    }
}
