/*
 * Holds nullable navigation callbacks; each stays null until some code assigns it.
 */
package com.dalneren.utils.view

class BaseWebViewNavigator() {
    var goBack: (() -> Unit)? = null
    var goForward: (() -> Unit)? = null
    var reload: ((String) -> Unit)? = null
    var canGoBack: (() -> Boolean)? = null
    var canGoForward: (() -> Boolean)? = null
}
