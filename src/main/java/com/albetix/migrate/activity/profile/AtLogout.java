/*
 * First step of account cancellation. It shows which phone number's account will be cancelled.
 * When the confirm text is tapped, it opens a two-button dialog whose cancel callback moves on to
 * AtLogoutVerify, while the sure callback does nothing.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.listener.OnDialogClickListener;
import com.albetix.migrate.utils.DensityUtil;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.UtilStr;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.text.MediumTextView;

public class AtLogout extends BaseActivity {

    @BindView(R.id.mtv_phone)
    MediumTextView mMtvPhone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_logout;
    }

    @Override
    public String getActionBarTitle() {
        return "注销账号";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user's mobile number is placed in front of a fixed notice saying the account bound
        // to it will be cancelled.
        mMtvPhone.setText(UtilStr.getUser().getMobile() + "所绑定的账号将注销");
    }

    @OnClick(R.id.tv_confirm_logout)
    public void onClick() {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        // The false flag and the two color ids go straight to DialogFactory. The button texts are
        // given as think_again, then logout_now, and the callbacks below make onCancleClick the
        // path that leads on to verification.
        DialogFactory.showDialogCommon(this, false,
                DensityUtil.getColorResId(R.color.color_999999),
                DensityUtil.getColorResId(R.color.login_out),
                getString(R.string.user_logout_tips),
                getString(R.string.think_again), getString(R.string.logout_now),
                new OnDialogClickListener() {
                    @Override
                    public void onCancleClick(Object dialog) {//立即退出
                        UtilUI.startActivity(activity, AtLogoutVerify.class);
                    }

                    @Override
                    public void onSureClick(Object dialog) {//再等等
                    }
                });
    }

}
