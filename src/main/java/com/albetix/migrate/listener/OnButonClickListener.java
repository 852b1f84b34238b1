/*
 * Callback for a button click, passing an untyped object.
 */
package com.albetix.migrate.listener;

public interface OnButonClickListener {
	void onButtonClick(Object obj);
}
