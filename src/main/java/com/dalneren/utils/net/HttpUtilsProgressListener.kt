/*
 * Adapts a suspending lambda to Ktor's ProgressListener, passing each report of bytes sent and the
 * nullable content length straight through.
 */
package com.dalneren.utils.net

import io.ktor.client.content.ProgressListener

internal class HttpUtilsProgressListener constructor(
    private val function: suspend (Long, Long?) -> Unit
    ) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        function(bytesSentTotal, contentLength)
    }

    // two listeners are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is HttpUtilsProgressListener && function == other.function

    /**
     * Hashes by the wrapped function so that listeners which are equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
