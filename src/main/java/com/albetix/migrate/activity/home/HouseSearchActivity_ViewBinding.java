/*
 * Connects a HouseSearchActivity to its layout views. The constructor finds the search box, the
 * clear icon and the result list and stores them in the activity's fields. It also gives the
 * clear, back and cancel views debounced click listeners, and all three forward to the activity's
 * single onClick. unbind undoes this once, clearing the fields and listeners; a second call
 * throws.
 */
package com.albetix.migrate.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class HouseSearchActivity_ViewBinding implements Unbinder {
  private HouseSearchActivity target;

  /**
   * Kept only so unbind can remove the clear icon's listener; the next two fields do the same for
   * the back and cancel views.
   */
  private View view2131296564;

  private View view2131296765;

  private View view2131296964;

  public HouseSearchActivity_ViewBinding(HouseSearchActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HouseSearchActivity_ViewBinding(final HouseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Found as a plain View because this one reference fills the typed field and also gets the
    // listener; a missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    // The back and cancel views get listeners but no fields, so the activity sees them only as the
    // argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseSearchActivity target = this.target;
    // Taking target into a local and then nulling the field makes a second unbind fail fast
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_clear = null;
    target.rv_search = null;

    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
