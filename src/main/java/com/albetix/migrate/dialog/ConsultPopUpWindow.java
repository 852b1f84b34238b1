/*
 * Popup offering online and phone consultation, with a header chosen from verifyType and from the
 * source page name. Its views are bound with ButterKnife, and dismissing it calls
 * UtilUI.restoreWindowBackground on the activity. Online consult shows the UVerify dialog or calls
 * UtilUI.startKeFu, depending on login state and a stored flag. Phone consult opens the dialer,
 * and both paths report statistics events.
 */
package com.albetix.migrate.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.home.subpage.AtServiceList;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.uverify.UVerify;

public class ConsultPopUpWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;

    @BindView(R.id.tv_online_consult) TextView tv_online_consult;
    @BindView(R.id.tv_phone_consult) TextView tv_phone_consult;
    @BindView(R.id.tv_header)TextView tv_header;

    private String webUrl;
    private String verifyType;


    /**
     * @param webUrl             来源页面标识
     */
    public ConsultPopUpWindow(Activity activity, String webUrl, String verifyType) {
        this.activity = activity;
        this.webUrl = webUrl;
        this.verifyType = verifyType;
        // Inflated with the application context rather than the activity, so the layout takes the
        // application theme.
        View view = View.inflate(BasicApplication.getContext(), R.layout.im_consult_dialog, null);
        // Binding fills the annotated fields, so it must come before the click listeners and
        // header text are set below.
        ButterKnife.bind(this, view);

        tv_online_consult.setOnClickListener(this);
        tv_phone_consult.setOnClickListener(this);
        if ("house".equals(verifyType)){
            tv_header.setText("您可以通过以下方式免费获得海外房产咨询");
        }else
            tv_header.setText("您可以通过以下方式免费获得移民咨询");

        // Runs after the verifyType choice, so a matching source page overrides both the house
        // header and the default header.
        if (AtServiceList.class.getSimpleName().equals(this.webUrl)){
            tv_header.setText("您可以通过以下方式咨询规划师");
        }

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.update();
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.pop_anim);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup; on older platform versions a PopupWindow without one ignores them.
        this.setBackgroundDrawable(new BitmapDrawable());
        initEvent();
    }
    private void initEvent() {
        // 恢复透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                UtilUI.restoreWindowBackground(activity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_online_consult:
                // The popup is dismissed only while the activity is not finishing, but the consult
                // flow below runs either way.
                if (!activity.isFinishing()) {
                    dismiss();
                }
                // Stored flag read with a default of 0. For a logged-out user, a value of 1 shows
                // the UVerify dialog with source "CONSULT", and any other value calls startKeFu
                // directly.
                int type = AgSP.getIntFromSP("consult_activity", 0);
                if (!UtilUI.userIsLogin()){
                    if (type == 1) {
                        new UVerify().showDialog(activity,verifyType,"CONSULT");
                    }else{
                        UtilUI.startKeFu(activity,true,verifyType);
                    }
                }else{
                    UtilUI.startKeFu(activity,true,verifyType);

                    // 数据统计  在线咨询
                    DataReport.INSTANCE.onPvTimeEvent(this.getClass().getSimpleName(), true, 0L, null,
                            "0", "104", "");
                    FuntionReport.Report_104("250002",1,"2");
                }
                break;
            case R.id.tv_phone_consult:
                if (!activity.isFinishing()) {
                    dismiss();
                    // Dialing happens only when the activity is not finishing, unlike the
                    // statistics calls below, which run in either case.
                    DialogFactory.openDial(activity, "4000000000");
                }
                // 数据统计 电话咨询
                DataReport.INSTANCE.onPvTimeEvent(this.getClass().getSimpleName(), true, 0L, null,
                        "0", "102", "");
                FuntionReport.Report_102("250002",1,"1");// 数据统计中心 电话统计点击

                break;
        }
    }
}
