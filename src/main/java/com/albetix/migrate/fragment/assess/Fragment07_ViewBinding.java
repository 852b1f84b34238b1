/*
 * Looks up Fragment07's background, verification-code view and hint by id; all three are required,
 * so a missing id fails binding. Unbind nulls them, after which checkSpell returns false.
 */
package com.albetix.migrate.fragment.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.view.hnbview.HnbVerifyCodeView;

public class Fragment07_ViewBinding implements Unbinder {
  private Fragment07 target;

  public Fragment07_ViewBinding(Fragment07 target, View source) {
    this.target = target;

    target.mIvPageBg = Utils.findRequiredViewAsType(source, R.id.iv_page_bg, "field 'mIvPageBg'", ImageView.class);
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.hvcv_verify_code, "field 'mVerifyView'", HnbVerifyCodeView.class);
    target.safeHint = Utils.findRequiredViewAsType(source, R.id.safe_hint, "field 'safeHint'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment07 target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPageBg = null;
    target.mVerifyView = null;
    target.safeHint = null;
  }
}
