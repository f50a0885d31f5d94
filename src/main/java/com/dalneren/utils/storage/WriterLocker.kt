/*
 * Keeps a process-wide set of paths open for writing; open reserves a path and returns false if it
 * is already held, close releases it.
 */
package com.dalneren.utils.storage

import com.dalneren.utils.concurrent.Mutex

internal class WriterLocker {

    companion object {
        private val openedPaths = mutableSetOf<String>()
        private val pathLock = Mutex()

        fun open(path: String): Boolean {
            return pathLock.synchronized {
                if (openedPaths.contains(path)) {
                    false
                } else {
                    openedPaths.add(path)
                    true
                }
            }
        }

        fun close(path: String) {
            pathLock.synchronized {
                openedPaths.remove(path)
            }
        }
    }
}
