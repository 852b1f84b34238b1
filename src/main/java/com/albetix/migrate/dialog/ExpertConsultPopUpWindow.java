/*
 * Shows a consult menu that offers online chat or a phone call with a given expert, with a header
 * line chosen by the property flag. The constructor inflates the layout and lets ButterKnife fill
 * the three bound fields. It then wires both options to this object's onClick and configures the
 * popup, which the caller shows afterwards. Choosing online chat starts ChatActivity with the
 * expert's IM id and name. Choosing phone opens the dialer and sends two statistics reports, and
 * every dismissal hands the activity to UtilUI.restoreWindowBackground.
 */
package com.albetix.migrate.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.chat.ChatActivity;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.model.IMInfoBase;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.FuntionReport;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.UtilUI;

/**
 * 专家在线/电话咨询
 */

public class ExpertConsultPopUpWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Assigned by ExpertConsultPopUpWindow_ViewBinding during ButterKnife.bind in the constructor,
     * so these fields are null until that call and must stay package-visible for the binder to set
     * them.
     */
    @BindView(R.id.tv_online_consult)
    TextView tv_online_consult;
    @BindView(R.id.tv_phone_consult)
    TextView tv_phone_consult;
    @BindView(R.id.tv_header)
    TextView tv_header;
    private boolean isHouse = false;

    private final Activity activity;
    private IMInfoBase expert;

    public ExpertConsultPopUpWindow(Activity activity, boolean isProperty, IMInfoBase expert) {
        this.activity = activity;
        this.expert = expert;
        this.isHouse = isProperty;

        View view = View.inflate(BasicApplication.getContext(), R.layout.consult_dialog, null);
        // Binding has to run before the listener and header calls below, which dereference the
        // bound fields.
        ButterKnife.bind(this, view);
        tv_online_consult.setOnClickListener(this);
        tv_phone_consult.setOnClickListener(this);

        tv_header.setText(isProperty ? "您可以通过以下方式免费获得海外房产咨询" : "您可以通过以下方式免费获得移民咨询");

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setAnimationStyle(R.style.pop_anim);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets the popup react to outside touches and the back key on older
        // platform versions; the empty BitmapDrawable draws nothing.
        setBackgroundDrawable(new BitmapDrawable());

        initEvent();
    }

    private void initEvent() {
        // Runs on every dismissal, whether from a button, an outside touch or the back key.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                UtilUI.restoreWindowBackground(activity);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_online_consult:
                // Dismisses only while the activity is live, but the chat below still opens
                // whenever the expert is set, even if the activity is finishing.
                if (!activity.isFinishing()) {
                    dismiss();
                }
                if (expert != null) {
                    Bundle bundle = new Bundle();
                    // The chat screen receives chat type 1 plus the expert's IM id and display
                    // name.
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", expert.getF_im_id());
                    bundle.putString("chatName", expert.getChatName());
                    ChatActivity.openAct(activity, bundle);
                }
                break;
            case R.id.tv_phone_consult:
                // Here dismissal and dialing both need a live activity, while the two report calls
                // below run on every phone tap, including with a finishing activity or a null
                // expert.
                if (!activity.isFinishing()) {
                    dismiss();
                    if (expert != null) {
                        DialogFactory.openDial(activity, expert.getPhoneNum());
                    }
                }
                // 电话咨询
                DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(),true,0L,null,"0","102","");
                FuntionReport.Report_102("250002",1, "1");
                break;
            default:
                break;
        }
    }
}
