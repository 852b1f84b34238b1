/*
 * Shows the contact page of the assessment guide, where HnbVerifyCodeView collects a name, sex,
 * mobile number and verification code. The host asks checkSpell whether it may advance and calls
 * getFormatParameter to add those fields to its request JSON. On each resume, if the user is not
 * logged in and a stored flag equals 1, it asks the host to show a full-screen login dialog, until
 * the dialog's sure option is chosen.
 */
package com.albetix.migrate.fragment.assess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.base.BaseFragment;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.hnbview.HnbVerifyCodeView;
import com.albetix.migrate.view.wheelview.ShowLoginViewCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment07 extends BaseFragment {

    @BindView(R.id.iv_page_bg)
    ImageView mIvPageBg;
    @BindView(R.id.hvcv_verify_code)
    HnbVerifyCodeView mVerifyView;
    @BindView(R.id.safe_hint)
    TextView safeHint;
    private AtAssessGuide mActivity;
    private String assessType;

    public static Fragment07 newInstance(String assessType) {
        Fragment07 fragment = new Fragment07();
        Bundle args = new Bundle();
        args.putString("assessType", assessType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assessType = getArguments().getString("assessType");
        LogUtil.e("TAG--assessType-->",assessType);
        mActivity = (AtAssessGuide) getActivity();
        ((AtAssessGuide) getActivity()).controlNextButton(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assess_fragment07, container, false);
        onBindView(view);
        initUI();
        return view;
    }

    /**
     * Returns false when the view is not bound.
     */
    public boolean checkSpell() {
        return mVerifyView != null ? mVerifyView.isCanToNext() : false;
    }

    /**
     * A null argument gets a new object; otherwise the fields are written into the caller's
     * object, replacing keys of the same name, and that instance is returned. A JSONException is
     * only printed, so the fields put before it stay.
     */
    public JSONObject getFormatParameter(JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("name", mVerifyView.getUserName());
            jsonObject.put("sex", mVerifyView.getUserSex());
            jsonObject.put("mobile", mVerifyView.getPhoneNumber());
            jsonObject.put("vcode", mVerifyView.getAuthCode());
            jsonObject.put("type", "mobile:collect");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void initUI() {
        mActivity.setNextButtonId(getClass().getSimpleName());
    }

    /**
     * Set by the dialog's sure callback; once true, later resumes of this instance stop showing
     * the dialog.
     */
    private boolean otherTypeLogin = false;


    @Override
    public void onResume() {
        super.onResume();
        int splash_activity = AgSP.getIntFromSP("spalsh_activity", 0);
        if ( !UtilUI.userIsLogin() && splash_activity == 1 && !otherTypeLogin) {
            // succ and error change nothing, so the dialog is shown again on the next resume.
            mActivity.getUVerifyFullScreen().showDialog(mActivity, assessType, new ShowLoginViewCallBack() {
                @Override
                public void succ(String accessToken, String openId) {
                }

                @Override
                public void sure() {
                    otherTypeLogin = true;
                }

                @Override
                public void error() {
                }
            });
        }
    }
}
