package com.dalneren.utils.view

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * Bumps updater so readers of it recompose, then shows the points again after 1200 ms.
 */
suspend fun cropImage2Blink(
    magic: Long,
    updater: MutableState<Int>,
    showPointMagic: MutableState<Long>,
    showPoints: MutableState<Boolean>
) {
    // The increment comes before the delay so that recomposition starts at once and is not held
    // back by the wait.
    updater.value++
    delay(1200)
    // Show the points again only if no newer request has replaced this one
    if (showPointMagic.value == magic) {
        showPoints.value = true
    }
}
