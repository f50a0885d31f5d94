package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Run the given block after an optional blocking sleep.
 */
suspend fun CoroutineScope.runInRoutine(delayMs: Long = 0L, function: () -> Unit) {
    // Utils.sleep is not the coroutine delay, so this wait does not go through coroutine
    // suspension.
    if (delayMs > 0) {
        Utils.sleep(delayMs)
    }
    function()
}
