/*
 * Shows up to two three-column grids of documents fetched by category, and opens a tapped document
 * in PDFActivity once the user is logged in. onCreate reads the show type from the intent, hides
 * the unused section and requests category 1, category 2 or both. Each response in
 * getWhitePagerData fills the grid for its category with the first group of returned items. Users
 * who are not logged in get the verification dialog instead of the document, and request failures
 * or parse errors leave the grids empty.
 */
package com.albetix.migrate.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.subpage.AtExpertList;
import com.albetix.migrate.adapter.home.WhitePagerAdapter;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.http.NovateInstance;
import com.albetix.migrate.model.HouseOverSeasGuideEntity;
import com.albetix.migrate.model.HouseOverSeasGuideWrapper;
import com.albetix.migrate.model.WhitePagerEntity;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.NotchTool;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.WhitePagerItemDecoration;
import com.tamic.novate.callback.RxStringCallback;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;

public class WhitePagerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title_whitepager)
    TextView tv_title_whitepager;
    @BindView(R.id.rv_white_pager_list)
    RecyclerView rv_white_pager_list;
    @BindView(R.id.tv_page_title)
    TextView tv_page_title;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;
    @BindView(R.id.tv_title_question_answer)
    TextView tv_title_question_answer;
    @BindView(R.id.hrv_100questionAndanswer_list)
    RecyclerView hrv_100questionAndanswer_list;

    WhitePagerAdapter whitePagerAdapter;
    WhitePagerAdapter questionAndAnswerAdapter;
    /**
     * 1 shows only the category 1 grid, 2 only the category 2 grid, any other value both; onCreate
     * sets it from the intent.
     */
    private int showType = 1;

    @Override
    protected boolean needToolbar() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_white_pager;
    }

    /**
     * Three columns per row, and the grid itself never scrolls vertically; the second manager
     * below is configured the same way for the other grid.
     */
    GridLayoutManager gridLayoutManager = new GridLayoutManager(WhitePagerActivity.this, 3) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    GridLayoutManager questionAndAnswerManager = new GridLayoutManager(WhitePagerActivity.this, 3) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is drawn under a white status bar, which is why the top bar is pushed down
        // next.
        Sofia.with(WhitePagerActivity.this).statusBarBackground(Color.parseColor("#FFFFFF")).invasionStatusBar();
        LinearLayout.LayoutParams topBarParams = (LinearLayout.LayoutParams) rl_top_bar.getLayoutParams();
        // The margin is the notch height when the device reports one greater than zero, otherwise
        // the status bar height.
        topBarParams.topMargin = NotchTool.getNotchHeight(WhitePagerActivity.this) > 0 ? NotchTool.getNotchHeight(WhitePagerActivity.this) : DensityUtil.getStatusHeight(WhitePagerActivity.this);
        rl_top_bar.setLayoutParams(topBarParams);

        // A missing extra gives 1.
        showType = getIntent().getIntExtra("WEHITE_PAGER_SHOW", 1);


        // Type 1 also sets the page title; the other branches keep the title from the layout.
        if (showType == 1) {
            getWhitePagerData("1");
            tv_title_question_answer.setVisibility(View.GONE);
            hrv_100questionAndanswer_list.setVisibility(View.GONE);
            tv_page_title.setText(R.string.title_white_pager);

        } else if (showType == 2) {
            getWhitePagerData("2");
            tv_title_whitepager.setVisibility(View.GONE);
            rv_white_pager_list.setVisibility(View.GONE);
        } else {
            // Both categories are requested; the responses can arrive in either order because each
            // one fills its own grid.
            getWhitePagerData("1");
            getWhitePagerData("2");
        }
    }


    private void getWhitePagerData(String type) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cat", type);

        // The category goes in the cat parameter, and the callback keeps type to decide which grid
        // the result fills.
        NovateInstance.getInstanceHouse(this, false).rxGet("hf/doc/getListByRegion", hashMap, new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                // Any exception while parsing or binding is caught and ignored, leaving that
                // section empty.
                try {

                    HouseOverSeasGuideWrapper wrapper = new Gson().fromJson(response, HouseOverSeasGuideWrapper.class);
                    if (wrapper.getState() == 0) {
                        // Only the first group of the response is shown, and an empty or missing
                        // data list leaves the grid without an adapter; category 1 fills the upper
                        // grid and every other category the question-and-answer grid.
                        if ("1".equals(type) && wrapper.getData() != null && wrapper.getData().size() > 0) {
                            whitePagerAdapter = new WhitePagerAdapter(wrapper.getData().get(0).getData());
                            rv_white_pager_list.setLayoutManager(gridLayoutManager);
                            rv_white_pager_list.addItemDecoration(new WhitePagerItemDecoration(DensityUtil.dip2px(2.5f), DensityUtil.dip2px(5)));
                            rv_white_pager_list.setAdapter(whitePagerAdapter);
                            rv_white_pager_list.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Logged-in users open the tapped item's f_url from the first
                                    // group in PDFActivity; otherwise the verification dialog
                                    // opens with AtExpertList's simple name and WHITEPAGER.
                                    if (UtilUI.userIsLogin()) {

                                        UtilUI.startKeyValueActivity(WhitePagerActivity.this, PDFActivity.class,
                                                "PDF_URL", wrapper.getData().get(0).getData().get(position).getF_url());
                                    } else {


                                        new UVerify().showDialog(activity, "default", AtExpertList.class.getSimpleName(), "WHITEPAGER");

                                    }

                                }
                            });

                        } else if (wrapper.getData() != null && wrapper.getData().size() > 0) {
                            questionAndAnswerAdapter = new WhitePagerAdapter(wrapper.getData().get(0).getData());
                            hrv_100questionAndanswer_list.setLayoutManager(questionAndAnswerManager);
                            hrv_100questionAndanswer_list.addItemDecoration(new WhitePagerItemDecoration(DensityUtil.dip2px(2.5f), DensityUtil.dip2px(5)));
                            hrv_100questionAndanswer_list.setAdapter(questionAndAnswerAdapter);
                            hrv_100questionAndanswer_list.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The same login check as the first grid, reading the url from
                                    // this response's first group.
                                    if (UtilUI.userIsLogin()) {

                                        UtilUI.startKeyValueActivity(WhitePagerActivity.this, PDFActivity.class,
                                                "PDF_URL", wrapper.getData().get(0).getData().get(position).getF_url());
                                    } else {


                                        new UVerify().showDialog(activity, "default", AtExpertList.class.getSimpleName(), "WHITEPAGER");

                                    }

                                }
                            });

                        }

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {

            }

            @Override
            public void onCancel(Object tag, com.tamic.novate.Throwable e) {

            }
        });
    }


    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the page.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
