/*
 * Wires the twelve view fields of AdQa.Item1VH to the views with matching ids inside a question
 * row, and clears them again on unbind. The constructor runs once per holder, from
 * ButterKnife.bind in Item1VH's constructor, and every field is assigned before it returns. unbind
 * may be called only once: it drops the stored holder first, so a second call hits the null check
 * and throws.
 */
package com.albetix.migrate.adapter.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.albetix.migrate.view.hnbviewgroup.RatioLayout;

public class AdQa$Item1VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  private AdQa.Item1VH target;

  /**
   * Each lookup searches source's view tree by id. findRequiredViewAsType throws if the id is
   * absent or the view is not of the given class, naming the quoted field, so a layout that drops
   * or retypes one of these views fails here, when the row is created.
   */
  public AdQa$Item1VH_ViewBinding(AdQa.Item1VH target, View source) {
    this.target = target;

    target.tv_qa_title = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tv_qa_title'", TextView.class);
    target.tv_qa_content = Utils.findRequiredViewAsType(source, R.id.tv_qa_content, "field 'tv_qa_content'", TextView.class);
    target.tv_qa_nation = Utils.findRequiredViewAsType(source, R.id.tv_qa_nation, "field 'tv_qa_nation'", TextView.class);
    target.tv_qa_time = Utils.findRequiredViewAsType(source, R.id.tv_qa_time, "field 'tv_qa_time'", TextView.class);
    target.iv_qa_right = Utils.findRequiredViewAsType(source, R.id.iv_qa_right, "field 'iv_qa_right'", ImageView.class);
    target.iv_qa_item = Utils.findRequiredViewAsType(source, R.id.iv_qa_item, "field 'iv_qa_item'", RatioLayout.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_user_degree = Utils.findRequiredViewAsType(source, R.id.tv_user_degree, "field 'tv_user_degree'", TextView.class);
    target.tv_user_identity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tv_user_identity'", TextView.class);
  }

  @Override
  public void unbind() {
    AdQa.Item1VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call even though the holder
    // itself lives on.
    this.target = null;

    target.tv_qa_title = null;
    target.tv_qa_content = null;
    target.tv_qa_nation = null;
    target.tv_qa_time = null;
    target.iv_qa_right = null;
    target.iv_qa_item = null;
    target.iv_user_header = null;
    target.tv_user_name = null;
    target.tv_view_num = null;
    target.tv_comment_num = null;
    target.tv_user_degree = null;
    target.tv_user_identity = null;
  }
}
