/*
 * Abstract base for the app's screens that builds each layout inside a toolbar wrapper, tints the
 * status bar, binds views and wires the shared consult button and retry view. onCreate runs the
 * overridden setContentView first, then ButterKnife binding, then initBaseEvent, so every later
 * step sees the final view tree. Toolbar menu items are inflated once, their visibility comes from
 * overridable hooks, and the setter methods change them later. Page-time analytics run in onResume
 * and onPause only once the "key_user_launch_first" preference is false, and privacyStatsStarted
 * pairs each pause report with its resume. A single loading dialog is created lazily and dismissed
 * in onDestroy.
 */
package com.albetix.migrate.base;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.guide.AtAssessGuide;
import com.albetix.migrate.activity.project.AtSelectNation;
import com.albetix.migrate.activity.webview.AtFullScreenWebView;
import com.albetix.migrate.dialog.LoadingDialog;
import com.albetix.migrate.statistics.DataReport;
import com.albetix.migrate.statistics.HnbAgent;
import com.albetix.migrate.utils.AgSP;
import com.albetix.migrate.utils.DialogFactory;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.view.LoadingLayout;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder bind;
    private MenuItem shareItem;
    private MenuItem callItem;
    /**
     * Consult button container, looked up only when the layout contains parentPanel; stays null
     * otherwise.
     */
    public View ib_select_call;
    public Activity activity;
    /**
     * Shared loading/error/success wrapper found by id in initBaseEvent; BaseLoadActivity drives
     * its states.
     */
    public LoadingLayout containerView;
    private LoadingDialog mLoadingDialog;

    protected MenuItem textItem;
    protected Toolbar toolbar;
    protected int requestCode;
    public Application context;
    /**
     * startTime is set on every resume and subtracted from endTime at pause to give the visible
     * duration in milliseconds.
     */
    private long startTime;
    private long endTime;
    /**
     * True only when onResume started the analytics session, so onPause reports only sessions that
     * were really opened.
     */
    private boolean privacyStatsStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind and initBaseEvent, which both look up views inside the
        // content this installs.
        setContentView(getContentViewId());
        context = this.getApplication();
        activity = this;
        bind = ButterKnife.bind(this);
        initBaseEvent();
        // The preference defaults to true, so an unset value counts as first launch and skips
        // afterGetPermission.
        boolean user_launch_first = AgSP.getBooleanFromSP("key_user_launch_first", true);
        if (!user_launch_first){
            checkMustPermission();
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        ToolBarHelper helper = new ToolBarHelper(this, layoutResId, needToolbar());
        // Calls the View overload of setContentView, not this int overload, so there is no
        // recursion.
        setContentView(helper.getContentView());
        if (!(this instanceof AtFullScreenWebView)) {
            // Returning -1 from getStatusbarBackground opts a screen out of status bar styling;
            // the full-screen web view is always excluded.
            if (getStatusbarBackground() != -1) {
                Sofia.with(this).
                        statusBarDarkFont().
                        invasionNavigationBar(). //导航栏也覆盖
                        navigationBarBackground(Color.parseColor("#00000000")).
                        statusBarBackground(getStatusbarBackground());
            }
        }
        // Screens with needToolbar false keep toolbar null, which is why setToolbarTitle checks
        // for null.
        if (needToolbar()) {
            toolbar = helper.getToolBar();
            toolbar.setTitle(getActionBarTitle());
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_default);
            // Hook runs after the action bar is installed, so overrides can adjust the finished
            // toolbar.
            onCreateCustomToolBar(toolbar);
        }
    }

    protected void setToolbarTitle(String toolbarTitle) {
        if (toolbar != null) {
            toolbar.setTitle(toolbarTitle);
        }
    }

    protected void setToolbarTitle(CharSequence toolbarTitle) {
        if (toolbar != null) {
            toolbar.setTitle(toolbarTitle);
        }
    }

    /**
     * Removes the toolbar's default content insets so custom title views sit flush to both edges.
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each handled id returns true to consume the click; other ids fall through to the
        // framework default.
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share:
                onShareAction();
                return true;
            case R.id.action_call:
                onCallAction();
                return true;
            case R.id.action_text:
                onTextAction();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        shareItem = menu.findItem(R.id.action_share);
        callItem = menu.findItem(R.id.action_call);
        textItem = menu.findItem(R.id.action_text);
        // Visibility comes from the overridable hooks, which default to false and null, so all
        // three items start hidden unless a subclass opts in.
        shareItem.setVisible(showShareInToolbar());
        callItem.setVisible(showCallInToolbar());
        String s = showTextInToolbar();
        // A null or empty hook result gives an empty title and a hidden item; for example the
        // default null hides the text item.
        textItem.setTitle(TextUtils.isEmpty(s)?"":s);
        textItem.setVisible(!TextUtils.isEmpty(s));
        return true;
    }

    /**
     * style is a drawable resource used as the button background; textItem must already be set by
     * onCreateOptionsMenu before this is called.
     */
    protected void setTextButtonStyle(int style, String buttonTitle) {
        textItem.setVisible(!TextUtils.isEmpty(buttonTitle));
        if (!TextUtils.isEmpty(buttonTitle)) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.menu_text_item, null);
            TextView title = inflate.findViewById(R.id.title);
            Drawable drawable = getResources().getDrawable(style);
            title.setBackground(drawable);
            title.setText(buttonTitle);

            // Only a button whose title equals this literal reports the click and starts the
            // evaluation flow; other titles do nothing on click.
            inflate.setOnClickListener(view -> {
                if ("重新评估".equals(buttonTitle)){
                    DataReport.INSTANCE.onClickEvent("214011",null,"0","","");
                    UtilUI.startEvaluate(BaseActivity.this, null);
                }
            });
            textItem.setActionView(inflate);
        }
    }

    ;

    protected int getStatusbarBackground() {
        return getResources().getColor(R.color.bkg_default_blue);
    }

    ;

    /**
     * Menu items exist only after onCreateOptionsMenu, so these setters silently do nothing if
     * called earlier.
     */
    protected void setShareButtonState(boolean visible) {
        if (shareItem != null) {
            shareItem.setVisible(visible);
        }
    }

    ;

    protected void setCallButtonState(boolean visible) {
        if (callItem != null) {
            callItem.setVisible(visible);
        }
    }

    ;

    protected void setTextButtonState(String title) {
        if (textItem != null) {
            textItem.setVisible(!TextUtils.isEmpty(title));
            textItem.setTitle(TextUtils.isEmpty(title)?"":title);
        }
    }

    /**
     * Only reached when not first launch; it calls the afterGetPermission hook directly.
     */
    private void checkMustPermission(){
        afterGetPermission();

    }

    public void afterGetPermission(){

    }


    protected void onShareAction() {
    }


    protected void onCallAction() {
    }

    protected void onTextAction() {
    }

    ;

    public void initBaseEvent() {
        // The consult button is wired only when the layout has parentPanel and ib_select_call; its
        // iv_consult_bg child is assumed present.
        if (findViewById(R.id.parentPanel) != null) {
            ib_select_call = findViewById(R.id.ib_select_call);
            if (ib_select_call != null) {
                View consult = ib_select_call.findViewById(R.id.iv_consult_bg);
                consult.setVisibility(View.VISIBLE);
                consult.setOnClickListener(view -> {
                    HnbAgent.onClickEvent("160013", "colour", AgSP.getStringFromSP(context,"button_color",""));
                    DialogFactory.getConsultDialog(activity, containerView, getWebPageUrl());
                });
            }
        }
        // The layout must contain container_view, since the retry listener is set without a null
        // check.
        containerView = (LoadingLayout) findViewById(R.id.container_view);
        // Retry shows the loading view before reLoadData so the screen leaves the error state at
        // once.
        containerView.setOnRetryListener(view -> {
            containerView.showLoadingView();
            reLoadData();
        });
    }

    private String getSubClassName() {
        // Strips the package, e.g. com.albetix.migrate.activity.project.AtSelectNation becomes
        // AtSelectNation; a name without a dot is returned whole since lastIndexOf gives -1.
        String name = this.getClass().getName();
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        boolean user_launch_first = AgSP.getBooleanFromSP("key_user_launch_first", true);
        // The flag records the preference as read at resume, so a value change while the screen is
        // visible doesn't create an unmatched pause report.
        privacyStatsStarted = !user_launch_first;
        if (!user_launch_first){
            DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(), true, 0, null,"0", "", "");
            MobclickAgent.onResume(this);
            UtilUI.checkLinkedMeJump(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean user_launch_first = AgSP.getBooleanFromSP("key_user_launch_first", true);
        if (privacyStatsStarted && !user_launch_first) {
            endTime = System.currentTimeMillis();
            // Reports the visible time, e.g. resumed at 1000 and paused at 4000 gives 3000 ms.
            DataReport.INSTANCE.onPvTimeEvent(getClass().getSimpleName(),false,(endTime-startTime),null,"0", "", "");
            MobclickAgent.onPause(this);
        }
        // Reset on every pause so a later pause without a matching analytics resume reports
        // nothing.
        privacyStatsStarted = false;
    }

    @Override
    public void onBackPressed() {
        String subClassName = getSubClassName();
        // These two screens use the default back behaviour; every other screen closes through
        // UtilUI.closeActivity.
        if (AtSelectNation.class.getSimpleName().equals(subClassName)
                || AtAssessGuide.class.getSimpleName().equals(subClassName)) {
            super.onBackPressed();
        } else {
            UtilUI.closeActivity(this);
        }
    }

    public abstract String getActionBarTitle();

    public abstract int getContentViewId();

    public void reLoadData() {
    }

    protected boolean showShareInToolbar() {
        return false;
    }

    protected boolean showCallInToolbar() {
        return false;
    }

    protected String showTextInToolbar() {
        return null;
    }

    protected boolean needToolbar() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ButterKnife bindings and nulls the handle so a second call is harmless.
        if (null != bind) {
            bind.unbind();
            bind = null;
        }
        // A dialog still showing is dismissed here because dismissLoadingDialog skips dismissal
        // once the activity is finishing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        UtilUI.fixFocusedViewLeak(context);
    }

    public String getWebPageUrl() {
        return null;
    }

    public void showLoadingDialog(String message) {
        // The dialog is built once with the first message; later calls only replace the message
        // and reuse it.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(this, message);
        }
        mLoadingDialog.setMessage(message);
        // Showing is skipped while finishing, so the dialog is never shown on a closing activity.
        if (!this.isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }

    public boolean getLoadingDialogState() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

}
