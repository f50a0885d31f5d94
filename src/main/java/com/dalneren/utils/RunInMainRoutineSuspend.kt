package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

 /**
 * Run the given suspending block after an optional delay, logging any exception it throws.
 *
 */
suspend fun CoroutineScope.runInMainRoutineSuspend(delayMs: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
    if (delayMs > 0) {
        delay(delayMs)
    }
    // A cancellation raised inside the suspending block, including one from a delay in it, is an
    // Exception and is logged here instead of propagating.
    try {
        function()
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
