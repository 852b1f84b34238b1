/*
 * Makes ClickableSpan ranges of the given Spannable respond to taps on a TextView: a press selects
 * the span's text, a release runs its onClick, and a touch outside any span clears the selection.
 */
package com.albetix.migrate.listener;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class HnbTouchListener implements View.OnTouchListener {
	private Spannable spannable;

	public HnbTouchListener(Spannable spannable) {
		this.spannable = spannable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TextView widget = null;
		if (v instanceof TextView) {
			widget = (TextView) v;
		} else {
			return false;
		}

		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Subtracting padding and adding scroll puts x and y in the layout's own coordinates
			// before the line and offset lookup.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(widget);
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(spannable, spannable.getSpanStart(link[0]), spannable.getSpanEnd(link[0]));
				}
				// True consumes the event only when a span was hit; other touches fall through to
				// the view.
				return true;
			} else {
				Selection.removeSelection(spannable);
			}
		}
		return false;
	}
}
