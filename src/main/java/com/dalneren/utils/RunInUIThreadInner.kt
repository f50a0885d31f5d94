/*
 * Calls the block synchronously in the caller's context, with no dispatcher switch.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runInUIThreadInner(function: () -> Unit) {
    function()
}
