/*
 * Binds an AtWebView's web_container field to its RelativeLayout by view id, and nulls it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.albetix.migrate.activity.webview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.migrate.R;

public class AtWebView_ViewBinding implements Unbinder {
  private AtWebView target;

  public AtWebView_ViewBinding(AtWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtWebView_ViewBinding(AtWebView target, View source) {
    this.target = target;

    target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AtWebView target = this.target;
    // Once unbind has run, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_container = null;
  }
}
