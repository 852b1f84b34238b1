/*
 * Fills AtFeedBack's four view fields from a root view after the base binding has bound its own
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root. unbind can run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.BaseUploadHelper_ViewBinding;

public class AtFeedBack_ViewBinding extends BaseUploadHelper_ViewBinding {
  private AtFeedBack target;

  public AtFeedBack_ViewBinding(AtFeedBack target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtFeedBack_ViewBinding(AtFeedBack target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at once.
    target.et_user_feedback = Utils.findRequiredViewAsType(source, R.id.et_user_feedback, "field 'et_user_feedback'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtFeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_feedback = null;
    target.btn_commit = null;
    target.parentPanel = null;
    target.ll_image = null;

    // The base class is unbound last, the reverse of the constructor, where it is bound first.
    super.unbind();
  }
}
