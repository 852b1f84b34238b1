/*
 * Notifies a caller that loading finished, passing a message string.
 */
package com.albetix.migrate.listener;

public interface LoadFinishCallBack {
	public void loadFinish(String msg);
}
