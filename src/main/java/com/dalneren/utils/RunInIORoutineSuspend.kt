package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

 /**
 * Run the given block after an optional delay.
 *
 */
suspend fun CoroutineScope.runInIORoutineSuspend(delayMs: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
    // A zero or negative delay skips the wait and runs the block at once.
    if (delayMs > 0) {
        delay(delayMs)
    }
    function()
}
