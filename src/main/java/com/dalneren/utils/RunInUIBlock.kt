/*
 * Runs the block on Dispatchers.Main and suspends the caller until it finishes.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.runInUIBlock(function: () -> Unit) {
    withContext(Dispatchers.Main) {
        function()
    }
}
