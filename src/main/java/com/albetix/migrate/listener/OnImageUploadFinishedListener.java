/*
 * Reports an image upload's outcome: a result object, or a failure message string.
 */
package com.albetix.migrate.listener;

/**
 * @ClassName: OnImageUploadFinishedListener
 * @Description: 前端图片上传回调监听
 */
public interface OnImageUploadFinishedListener {

    void onUploadFinished(Object object);

    void onUploadFailed(String strTip);
}
