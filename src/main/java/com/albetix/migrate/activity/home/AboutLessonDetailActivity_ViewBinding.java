/*
 * Looks up the lesson detail screen's views under a root view, stores them in the activity's
 * fields, and routes clicks on the back view to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root, so the activity's content view must
 * already be set. Each lookup is required: ButterKnife's Utils throws if an id is missing or a
 * view has the wrong type. unbind reverses the binding. It clears the fields, then detaches the
 * click listener through the saved view reference.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AboutLessonDetailActivity_ViewBinding implements Unbinder {
    private AboutLessonDetailActivity target;

    /**
     * Back view kept here so unbind can still remove its listener after target.backBlack has been
     * nulled.
     */
    private View view7f09009d;

    public AboutLessonDetailActivity_ViewBinding(AboutLessonDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutLessonDetailActivity_ViewBinding(final AboutLessonDetailActivity target, View source) {
        this.target = target;

        View view;
        target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", ImageView.class);
        target.lessonTitle = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'lessonTitle'", TextView.class);
        // Stored as a plain View with no cast, so any view type under this id is accepted; the
        // same holds for watchMore below.
        target.viewNoFree = Utils.findRequiredView(source, R.id.noFree_money, "field 'viewNoFree'");
        target.viewFree = Utils.findRequiredViewAsType(source, R.id.free_money, "field 'viewFree'", TextView.class);
        target.priceUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'priceUnit'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lesson_time, "field 'lessonTime'", TextView.class);
        target.lessonStudy = Utils.findRequiredViewAsType(source, R.id.lesson_study, "field 'lessonStudy'", TextView.class);
        target.allLessonTitle = Utils.findRequiredViewAsType(source, R.id.all_lesson_title, "field 'allLessonTitle'", TextView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        target.watchMore = Utils.findRequiredView(source, R.id.infoLayout, "field 'watchMore'");
        // The same view is both a field and a click source, so it is kept in two places: the field
        // for the activity and view7f09009d for unbind.
        view = Utils.findRequiredView(source, R.id.back, "field 'backBlack' and method 'onClick'");
        target.backBlack = view;
        view7f09009d = view;
        // ButterKnife's debounced listener drops clicks that arrive while an earlier click is
        // still pending, then forwards the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.play = Utils.findRequiredViewAsType(source, R.id.Play, "field 'play'", ImageView.class);
        target.timeVideo = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeVideo'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        AboutLessonDetailActivity target = this.target;
        // A second unbind, or an unbind after a failed bind cleared nothing, throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailImg = null;
        target.lessonTitle = null;
        target.viewNoFree = null;
        target.viewFree = null;
        target.priceUnit = null;
        target.price = null;
        target.lessonTime = null;
        target.lessonStudy = null;
        target.allLessonTitle = null;
        target.addLayout = null;
        target.watchMore = null;
        target.backBlack = null;
        target.play = null;
        target.timeVideo = null;
        target.seekBar = null;

        // Uses the saved reference because target.backBlack is already null at this point.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
