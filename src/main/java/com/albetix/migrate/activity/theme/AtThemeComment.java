/*
 * Screen for replying to a thread, built on the web-view reply base: it hides the call selector,
 * sets the reply hint, and builds the post request from the typed text plus the web view's thread
 * and comment ids. A new intent whose third extra is "AtMyTribe" sets a flag, so a back text
 * button is shown after each page load. Tapping it opens the thread page and closes this screen.
 */
package com.albetix.migrate.activity.theme;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.albetix.migrate.R;
import com.albetix.migrate.activity.webview.AtWebViewDefault;
import com.albetix.migrate.activity.webview.AtWebViewWithReplyView;
import com.albetix.migrate.base.BasicApplication;
import com.albetix.migrate.utils.LogUtil;
import com.albetix.migrate.utils.UtilUI;
import com.albetix.migrate.webview.JsLoader;

/**
 * 帖子回复
 * 
 */
public class AtThemeComment extends AtWebViewWithReplyView{
	
    /**
     * Taken from the first intent extra and only logged here.
     */
    private String urlAuthorAll = "";
    
    /**
     * Set to true only in onNewIntent, never reset; drives the back button and jump.
     */
    private boolean isJumpFromMyTribe = false;
	@Override
	public String getActionBarTitle() {
		return getString(R.string.theme_comment);
	}

	@Override
	protected void initViews() {
		super.initViews();
		ib_select_call.setVisibility(View.GONE);
	}
	
	@Override
	protected void setTextHint() {
		mEtAnswer.setHint(context.getString(R.string.theme_comment_hint));
	}

	@Override
	protected String[] setPostParams() {
		String msg=mEtAnswer.getText().toString();
		LogUtil.d("AtThemeComment", "AtThemeComment themeID:"+webView.themeID+",commentID:"+webView.commentID);
		String [] params={};
		// Stays empty unless at least one id is present; the order is endpoint, user, thread id,
		// comment id, message.
		if(!TextUtils.isEmpty(webView.themeID)||!TextUtils.isEmpty(webView.commentID)){
			params=new String []{"https://m.albetix.com/comment/saveSafe",mUserID,webView.themeID,webView.commentID,msg};
		}
				
		return params;
	}
	
	/**
	 * 初始化titleBar的文字按钮
	 */
	private void initActionbar(){
		// Cleared first so the button carries a label only when opened from my tribe.
		setTextButtonState("");
		if(isJumpFromMyTribe){
			setTextButtonState(getResources().getString(R.string.theme_back));
		}
		
	}
	
	@Override
	protected void onTextAction() {
		super.onTextAction();
		if(isJumpFromMyTribe){
			// With no thread URL yet, the script is loaded and dealWithJump runs 300 ms later,
			// whether or not the URL has been filled by then.
			if(webView.themeUrl.isEmpty()){//判断themeUrl是否获取到
	            loadJS();//加载替换themeurl的js
	            //延迟获取themeUrl
	            BasicApplication.getHandler().postDelayed(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                    dealWithJump();
	                    BasicApplication.getHandler().removeCallbacks(this);
	                }
	            }, 300);
			}else{
				dealWithJump();
			}
			
		}
		
    }
	
	private void dealWithJump(){
        String mPassUrl="https://m.albetix.com" + webView.themeUrl;
        final String[] urlStrs = { mPassUrl, "", "1" };
        // "0" opens the thread screen, any other value a plain web view; both get the URL, an
        // empty string and "1".
        if(webView.previousCOD.equals("0")){
        	UtilUI.startAtTheme(activity,urlStrs);
        }else{
        	UtilUI.startActivity(activity,AtWebViewDefault.class,urlStrs);
        }
		finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent!=null){
			String[] paramsPassIn = intent.getStringArrayExtra("com.albetix.albetix.intent_extra_key");
			// Index 2 is read, so at least three entries are required.
			if(paramsPassIn!=null&&paramsPassIn.length>2){
				urlAuthorAll = paramsPassIn[0]!=null?paramsPassIn[0]:"";
				LogUtil.d("debugAtThemeComment", "urlAuthorAll: "+urlAuthorAll+" ,themeID:"+webView.themeID);
				if((paramsPassIn[2]!=null)&&(paramsPassIn[2].equals("AtMyTribe"))){
					isJumpFromMyTribe = true;
				}
			}
		}
		
	}
	@Override
	protected void loadJS() {//加载替换themeurl的js
		JsLoader.loadThemeCommentJs(webView);
	}
	@Override
	protected void loadPageFinished() {
		super.loadPageFinished();
		// Runs after every page load, so the button reflects the flag set by the latest intent.
		initActionbar();
		
	}
	/**
	 * 提交成功时的提示文字
	 */
	@Override
	protected int setOnSuccessHint() {
		return R.string.comment_succeed;
	}

}
