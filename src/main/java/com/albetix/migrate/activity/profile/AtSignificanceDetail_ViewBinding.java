/*
 * Binds twelve views of AtSignificanceDetail into its fields and wires taps on ll_ta_degree to
 * target.onClick through a DebouncingOnClickListener. unbind nulls every field, then removes that
 * listener. The one-argument constructor searches the activity's window decor view.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtSignificanceDetail_ViewBinding implements Unbinder {
  private AtSignificanceDetail target;

  /**
   * Holds the clickable view after the target fields are cleared, so unbind can still detach its
   * listener.
   */
  private View llTaDegreeViewHolder;

  public AtSignificanceDetail_ViewBinding(AtSignificanceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public AtSignificanceDetail_ViewBinding(final AtSignificanceDetail target, View source) {
    this.target = target;

    View view;
    target.mTvTaNickname = Utils.findRequiredViewAsType(source, R.id.tv_ta_nickname, "field 'mTvTaNickname'", TextView.class);
    target.mTvTaImState = Utils.findRequiredViewAsType(source, R.id.tv_ta_im_state, "field 'mTvTaImState'", TextView.class);
    target.mTvImNation = Utils.findRequiredViewAsType(source, R.id.tv_im_nation, "field 'mTvImNation'", TextView.class);
    target.mTvTaSignature = Utils.findRequiredViewAsType(source, R.id.tv_ta_signature, "field 'mTvTaSignature'", TextView.class);
    target.mTvTaIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_ta_introduce, "field 'mTvTaIntroduce'", TextView.class);
    target.mTvTaHobby = Utils.findRequiredViewAsType(source, R.id.tv_ta_hobby, "field 'mTvTaHobby'", TextView.class);
    target.rl_identity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rl_identity'", RelativeLayout.class);
    target.tv_identity_info = Utils.findRequiredViewAsType(source, R.id.tv_identity_info, "field 'tv_identity_info'", TextView.class);
    // The view is looked up as a plain View first, because the same instance both fills the field
    // and receives the listener. The error message therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_ta_degree, "field 'll_ta_degree' and method 'onClick'");
    target.ll_ta_degree = Utils.castView(view, R.id.ll_ta_degree, "field 'll_ta_degree'", LinearLayout.class);
    llTaDegreeViewHolder = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a double tap opens the level page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_identity_detail = Utils.findRequiredViewAsType(source, R.id.rl_identity_detail, "field 'rl_identity_detail'", RelativeLayout.class);
    target.tv_identity_detail = Utils.findRequiredViewAsType(source, R.id.tv_identity_detail, "field 'tv_identity_detail'", TextView.class);
    target.tv_ta_level = Utils.findRequiredViewAsType(source, R.id.tv_ta_level, "field 'tv_ta_level'", TextView.class);
  }

  @Override
  public void unbind() {
    AtSignificanceDetail target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaNickname = null;
    target.mTvTaImState = null;
    target.mTvImNation = null;
    target.mTvTaSignature = null;
    target.mTvTaIntroduce = null;
    target.mTvTaHobby = null;
    target.rl_identity = null;
    target.tv_identity_info = null;
    target.ll_ta_degree = null;
    target.rl_identity_detail = null;
    target.tv_identity_detail = null;
    target.tv_ta_level = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llTaDegreeViewHolder.setOnClickListener(null);
    llTaDegreeViewHolder = null;
  }
}
