/*
 * Connects the theme page's web view to its loading container: when the base client reports a
 * finished page, the container, if present, switches to its success view.
 */
package com.albetix.migrate.activity.theme

import com.albetix.migrate.view.LoadingLayout
import com.albetix.migrate.webview.HnbWebView
import com.albetix.migrate.webview.HnbWebViewClient

/**
 * 主题页的webviewClient，页面加载完成后显示内容视图
 *
 */

class AtThemeWebClient constructor(private val theme:AtTheme,view: HnbWebView) : HnbWebViewClient(theme,false,view,null){
    override fun onLoadPageFinished() {
        val containerView: LoadingLayout? = theme.containerView
        containerView?.showSuccessView()
    }
}
