/*
 * Runs the suspending block on Dispatchers.Main, and the caller resumes once it completes.
 */
package com.dalneren.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.runInUIBlockSuspend(function: suspend () -> Unit) {
    withContext(Dispatchers.Main) {
        function()
    }
}
