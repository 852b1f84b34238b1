/*
 * Connects AtMeInfo's annotated fields to views in its layout. The constructor finds the item
 * layout, head image, tips view and root LinearLayout, and sends debounced clicks on rl_head and
 * rl_root_view to target.onClick with the clicked view. unbind() nulls those fields and detaches the click
 * listener. The one-argument constructor searches from the window's decor view.
 */
package com.albetix.migrate.activity.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.CircleImageView;
import com.albetix.migrate.view.hnbviewgroup.BaseItemLayout;
import com.albetix.migrate.view.hnbviewgroup.HomeTipsView;

public class AtMeInfo_ViewBinding implements Unbinder {
  private AtMeInfo target;

  private View view2131297705;

  private View viewRlHead;

  public AtMeInfo_ViewBinding(AtMeInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtMeInfo_ViewBinding(final AtMeInfo target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'layout'", BaseItemLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HomeTipsView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    viewRlHead = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    viewRlHead.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297705 = Utils.findRequiredView(source, R.id.rl_root_view, "method 'onClick'");
    view2131297705.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onClick's switch receives rl_root_view's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtMeInfo target = this.target;
    // target is cleared on the first call, so a second unbind throws; unbind must run exactly once
    // after construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ivHead = null;
    target.tipsView = null;
    target.ll_root = null;

    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
  }
}
