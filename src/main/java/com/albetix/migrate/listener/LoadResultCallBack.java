/*
 * Reports a load's result as a success or error code plus a payload, and shares constant codes and
 * load-mode strings with callers.
 */
package com.albetix.migrate.listener;

public interface LoadResultCallBack {

	int SUCCESS_OK = 1001;
	int SUCCESS_NONE = 1002;

	String ERROR_NO_CACHE = "no_cache";
	int ERROR_NET = 1003;

	String LOAD_FIRST = "first";
	String LOAD_NEXT = "next";
	String LOAD_NORMAL = "normal";
	String LOAD_REFRESH = "refresh";

	String THEME = "theme";
	String THEME_TOP = "top";



	void onSuccess(int successPart, Object obj);

	void onError(int errorPart, String msg);
}
