/*
 * Runs the suspending block after an optional Utils.sleep pause.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runInRoutineSuspendInner(delayMs: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
    // Zero or negative delays skip sleeping.
    if (delayMs > 0) {
        Utils.sleep(delayMs)
    }
    function()
}
