/*
 * Android actual implementations of shared resource helpers, each passing straight to a Compose
 * Multiplatform resource function; the composable ones must be called during composition, while
 * the suspend lookup runs from a coroutine.
 */
package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Picks a vector, SVG or bitmap painter from the resolved file's extension
@Composable
actual fun DrawableResource.mpainter(): Painter {
    return painterResource(this)
}

@Composable
actual fun StringResource.stringOrNull(): String? {
    // stringResource returns a non-null String, so this function never actually yields null.
    val string = stringResource(this)
    return string
}


actual suspend fun StringResource.stringSuspendOrNull(): String? {
    return getString(this)
}
