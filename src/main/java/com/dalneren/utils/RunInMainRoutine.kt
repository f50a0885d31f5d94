package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

 /**
 * Run the given block after an optional delay, logging any exception it throws.
 */
suspend fun CoroutineScope.runInMainRoutine(delayMs: Long = 0L, function: () -> Unit) {
    if (delayMs > 0) {
        delay(delayMs)
    }
    // Only Exception is caught, so Errors still propagate. A CancellationException thrown by the
    // block is also caught and logged here.
    try {
        function()
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}
