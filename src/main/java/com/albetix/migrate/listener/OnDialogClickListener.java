/*
 * Callbacks for a dialog's confirm and cancel buttons, each passing an object.
 */
package com.albetix.migrate.listener;

/**
 * 通用对话框的监听器
 *
 */
public interface OnDialogClickListener {

    void onSureClick(Object obj1);

    void onCancleClick(Object obj2);
}
