package com.dalneren.utils.concurrent

import java.util.concurrent.locks.ReentrantLock

/**
 * A lock for plain (not suspending) code; the thread holding it may take it again.
 */
class Mutex {
    /**
     * PublishedApi lets the public inline withLock reach this internal lock.
     */
    @PublishedApi
    internal val lock = ReentrantLock()

    val isLocked: Boolean get() = lock.isLocked

    fun lock() {
        lock.lock()
    }

    /**
     * Throws IllegalMonitorStateException when the calling thread does not hold the lock.
     */
    fun unlock() {
        lock.unlock()
    }

    inline fun <R> withLock(block: () -> R): R {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    inline fun <R> synchronized(block: () -> R): R = withLock(block)
}
