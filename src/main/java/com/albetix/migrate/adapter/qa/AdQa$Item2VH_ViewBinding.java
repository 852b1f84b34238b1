/*
 * Binds the four view fields of AdQa.Item2VH, the expert strip row, to views found by id in its
 * layout and nulls them on unbind; a missing or wrongly typed view makes the constructor throw.
 */
package com.albetix.migrate.adapter.qa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbHorScrollView;

public class AdQa$Item2VH_ViewBinding implements Unbinder {
  private AdQa.Item2VH target;

  public AdQa$Item2VH_ViewBinding(AdQa.Item2VH target, View source) {
    this.target = target;

    target.tv_special_title = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'tv_special_title'", TextView.class);
    target.tv_expert_more = Utils.findRequiredViewAsType(source, R.id.tv_expert_more, "field 'tv_expert_more'", TextView.class);
    target.hsv_qa_expert = Utils.findRequiredViewAsType(source, R.id.hsv_qa_expert, "field 'hsv_qa_expert'", HnbHorScrollView.class);
    target.ll_expert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'll_expert'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdQa.Item2VH target = this.target;
    // target doubles as the bound flag, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_special_title = null;
    target.tv_expert_more = null;
    target.hsv_qa_expert = null;
    target.ll_expert = null;
  }
}
