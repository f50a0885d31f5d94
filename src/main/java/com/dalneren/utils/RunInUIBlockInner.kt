/*
 * Calls the block directly on the current thread, with no dispatcher switch.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runInUIBlockInner(function: () -> Unit) {
    function()
}
