/*
 * Shows another user's profile from two Serializable intent extras, "significanceDetail" and
 * "certifiedDetail". onCreate reads both extras and then initViews fills the bound text views. It
 * hides the identity rows when their labels are empty and puts default strings in place of an
 * empty motto, hobby or introduction. The views themselves are filled in by
 * AtSignificanceDetail_ViewBinding, which also routes taps on the level row to onClick. That tap
 * opens the level-introduction page through JumpHelper.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.model.tribe.ObjOtherPersonInfo;
import com.albetix.migrate.utils.JumpHelper;
import com.albetix.migrate.utils.UtilStr;

/**
 * 他人资料
 */

public class AtSignificanceDetail extends BaseActivity {

    @BindView(R.id.tv_ta_nickname)
    TextView mTvTaNickname;
    @BindView(R.id.tv_ta_im_state)
    TextView mTvTaImState;
    @BindView(R.id.tv_im_nation)
    TextView mTvImNation;
    @BindView(R.id.tv_ta_signature)
    TextView mTvTaSignature;
    @BindView(R.id.tv_ta_introduce)
    TextView mTvTaIntroduce;
    @BindView(R.id.tv_ta_hobby)
    TextView mTvTaHobby;
    @BindView(R.id.rl_identity)
    RelativeLayout rl_identity;
    @BindView(R.id.tv_identity_info)
    TextView tv_identity_info;
    @BindView(R.id.rl_identity_detail)
    RelativeLayout rl_identity_detail;
    @BindView(R.id.tv_identity_detail)
    TextView tv_identity_detail;
    @BindView(R.id.tv_ta_level)
    TextView tv_ta_level;
    @BindView(R.id.ll_ta_degree)
    LinearLayout ll_ta_degree;

    /**
     * Profile data from the "significanceDetail" extra. When it is null, initViews fills nothing,
     * so the layout keeps its own defaults.
     */
    private ObjOtherPersonInfo.DataBean.PersonInfoBean mDetailInfo;
    /**
     * Identity data from the "certifiedDetail" extra. It is read only inside the branch where
     * mDetailInfo is non-null, and supplies expertLabel and signature.
     */
    private ObjOtherPersonInfo.DataBean.SpecialInfoBean certifiedInfo;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_significance_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read and the views filled only when an intent is present.
        if (getIntent() != null) {
            mDetailInfo = (ObjOtherPersonInfo.DataBean.PersonInfoBean) getIntent().getSerializableExtra("significanceDetail");
            certifiedInfo = (ObjOtherPersonInfo.DataBean.SpecialInfoBean) getIntent().getSerializableExtra("certifiedDetail");
            initViews();
        }
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        if (mDetailInfo != null) {
            // For a name "X" the toolbar title becomes "X • 个人资料".
            String name = mDetailInfo.name + " • " + "个人资料";
            setToolbarTitle(name);
            // toolbar is inherited and may be null, so the action bar is installed only when it
            // exists.
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
            mTvTaNickname.setText(mDetailInfo.name);//昵称
            mTvTaImState.setText(mDetailInfo.im_state_cn);//梦想状态
            mTvImNation.setText(mDetailInfo.im_nation_cn);//梦想国家
            // A level of 3 is shown as "Lv3".
            tv_ta_level.setText("Lv" + mDetailInfo.levelInfo.level);//我的等级
            //认证成就显示
            String title = certifiedInfo.signature;
            String typeName = certifiedInfo.expertLabel;
            // A null or empty expertLabel hides the whole rl_identity row instead of leaving a
            // blank label.
            if (!TextUtils.isEmpty(typeName)) {
                tv_identity_info.setText(typeName);
            } else {
                rl_identity.setVisibility(View.GONE);
            }
            // Only the exact value "talent" hides the signature row. The literal is the receiver
            // of equals, so a null special_type simply shows the row.
            findViewById(R.id.rl_sinature).setVisibility("talent".equals(mDetailInfo.special_type) ? View.GONE : View.VISIBLE);//为达人时 隐藏签名项
            // The certified signature drives rl_identity_detail the same way expertLabel drives
            // rl_identity.
            if (!TextUtils.isEmpty(title)) {
                tv_identity_detail.setText(title);
            } else {
                rl_identity_detail.setVisibility(View.GONE);
            }
            // Only an exact empty string is replaced by the default resource text. Whitespace or
            // null values are passed to setText unchanged. The same rule applies to hobby and
            // introduction below.
            mTvTaSignature.setText("".equals(mDetailInfo.motto) ? getString(R.string.ta_default_signature) : mDetailInfo.motto);//TA的签名
            mTvTaHobby.setText("".equals(mDetailInfo.hobby) ? getString(R.string.ta_hobby_default) : mDetailInfo.hobby);//TA的爱好
            mTvTaIntroduce.setText("".equals(mDetailInfo.indroduction) ? getString(R.string.ta_introduce_default) : mDetailInfo.indroduction);//TA的介绍

        }
    }

    /**
     * Invoked through the debounced listener that the ViewBinding attaches to ll_ta_degree.
     */
    @OnClick({R.id.ll_ta_degree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ta_degree://等级

                // UtilStr builds the level-introduction URL with parameter _is_return_refresh set
                // to "1". JumpHelper then receives it as a one-element array, with the inherited
                // activity as context.
                String result = UtilStr.Local2H5SplitParams("https://m.portal.example/native/mylevel/levelintroduce/", "_is_return_refresh", "1", null, null);
                JumpHelper.getInstance().dealWithJumpUrl(activity, null, new String[]{result});
                break;
            default:

                break;
        }
    }

    /**
     * Returns null; the visible title is set in initViews through setToolbarTitle.
     */
    @Override
    public String getActionBarTitle() {
        return null;
    }
}
