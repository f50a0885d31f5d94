package com.dalneren.utils.misc

/**
 * A copy of the collection to iterate over while other code (or another thread) changes it.
 */
fun <T> Collection<T>.safeList(): ArrayList<T> {
    while (true) {
        try {
            return ArrayList(this)
        } catch (e: ConcurrentModificationException) {
            // changed while copied: copy again
        }
    }
}
