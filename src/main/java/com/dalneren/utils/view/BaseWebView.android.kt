@file:JvmName("BaseWebView_androidKt")

package com.dalneren.utils.view

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The page at [url] in a platform web view (WebviewInfoContent, the web dialog's content): the
 * [navigator] is handed the view's back/forward/reload, and the title and load callbacks are told
 * of the page's title, start and end. With [javaScriptEnabled] the page's scripts run.
 */
@Composable
fun BaseWebView(
    url: String,
    modifier: Modifier = Modifier,
    navigator: BaseWebViewNavigator,
    javaScriptEnabled: Boolean = false,
    onTitleChange: (String) -> Unit = {},
    onLoadStart: () -> Unit = {},
    onLoadFinish: () -> Unit = {},
) {
    // Everything is set up in factory, which runs once per view, so later values of url,
    // javaScriptEnabled or the callbacks are not applied to this view.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = javaScriptEnabled
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = onLoadStart()
                    override fun onPageFinished(view: WebView, url: String?) = onLoadFinish()
                }
                webChromeClient = object : WebChromeClient() {
                    // A null title reaches the callback as an empty string.
                    override fun onReceivedTitle(view: WebView, title: String?) = onTitleChange(title ?: "")
                }
                navigator.goBack = { goBack() }
                navigator.goForward = { goForward() }
                // reload loads the URL it is given, which need not be the current page.
                navigator.reload = { loadUrl(it) }
                navigator.canGoBack = { canGoBack() }
                navigator.canGoForward = { canGoForward() }
                // Loading comes last, after both clients are set, so the first page's start,
                // finish and title reach the callbacks.
                loadUrl(url)
            }
        },
        modifier = modifier,
    )
}
