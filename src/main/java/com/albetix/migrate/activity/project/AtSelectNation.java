/*
 * Hosts a SharedElementFragment for a country whose id comes from the first string of a
 * string-array intent extra. The fragment is added only on a fresh start, since after recreation
 * the fragment manager restores it. How the screen closes depends on whether an id was received.
 */
package com.albetix.migrate.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.albetix.migrate.R;
import com.albetix.migrate.base.BaseActivity;
import com.albetix.migrate.fragment.SharedElementFragment;
import com.albetix.migrate.utils.UtilUI;

public class AtSelectNation extends BaseActivity {
    private String nationId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent(getIntent());
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            setupLayout();
        }
    }

    private void initIntent(Intent intent) {
        if (intent == null) return;
        String[] extras = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
        // A missing or empty array leaves nationId null, and the fragment is created with null.
        if (extras != null && extras.length > 0) {
            nationId = extras[0];
        }
    }

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupLayout() {
        Fragment fragment = SharedElementFragment.newInstance(nationId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The commit is allowed to go ahead even if the activity state has already been saved, so
        // the fragment add is not rejected at that point.
        fragmentTransaction.add(R.id.viewpager, fragment, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override public void onBackPressed() {
        // With an id present, closing goes through UtilUI.closeActivity; otherwise the default
        // back handling runs.
        if (!TextUtils.isEmpty(nationId)) {
            UtilUI.closeActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override public String getActionBarTitle() {
        return "条件测试";
    }

    @Override public int getContentViewId() {
        return R.layout.layout_at_select_nation;
    }
}
