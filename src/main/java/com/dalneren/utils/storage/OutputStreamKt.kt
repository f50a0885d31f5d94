/*
 * Finalizing an OutputStream closes it, which writes out any still-buffered bytes first.
 */
package com.dalneren.utils.storage

actual fun OutputStream.finalize() {
    close()
}
