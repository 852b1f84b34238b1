/*
 * Shows the answer options of one assessment question as tappable labels, and records the chosen
 * positions in a StudyAssessQuestionBean. setBean must run before any row binds, because convert
 * and the click handler both read the bean and the next-step button. Each bind draws its label
 * checked or unchecked from the bean, and enables next_step only while at least one option is
 * held. A tap changes the bean by getMaxselect: 0 means no limit, 1 means single choice, and any
 * other value is a cap.
 */
package com.albetix.migrate.adapter.home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.migrate.R;
import com.albetix.migrate.model.StudyAssessQuestionBean;

import java.util.List;

public class StudyAssessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller's next-step button; the adapter only toggles its enabled state and background.
     */
    private TextView next_step;

    public StudyAssessAdapter(@Nullable List<String> data) {
        super(R.layout.item_question, data);
    }

    private StudyAssessQuestionBean bean;

    /**
     * No redraw happens here, so rows bound earlier keep their old look until the adapter is
     * notified.
     */
    public void setBean(StudyAssessQuestionBean bean, TextView next_step) {
        this.bean = bean;
        this.next_step = next_step;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView checkBox = helper.getView(R.id.question_item);
        checkBox.setText(item);
        if (bean.hasValue(helper.getAdapterPosition())) {
            checkBox.setBackgroundResource(R.drawable.border_study_checked);
            checkBox.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            checkBox.setBackgroundResource(R.drawable.border_study);
            checkBox.setTextColor(Color.parseColor("#608AF6"));
        }

        // The button state is recomputed on every bind, so it also follows the single-choice path,
        // which redraws rows instead of setting the button directly.
        if (bean.getValueSize() <= 0) {
            next_step.setEnabled(false);
            next_step.setBackgroundResource(R.drawable.gray_ciclre_25);
        } else {
            next_step.setEnabled(true);
            next_step.setBackgroundResource(R.drawable.blue_ciclre_25);
        }


        // A new listener replaces the old one on each bind, so a recycled label never acts for its
        // previous item.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getMaxselect() == 0) {//无限制
                    // The position is read when the tap happens, not when the row was bound, so it
                    // matches the row currently shown.
                    if (!bean.hasValue(helper.getAdapterPosition())) {
                        checkBox.setBackgroundResource(R.drawable.border_study_checked);
                        checkBox.setTextColor(Color.parseColor("#FFFFFF"));
                        bean.addValue(helper.getAdapterPosition());
                    } else {
                        checkBox.setBackgroundResource(R.drawable.border_study);
                        checkBox.setTextColor(Color.parseColor("#608AF6"));
                        bean.removeValue(helper.getAdapterPosition());
                    }
                    if (bean.getValueSize() <= 0) {
                        next_step.setEnabled(false);
                        next_step.setBackgroundResource(R.drawable.gray_ciclre_25);
                    } else {
                        next_step.setEnabled(true);
                        next_step.setBackgroundResource(R.drawable.blue_ciclre_25);
                    }
                } else if (bean.getMaxselect() == 1) {//单选
                    // Single choice: tapping a new option clears the bean and keeps only that
                    // option, while tapping the held option empties the bean. The full redraw then
                    // repaints every label and, through convert, the button.
                    if (!bean.hasValue(helper.getAdapterPosition())) {
                        checkBox.setBackgroundResource(R.drawable.border_study_checked);
                        checkBox.setTextColor(Color.parseColor("#FFFFFF"));
                        bean.clearValue();
                        bean.addValue(helper.getAdapterPosition());
                        notifyDataSetChanged();
                    } else {
                        bean.clearValue();
                    }
                    notifyDataSetChanged();
                } else {//多选
                    // Capped choice: a tap on a held option removes it. Once the bean holds
                    // getMaxselect entries, a tap on any other option is drawn unchecked instead
                    // of being added. With a cap of 3 and three held, a fourth tap selects
                    // nothing.
                    if (bean.hasValue(helper.getAdapterPosition()) || bean.getValueSize() >= bean.getMaxselect()) {
                        checkBox.setBackgroundResource(R.drawable.border_study);
                        checkBox.setTextColor(Color.parseColor("#608AF6"));
                        bean.removeValue(helper.getAdapterPosition());
                    } else {
                        checkBox.setBackgroundResource(R.drawable.border_study_checked);
                        checkBox.setTextColor(Color.parseColor("#FFFFFF"));
                        bean.addValue(helper.getAdapterPosition());
                    }

                    if (bean.getValueSize() <= 0) {
                        next_step.setEnabled(false);
                        next_step.setBackgroundResource(R.drawable.gray_ciclre_25);
                    } else {
                        next_step.setEnabled(true);
                        next_step.setBackgroundResource(R.drawable.blue_ciclre_25);
                    }
                }
            }
        });


    }


}
