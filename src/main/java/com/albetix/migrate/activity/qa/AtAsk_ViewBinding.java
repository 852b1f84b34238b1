/*
 * Fills AtAsk's four view fields by id from a given view, by default the window's decor view, and
 * fails if a view is missing or of the wrong type. unbind nulls those fields again and may run
 * only once.
 */
package com.albetix.migrate.activity.qa;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtAsk_ViewBinding implements Unbinder {
  private AtAsk target;

  public AtAsk_ViewBinding(AtAsk target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AtAsk_ViewBinding(AtAsk target, View source) {
    this.target = target;

    target.etTile = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'etTile'", AutoCompleteTextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_question_describe, "field 'etContent'", EditText.class);
    target.expert_nickname = Utils.findRequiredViewAsType(source, R.id.expert_nickname, "field 'expert_nickname'", TextView.class);
    target.tv_question_tag = Utils.findRequiredViewAsType(source, R.id.tv_question_tag, "field 'tv_question_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    AtAsk target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTile = null;
    target.etContent = null;
    target.expert_nickname = null;
    target.tv_question_tag = null;
  }
}
