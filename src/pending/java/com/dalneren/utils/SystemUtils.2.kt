package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * Updated on every IME inset change; stays 0 until the first one.
 */
var defaultImeHeight = 0f

internal fun initDefaultWindowInsets() {
    SystemUtils.addWindowInsetsListener(object : WindowInsetsListener {
        override fun onInsetsChanged(type: InsetsType, rect: Rect) {
            if (type == InsetsType.ime) {
                defaultImeHeight = rect.height
            }
        }
    })
}

@Composable
fun rememberWinowInsetsState(): WindowInsetsState {
    val windowInsetsState = remember { mutableStateOf(WindowInsetsState()) }
    val scope = rememberCoroutineScope()
    val listener = object : WindowInsetsListener {
        override fun onInsetsChanged(type: InsetsType, rect: Rect) {
            if (type == InsetsType.ime) {
                scope.launch {
                    // ignore implausible heights
                    if (rect.height < 20000f && rect.height >= 0) {
                        // The update runs in a coroutine on the composition's scope, not directly
                        // inside the listener callback.
                        windowInsetsState.value.setImeHeight(rect.height)
                    }
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        SystemUtils.addWindowInsetsListener(listener)
    }
    DisposableEffect(Unit) {
        onDispose {
            // Removal must use the same listener object that was added, or it would keep firing
            // after the composable leaves.
            SystemUtils.removeWindowInsetsListener(listener)
        }
    }
    return windowInsetsState.value
}
