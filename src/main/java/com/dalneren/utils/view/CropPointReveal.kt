/*
 * Bumps a redraw counter, waits 1.2 seconds, then shows the points.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class CropPointReveal(
    private val magic: Long,
    private val updater: MutableState<Int>,
    private val showPointMagic: MutableState<Long>,
    private val showPoints: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        updater.value++
        delay(1200)
        // Points are shown only if the reveal token still equals this instance's magic value after
        // the delay; otherwise they stay hidden.
        if (showPointMagic.value == magic) showPoints.value = true
    }
}
