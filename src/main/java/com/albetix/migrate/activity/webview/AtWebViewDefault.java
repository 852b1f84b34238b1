/*
 * Default web screen: after the base setup it may colour the toolbar from a hex value in the url,
 * and after each page load it sets the share and text buttons, with a special case for the
 * assess-result list page.
 */
package com.albetix.migrate.activity.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import com.albetix.migrate.AppConfig;
import com.albetix.migrate.R;
import com.albetix.migrate.utils.JumpHelper;
import com.yanzhenjie.sofia.Sofia;

/*webview的默认页面*/
public class AtWebViewDefault extends AtWebView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG_COLOR",url);
        if(url.contains("is_native_top_menu_color")){
            //取menu_color=后面的6位十六进制颜色
            int i = url.indexOf("menu_color");
            // i + 11 skips "menu_color=" (10 letters plus "="), so "...top_menu_color=FFFFFF"
            // yields "FFFFFF". Math.min clamps to the url end; a short tail gives a shorter string
            // that Color.parseColor rejects, and the catch keeps the default toolbar.
            String substring = url.substring(Math.min(i + 11, url.length()), Math.min(i + 11+6, url.length()));
            Log.e("TAG_COLOR",substring);
            try{
                toolbar.setBackgroundColor(Color.parseColor("#"+substring));
                // A white toolbar gets a dark status-bar font, back icon and title so they stay
                // visible.
                if(substring.contains("FFFFFF")){
                    Sofia.with(this)
                            .statusBarDarkFont()
                            .statusBarBackground(Color.parseColor("#FFFFFF"));
                    toolbar.setNavigationIcon(R.drawable.login_icon_back);
                    toolbar.setTitleTextColor(Color.parseColor("#333333"));
                }
            }catch (Exception e){
                Log.e("TAG_COLOR",substring);
            }
        }
    }

    @Override
    protected void loadPageFinished() {
        super.loadPageFinished();
        // On the assess-result list the share button is hidden and a "重新评估" text button is shown.
        // Other pages clear the text button and reapply the share flag.
        if(url.equals(AppConfig.URL_ASSESS_RESULT_LIST)){
            setShareButtonState(false);
            setTextButtonStyle(R.drawable.shape_radius20_blue,"重新评估");
        }else{
            ArrayMap<String, String> map = JumpHelper.map;
            String share = map.get("_is_show_native_top_menu_share");
            setTextButtonState("");
            setShareButtonState(share == null || !"0".equals(share));
        }
    }
}
