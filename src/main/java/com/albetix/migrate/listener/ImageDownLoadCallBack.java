/*
 * Reports an image download's result: file path and content type, or failure.
 */
package com.albetix.migrate.listener;

public interface ImageDownLoadCallBack {
	void onDownLoadSuccess(String filePath, String ContentType);

	void onDownLoadFailed();
}
