/*
 * Adds a subclass-supplied view in a panel below the web page: onCreate runs initViews and then
 * initData after the base setup, and after each page load initListener runs and the panel is
 * shown.
 */
package com.albetix.migrate.activity.webview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 顶部是webView，底部是一个空的布局，让子类来填充它。如类似如社区，圈子之类的发送评论的布局
 * 子类通过initViews，initData，initListener来实现
 */
public abstract class AtWebViewWithBottomView extends AtWebView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void loadPageFinished() {
        super.loadPageFinished();
        // initListener runs on every page finish, so whatever it sets up is set again on each
        // load.
        initListener();
        if(mCommentPanel!=null){
            mCommentPanel.setVisibility(View.VISIBLE);
        }
    }

    protected void initViews(){
        mCommentPanel.addView(getCusBottomView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        if(bottom_line!=null)bottom_line.setVisibility(View.VISIBLE);
    }

    public abstract View getCusBottomView();
    protected void initData(){}
    protected void initListener(){}

}
