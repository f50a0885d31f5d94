/*
 * Queues lambdas for one worker loop that runs them one at a time, oldest first. addTask appends
 * under a mutex and then releases a semaphore permit. run waits for a permit, removes the head of
 * the queue under the same mutex, and invokes it after unlocking. The loop starts only through
 * Thread.start() and never exits.
 */
package com.dalneren.utils

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

class ThreadPool : Thread() {

    /**
     * Created with all 200 permits already acquired, so the worker's first acquire blocks until
     * addTask releases one.
     */
    val sThreadSemphore = Semaphore(200, 200)
    val consumer = mutableListOf<() -> Unit>()
    val mutex = Mutex(false)

    fun addTask(task: () -> Unit) {
        runBlocking {
            mutex.lock()
        }
        consumer.add(task)
        runBlocking {
            mutex.unlock()
        }
        // Releases only while fewer than 200 permits are free, because releasing more often than
        // permits were acquired throws IllegalStateException.
        if (sThreadSemphore.availablePermits < 200) {
            sThreadSemphore.release()
        }
    }

    override fun run() {
        while (true) {
            try {
                runBlocking {
                    sThreadSemphore.acquire()
                }
                // A permit that finds the queue empty just loops back to wait for the next one.
                if (!consumer.isEmpty()) {
                    runBlocking {
                        mutex.lock()
                    }
                    var task: (() -> Unit)? = null
                    try {
                        val item = consumer.firstOrNull()
                        item?.let { itItem ->
                            consumer.removeAt(0)
                            // The task runs after the mutex is released, so it may call addTask.
                            task = itItem
                        }
                    } finally {
                        runBlocking {
                            mutex.unlock()
                        }
                    }
                    task?.invoke()
                }
            } catch (e: Exception) {
                // An exception thrown by a task is logged here, and the loop carries on with the
                // next permit.
                XLog.error("Thread error")
                XLog.errorCurrent(e)
            }
        }
    }
}
