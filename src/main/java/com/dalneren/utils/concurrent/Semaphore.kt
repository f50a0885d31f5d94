package com.dalneren.utils.concurrent

/**
 * A counting semaphore for plain (not suspending) code.
 */
class Semaphore(permits: Int) {
    private val semaphore = java.util.concurrent.Semaphore(permits)

    fun acquire() {
        semaphore.acquire()
    }

    /**
     * Returns at once: false when no permit is free, without waiting.
     */
    fun tryAcquire(): Boolean = semaphore.tryAcquire()

    fun release() {
        semaphore.release()
    }
}
