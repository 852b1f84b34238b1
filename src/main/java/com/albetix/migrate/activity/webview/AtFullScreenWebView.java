/*
 * A full-screen variant of the default web view activity. It has no toolbar, and its content draws
 * under a transparent status bar and navigation bar with dark status-bar icons.
 */
package com.albetix.migrate.activity.webview;

import android.os.Bundle;

import com.yanzhenjie.sofia.Sofia;

public class AtFullScreenWebView extends AtWebViewDefault {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Sofia.with(this)
                .statusBarDarkFont()
                .invasionStatusBar()
                .navigationBarBackground(0x00000000)//透明色
                .statusBarBackground(0x00000000);//透明色

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean needToolbar() {
        return false;
    }

}
