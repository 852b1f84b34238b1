/*
 * Fills the eleven ticket-row view fields of FragForTicket.HnbViewHolder from one row view through
 * ButterKnife, and nulls them on unbind. The holder constructor skips this binding when the row's
 * id is rl_none_root or its root view's id is rl_exchange_ticket. For those rows every field stays
 * null, so only ticket rows reach these lookups.
 */
package com.albetix.migrate.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class FragForTicket$HnbViewHolder_ViewBinding implements Unbinder {
  private FragForTicket.HnbViewHolder target;

  /**
   * Every lookup is required, so the row layout must carry all eleven ids with matching view types
   * or construction throws.
   */
  @UiThread
  public FragForTicket$HnbViewHolder_ViewBinding(FragForTicket.HnbViewHolder target,
      View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    // Bound as a plain View without a type check, since setData only changes its background
    // colour.
    target.vv_backgroud = Utils.findRequiredView(source, R.id.vv_backgroud, "field 'vv_backgroud'");
    target.tv_ticket_type = Utils.findRequiredViewAsType(source, R.id.tv_ticket_type, "field 'tv_ticket_type'", TextView.class);
    target.tv_rmb_logo = Utils.findRequiredViewAsType(source, R.id.tv_rmb_logo, "field 'tv_rmb_logo'", TextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_use_pro = Utils.findRequiredViewAsType(source, R.id.tv_use_pro, "field 'tv_use_pro'", TextView.class);
    target.tv_use_desc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tv_use_desc'", TextView.class);
    target.tv_for_app = Utils.findRequiredViewAsType(source, R.id.tv_for_app, "field 'tv_for_app'", TextView.class);
    target.tv_valid_date = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tv_valid_date'", TextView.class);
    target.iv_ticket_out_date = Utils.findRequiredViewAsType(source, R.id.iv_ticket_out_date, "field 'iv_ticket_out_date'", ImageView.class);
    target.tv_right_1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tv_right_1'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragForTicket.HnbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.vv_backgroud = null;
    target.tv_ticket_type = null;
    target.tv_rmb_logo = null;
    target.tv_ticket_price = null;
    target.tv_use_pro = null;
    target.tv_use_desc = null;
    target.tv_for_app = null;
    target.tv_valid_date = null;
    target.iv_ticket_out_date = null;
    target.tv_right_1 = null;
  }
}
