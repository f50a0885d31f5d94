/*
 * Wraps a java.util.concurrent.Semaphore with the given permit count: acquire blocks until a
 * permit is free, while tryAcquire returns false at once.
 */
package com.dalneren.utils

import java.util.concurrent.Semaphore

class _Semaphore(permit: Int) {
    private val sem = Semaphore(permit)
    fun acquire() {
        sem.acquire()
    }

    fun tryAcquire(): Boolean {
        return sem.tryAcquire()
    }

    fun availablePermits(): Int {
        return sem.availablePermits()
    }

    fun release() {
        sem.release()
    }
}
