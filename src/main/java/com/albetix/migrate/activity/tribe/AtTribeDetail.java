/*
 * Shows one tribe's detail screen. It reads the tribe id and an optional starting tab from the
 * launching intent, requests the tribe's info over HTTP, and fills the header with name, counts,
 * description and up to three clickable member names. Below the header, a two-page ViewPager of
 * FragTribeDetail pages is kept in step with a TabLayout. onCreate must run initIntent before
 * initDataAndUI, because both the request and the fragments use mTribeId. The follow button flips
 * mIsFollowed only after a join or leave request succeeds, and changeBtnState redraws the button
 * from that flag.
 */
package com.albetix.migrate.activity.tribe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.editor.AtThemeEditor;
import com.albetix.migrate.adapter.tribe.AdTribeDetail;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.fragment.FragTribeDetail;
import com.albetix.migrate.http.HttpException;
import com.albetix.migrate.http.HttpManager;
import com.albetix.migrate.http.HttpRequest;
import com.albetix.migrate.http.HttpResult;
import com.albetix.migrate.http.callback.Callback;
import com.albetix.migrate.listener.OnButonClickListener;
import com.albetix.migrate.model.tribe.TribeDetailInfo;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.ImageLoadProxy;
import com.albetix.migrate.utils.ToastUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.utils.UtilWeb;
import com.albetix.migrate.uverify.UVerify;
import com.albetix.migrate.view.HnbClickableSpan;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.albetix.migrate.volley.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtTribeDetail extends BaseActivity implements OnButonClickListener{

    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.collapsingBar)
    CollapsingToolbarLayout mCollapsingBar;
    @BindView(R.id.rl_tribe_detail_container)
    RelativeLayout mRlTopContainer;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private AdTribeDetail mAdTribeDetail;
    /**
     * Tab titles; indexes 0 and 1 match the tabs added in initDataAndUI and the positions passed
     * to FragTribeDetail.newInstance.
     */
    private String[] titles = new String[]{"最热", "最新"};
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_tribe)
    CircleImageView mIvTribe;
    @BindView(R.id.tv_tribe_name)
    TextView mTvTribeName;
    @BindView(R.id.tv_tribe_theme_num)
    TextView mTvTribeThemeNum;
    @BindView(R.id.tv_tribe_care_num)
    TextView mTvTribeCareNum;
    @BindView(R.id.iv_tribe_description)
    TextView mIvTribeDescription;
    @BindView(R.id.rl_banzhu_container)
    RelativeLayout mRlbanzhuContainer;
    @BindView(R.id.btn_tribe_care)
    TextView mBtnTribeCare;
    @BindView(R.id.tv_banzhu_name)
    TextView mTvbanzhuName;
    @BindView(R.id.div_line)
    View mDivLine;
    @BindView(R.id.rl_theme_care_container)
    LinearLayout mRlThemeCareContainer;
    /**
     * Optional tab position taken from the second element of the intent array, parsed with
     * Integer.parseInt once the info has loaded.
     */
    private String mIndex;
    /**
     * Request code used when starting AtThemeEditor for a result.
     */
    public static final int SEND_THEME_REQUEST = 100;
    private static final int SEND_THEME_SUCCESS = 110;
    private String mTribeId;
    /**
     * Set from the server's is_followed field, then toggled after each successful join or leave
     * request; read by changeBtnState and by the care button click.
     */
    private boolean mIsFollowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that mTribeId is set before initDataAndUI starts the request and builds
        // the fragments.
        initIntent(getIntent());
        // 获取传入的参数
        initDataAndUI();
        initListener();
    }

    private void initIntent(Intent intent) {
        if (intent != null) {
            String[] arrays = null;
            try {
                // The same extra key may hold a String array or a single String: for example the
                // array ["42", "1"] gives tribe id 42 and opening tab 1.
                arrays = getIntent().getStringArrayExtra(
                        "com.albetix.albetix.intent_extra_key");

                if (arrays != null && arrays.length > 0) {
                    mTribeId = arrays[0];

                    if (arrays.length > 1) {
                        mIndex = arrays[1];
                    }
                } else {
                    // A non-null but empty array leaves mTribeId unset, so loadTribeInfo shows the
                    // error view; only a missing array falls back to reading the key as a single
                    // String.
                    if (arrays == null) {
                        mTribeId =  getIntent().getStringExtra("com.albetix.albetix.intent_extra_key");
                    }
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
                // If reading the extra as an array throws ClassCastException, the same key is read
                // as a plain String instead.
                mTribeId = getIntent().getStringExtra("com.albetix.albetix.intent_extra_key"); //判断传值方式，出错即从主要的获取地方获取。
            }
        }
    }

    private void initListener() {
        if (mTabLayout != null) {
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reports a statistics click id for the selected tab position; a position with
                    // no case reports nothing.
                    switch (tab.getPosition()){
                        case 0:
                            HnbAgent.onClickEvent("103021");
                            break;
                        case 1:
                            HnbAgent.onClickEvent("103022");
                            break;
                        case 2:
                            HnbAgent.onClickEvent("103052");
                            break;
                        case 3:
                            HnbAgent.onClickEvent("103053");
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    private void initDataAndUI() {
        // The request starts before the tabs below are added, but selecting mIndex in onSuccess
        // relies on those tabs existing.
        loadTribeInfo(mTribeId);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_action_back);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both pages show the same tribe and differ only in the position passed to newInstance (0
        // or 1).
        mAdTribeDetail = new AdTribeDetail(getSupportFragmentManager());
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mAdTribeDetail.addFragment(FragTribeDetail.newInstance(0, mTribeId), titles[0]);
        mAdTribeDetail.addFragment(FragTribeDetail.newInstance(1, mTribeId), titles[1]);
        mViewPager.setAdapter(mAdTribeDetail);
        // These two listeners run in opposite directions: swiping the pager selects the matching
        // tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    private void loadTribeInfo(final String tribeId) {
        // With no id, no request is sent and the error view stays shown.
        if (TextUtils.isEmpty(tribeId)) {
            containerView.showErrorView();
            return;
        }
        containerView.showLoadingView();
        HttpRequest req = new HttpRequest("https://m.tribe-portal.example/index/getTribeInfo",
                new Callback<HttpResult<TribeDetailInfo.DataEntity>>() {

                    @Override
                    public void onSuccess(HttpResult<TribeDetailInfo.DataEntity> result) {
                        setTribeBasicInfo(result.getData());
                        containerView.showSuccessView();
                        if (mTabLayout != null && !TextUtils.isEmpty(mIndex)) {
                            // mIndex holds a tab position as text; for example "1" selects the
                            // second tab.
                            mTabLayout.getTabAt(Integer.parseInt(mIndex)).select();
                        }
                    }

                    @Override
                    public void onError(HttpException e, HttpResult<TribeDetailInfo.DataEntity> errorResult) {
                        containerView.showErrorView();
                        ToastUtil.showMessage(R.string.net_error_remind);
                    }

                });
        // The id is sent as the tribe_id parameter; start() sends the request, and one of the
        // callbacks above handles the reply.
        req.addParam("tribe_id", mTribeId).start();
    }

    private void setTribeBasicInfo(TribeDetailInfo.DataEntity dataEntity) {
        // Null data leaves the header unchanged, though onSuccess still shows the success view.
        if (dataEntity == null) {
            return;
        }
        List<TribeDetailInfo.UInfoBean> uInfo = dataEntity.u_info;
        if (uInfo != null && uInfo.size() > 0) {
            // At most the first three members are shown, each followed by two spaces; for example
            // the names A, B and C become "A  B  C  ".
            if (uInfo.size() > 3) {
                uInfo = uInfo.subList(0, 3);
            }
            StringBuffer sb = new StringBuffer();
            for (TribeDetailInfo.UInfoBean uInfoBean : uInfo) {
                sb.append(uInfoBean.name + "  ");
            }
            String string = sb.toString();
            SpannableString temp = new SpannableString(string);
            // Each name gets its own clickable span over its text in the joined string, with this
            // activity as listener.
            for (int i = 0; i < uInfo.size(); i++) {
                temp = setClickableSpan(this, uInfo.get(i), temp, string, uInfo.get(i).name);
            }
            mTvbanzhuName.setText(temp);
            // Highlight colour 0 is transparent, so tapping a name shows no press background;
            // LinkMovementMethod is what lets the spans receive taps.
            mTvbanzhuName.setHighlightColor(0);
            mTvbanzhuName.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no members, the whole moderator row is hidden.
            mRlbanzhuContainer.setVisibility(View.GONE);
        }

        ImageLoadProxy.displayHeadIcon(dataEntity.img_url, mIvTribe);
        mTvTribeName.setText(dataEntity.tribe_name);
        toolBar.setTitle(dataEntity.tribe_name);
        mTvTribeThemeNum.setText(UtilUI.formatNumber(dataEntity.theme_num));
        mTvTribeCareNum.setText(UtilUI.formatNumber(dataEntity.follow_num));
        mIvTribeDescription.setText(dataEntity.desc);
        // Only the exact string "1" counts as followed; any other value or null gives false.
        mIsFollowed = "1".equals(dataEntity.is_followed);
        changeBtnState();
    }

    /**
     * 执行关注取关
     */
    private void performCare(String url) {
        // The button stays disabled while the request runs, and both listeners enable it again.
        mBtnTribeCare.setEnabled(false);
        StringRequest stringRequest = new StringRequest(
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response body is not read: any success flips the local flag, shows
                        // the matching toast and redraws the button.
                        mIsFollowed = !mIsFollowed;
                        ToastUtil.showSuccess(mIsFollowed ? "关注成功" : "取消成功");
                        changeBtnState();
                        mBtnTribeCare.setEnabled(true);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showMessage("操作失败!");
                        mBtnTribeCare.setEnabled(true);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each request gets a fresh map filled by HttpManager.initHeaders.
                Map<String, String> localMap = new HashMap<>();
                HttpManager.getInstance().initHeaders(localMap);
                return localMap;
            }
        };
        // Queued under the tag "care".
        RequestManager.addRequest(stringRequest, "care");
    }

    /**
     * 成员列表设置点击事件
     */
    private SpannableString setClickableSpan(OnButonClickListener listener, TribeDetailInfo.UInfoBean model, SpannableString ss, String content, String forText) {
        // The span runs from the first indexOf match of the name to match plus length, so a name
        // that repeats earlier in the string marks that earlier text. Exclusive ends keep the span
        // from growing over neighbouring text.
        ss.setSpan(new HnbClickableSpan<>(getResources().getColor(R.color.bkg_default_blue), model, listener),
                content.indexOf(forText), content.indexOf(forText) + forText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public String getActionBarTitle() {
        // Returns null; the toolbar title is set from the tribe name in setTribeBasicInfo instead.
        return null;
    }

    @Override
    public void onButtonClick(Object view) {
        // Only UInfoBean models coming from the member spans are handled; they open that member's
        // profile by id.
        if (view != null & view instanceof TribeDetailInfo.UInfoBean) {
            HnbAgent.onClickEvent("103051");
            UtilUI.startOthersActivity(this, ((TribeDetailInfo.UInfoBean) view).id);
        }
    }

    @Override
    protected boolean needToolbar() {
        // Returns false; this screen calls setSupportActionBar on its own bound toolbar in
        // initDataAndUI.
        return false;
    }

    @OnClick({R.id.fab_tribe_publish, R.id.btn_tribe_care})
    public void onClick(View view) {
        if (view.getId() == R.id.fab_tribe_publish) {
            if(!TextUtils.isEmpty(toolBar.getTitle())){
                HnbAgent.onClickEvent("103030","tribe_name",toolBar.getTitle().toString());
            }
            // When the stored flag is true, the editor opens with the tribe name as a one-element
            // array under the shared extra key; when it is false, the login screen opens.
            if (AgSP.getBooleanFromSP(context, "\u0192", false)) {
                String tribeName = toolBar.getTitle().toString();
                if (tribeName != null) {
                    Intent intent = new Intent(this, AtThemeEditor.class);
                    intent.putExtra("com.albetix.albetix.intent_extra_key", new String[]{tribeName});
                    startActivityForResult(intent, SEND_THEME_REQUEST);
                    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
            } else {
                UtilUI.startAtLogin(activity, "AtPostTheme");
            }
        } else if (view.getId() == R.id.btn_tribe_care) {
            // state records the outcome for event 103011: "0" for leaving, offline or the default;
            // "3" when the verify dialog is shown; "1" when a join request is sent.
            String state = "0";//默认值
            if (!AgSP.getBooleanFromSP(context, "\u0192", false)) {
                UVerify mUVerify = new UVerify();
                mUVerify.showDialog(activity, "default", this.getClass()
                        .getSimpleName(), null);
                state = "3";//登录界面
            } else {
                // The query is built first, then prefixed with the leave endpoint if already
                // followed, or the join endpoint if not.
                String url = "?tribe_id=" + mTribeId;
                boolean isOnline = UtilWeb.isOnline(this);
                if (isOnline) {
                    if (mIsFollowed) {
                        url = "https://www.tribe-portal.example/tribe/leaveTribe" + url;
                    } else {
                        //未关注时点击即关注
                        state = "1";
                        url = "https://www.tribe-portal.example/tribe/joinTribe" + url;
                    }

                    performCare(url);
                } else {
                    ToastUtil.showMessage(getString(R.string.net_error_remind));
                }
            }
            // Reported on every care click, whichever branch ran above.
            Map<String,String> map = new HashMap<>();
            if (toolBar != null) {
                map.put("tribe_name",toolBar.getTitle().toString());
            }
            map.put("state",state);
            HnbAgent.onClickEvent("103011", map);
        }
    }

    private void changeBtnState() {
        // Followed shows a grey background, name-colour text and the followed label; not followed
        // shows the care background, white text and the follow label.
        mBtnTribeCare.setBackgroundResource(mIsFollowed ? R.drawable.shape_btn_bkg_grey : R.drawable.shape_tribe_care_bkg);
        mBtnTribeCare.setTextColor(mIsFollowed ? getResources().getColor(R.color.lbl_name) : getResources().getColor(R.color.white));
        mBtnTribeCare.setText(mIsFollowed ? "已关注" : "关注");
    }

    @Override
    public int getContentViewId() {
        // The layout must contain every view id bound with @BindView in this class.
        return R.layout.layout_at_tribe_detail;
    }
}
