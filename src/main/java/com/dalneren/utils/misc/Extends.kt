package com.dalneren.utils.misc

/**
 * A copy of the collection to iterate over while other code (or another thread) changes it.
 */
fun <T> Collection<T>.safeList(): ArrayList<T> {
    // Retries until one copy completes without a concurrent change; it never gives up.
    while (true) {
        try {
            return ArrayList(this)
        } catch (e: ConcurrentModificationException) {
            // changed while copied: copy again
        }
    }
}

/** Whether the value has no fractional part (3.0 is shown as "3": WidthSliderEffect). */
fun Float.isEffectivelyInteger(): Boolean = this == toInt().toFloat()
