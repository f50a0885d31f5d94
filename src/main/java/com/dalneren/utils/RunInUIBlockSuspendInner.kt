/*
 * Calls the suspending block in place, without changing dispatcher or context.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runInUIBlockSuspendInner(function: suspend () -> Unit) {
    function()
}
