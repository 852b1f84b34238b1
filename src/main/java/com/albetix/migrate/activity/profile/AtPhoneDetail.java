/*
 * Shows the phone number bound to the account and lets the user dial a service number taken from
 * string resources. The bound number is the first element of a string array intent extra and is
 * formatted into a label. Tapping the dial view logs a click event and opens the dialer through
 * DialogFactory.
 */
package com.albetix.migrate.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AndroidWorkaround;
import com.albetix.migrate.utils.DialogFactory;

/**
 * Description:手机绑定详情页
 */
public class AtPhoneDetail extends BaseActivity {
    private static final String TAG = "AtPhoneDetail";
    @BindView(R.id.tv_bind_phone_num)
    TextView tvPhoneNumber;

    private String phoneNumber;
    private String hnbPhoneNumber;

    @Override
    public int getContentViewId() {
        return R.layout.layout_at_bind_phone_detail;
    }

    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.title_activity_at_bind_phone_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing or empty, phoneNumber stays null and is passed to the format as
        // null.
        String[] args = getIntent().getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        if (args != null && args.length > 0)
            phoneNumber = args[0];
        tvPhoneNumber.setText(String.format(getString(R.string.text_bind_phone_at), phoneNumber));
        // Read once here so the click handler needs no resource lookup.
        hnbPhoneNumber = getString(R.string.text_bind_phone_hnb_number);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            View root = findViewById(android.R.id.content);
            AndroidWorkaround.assistActivity(root);
        }
    }

    @OnClick(R.id.tv_hnb_phone_number)
    public void onClick(View view) {
        // This handler is wired to one view only, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_hnb_phone_number:
                HnbAgent.onClickEvent("148013");
                DialogFactory.openDial(this, hnbPhoneNumber);
                break;
        }
    }
}
