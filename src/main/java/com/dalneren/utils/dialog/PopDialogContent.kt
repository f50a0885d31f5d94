/*
 * Renders the pop dialog as a full-screen box that centers popDialog(). A key listener is added on
 * first composition and removed on disposal. It hides the dialog when the back key is released, if
 * dismissByBackKey is set. Tapping the box hides the dialog when dismissOutside is set. Leaving
 * composition also calls the config's dismiss callback.
 */
package com.dalneren.utils.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.isBack
import com.dalneren.utils.system.isUp

@Composable
fun AnimatedVisibilityScope.popDialogContent() {


    // Remembered so that the same listener instance is both added and later removed.
    val state = remember {
        mutableStateOf(KeyEventManager.createListener {
            if (it.isBack && globalPopDialogConfig.dismissByBackKey) {
                if (it.isUp) {
                    composeShowPopDialog.value = false
                }

                // Back is consumed on both press and release, so only the release hides the
                // dialog, but the press is not passed on.
                return@createListener true
            }

            return@createListener false
        })
    }

    LaunchedEffect(Unit) {
        KeyEventManager.addListener(state.value)
    }

    DisposableEffect(Unit) {
        onDispose {
            KeyEventManager.removeListener(state.value)
            // Runs whenever the content leaves composition, whatever caused the dialog to hide.
            globalPopDialogConfig.dismiss?.invoke()
        }
    }

    Box(
        modifier = Modifier.noRippleClickable {
            if (globalPopDialogConfig.dismissOutside) {
                composeShowPopDialog.value = false
            }
        }.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        popDialog()
    }
}
