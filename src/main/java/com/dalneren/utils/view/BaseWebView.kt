package com.dalneren.utils.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberBaseWebViewNavigator(): BaseWebViewNavigator {
    // The navigator is remembered, so the same instance survives recomposition.
    return remember { BaseWebViewNavigator() }
}
