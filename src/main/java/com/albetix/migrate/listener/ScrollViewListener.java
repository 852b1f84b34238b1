/*
 * Receives scroll position changes from a ScrollViewExt and a bottom-reached signal.
 */
package com.albetix.migrate.listener;

import com.albetix.migrate.view.hnbview.ScrollViewExt;

public interface ScrollViewListener {
	void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);
	void scrollBottom();
}
