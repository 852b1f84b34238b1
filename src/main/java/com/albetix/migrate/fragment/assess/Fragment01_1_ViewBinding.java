/*
 * Looks up Fragment01_1's list, content frame, title and background by id; all four are required,
 * so a missing id fails binding with the field name in the message. After unbind the null-checked
 * setters become no-ops.
 */
package com.albetix.migrate.fragment.assess;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class Fragment01_1_ViewBinding implements Unbinder {
  private Fragment01_1 target;

  public Fragment01_1_ViewBinding(Fragment01_1 target, View source) {
    this.target = target;

    target.rv_goal = Utils.findRequiredViewAsType(source, R.id.rv_goal, "field 'rv_goal'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_page_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fragment01_1 target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goal = null;
    target.fl_content = null;
    target.mTvTitle = null;
    target.mIvBg = null;
  }
}
