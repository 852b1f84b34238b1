/*
 * Finds the video player and play button under a source view and assigns them to its fields.
 * Play-button clicks go through a debouncing listener to onClick. unbind nulls both fields,
 * removes the listener, and throws if run twice.
 */
package com.albetix.migrate.activity.theme.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.theme.video.ui.HnbVideoPlayer;

public class AtVideoPlay_ViewBinding implements Unbinder {
  private AtVideoPlay target;

  private View view2131297532;

  public AtVideoPlay_ViewBinding(AtVideoPlay target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AtVideoPlay_ViewBinding(final AtVideoPlay target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an HnbVideoPlayer.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", HnbVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'play_btn' and method 'onClick'");
    // castView checks that the view already found is an ImageView before assigning it.
    target.play_btn = Utils.castView(view, R.id.play_btn, "field 'play_btn'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AtVideoPlay target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.play_btn = null;

    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
