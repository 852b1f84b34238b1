/*
 * Static logging wrapper around android.util.Log whose five methods log only while the private
 * debugFlag is on; with the flag false, as it is here, every call is dropped.
 */
package com.albetix.migrate.utils;

import android.util.Log;

public class LogUtil {

	/**
	 * 是否处于debug模式<br/>
	 * 请在非release版本开启
	 */
	private static boolean debugFlag = false;

	public static void d(String tag, String msg) {
		// Checked first so a disabled logger does no work; a null message is then skipped instead
		// of being handed to Log.
		if (debugFlag) {
			if (msg != null)
				Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (debugFlag) {
			if (msg != null)
				Log.e(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (debugFlag) {
			if (msg != null)
				Log.w(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (debugFlag) {
			if (msg != null)
				Log.i(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (debugFlag) {
			if (msg != null)
				Log.v(tag, msg);
		}
	}
}
