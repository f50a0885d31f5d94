package com.dalneren.utils.view

import androidx.compose.runtime.Composable

@Composable
fun rememberBaseWebViewNavigator(): BaseWebViewNavigator {
    // A new navigator is made on every recomposition, because nothing is remembered.
    return BaseWebViewNavigator()
}
