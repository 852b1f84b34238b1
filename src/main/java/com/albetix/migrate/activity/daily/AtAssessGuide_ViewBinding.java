/*
 * Binds an AtAssessGuide screen's views into its fields and sends clicks on the next, login and
 * back views to its onClick. The constructor looks up every view by id, and unbind later releases
 * them. The three clickable views are also kept here so unbind can detach their listeners. A
 * binding can be unbound once.
 */
package com.albetix.migrate.activity.daily;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtAssessGuide_ViewBinding implements Unbinder {

    private AtAssessGuide target;

    private View viewBtnNext;
    private View viewBtnLogin;
    private View viewIbBack;

    /**
     * When given only the activity, the window's decor view is used as the root to search, so the
     * content view must already be set.
     */
    public AtAssessGuide_ViewBinding(AtAssessGuide target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtAssessGuide_ViewBinding(final AtAssessGuide target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is absent from the
        // layout or the view has a different type.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        // Kept so that unbind can clear this view's listener after the target's fields are nulled.
        viewBtnNext = view;
        // The debouncing listener lets only one click through from a fast burst before it reaches
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPage'", TextView.class);

        // The login view is bound as a RadioButton, but its clicks go to the same onClick as the
        // plain buttons, which tells them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.rb_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.rb_login, "field 'mBtnLogin'", RadioButton.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onClick'");
        target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        viewIbBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.topBarView = Utils.findRequiredView(source, R.id.topBar, "field 'topBarView'");
        target.tv_quick_login = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tv_quick_login'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call fail, not run again over nulled fields.
        AtAssessGuide target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.btn_next = null;
        target.mTvPage = null;
        target.mBtnLogin = null;
        target.mIbBack = null;
        target.topBarView = null;
        target.tv_quick_login = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the view
        // no longer holds the activity.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;

        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;

        viewIbBack.setOnClickListener(null);
        viewIbBack = null;
    }
}
