package com.dalneren.utils.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs [block] on a background thread [intervalMillis] (or the delay given to [start]) after
 * [start]. A start while a run is already waiting keeps that run (stop first to put it off again);
 * [stop] drops the waiting run.
 * With [repeat] the block runs again every [intervalMillis] until stopped.
 */
class Worker(
    val intervalMillis: Long,
    val repeat: Boolean = false,
    val block: () -> Any?,
) {
    private var job: ScheduledFuture<*>? = null

    /** The form that names a thread class: each run starts a new thread of it. */
    constructor(delay: Long, platformImpl: kotlin.reflect.KFunction0<com.dalneren.utils.Thread>) : this(delay, false, { platformImpl().start() })

    @Synchronized
    @JvmOverloads
    fun start(delay: Long? = null) {
        // Once a one-shot run has happened, its future is done, so start schedules again.
        if (hasJob()) return
        val first = delay ?: intervalMillis
        job = if (repeat) {
            // Fixed delay: each run starts intervalMillis after the previous one ends, so a slow
            // block never overlaps itself.
            scheduler.scheduleWithFixedDelay(::run, first, intervalMillis, TimeUnit.MILLISECONDS)
        } else {
            scheduler.schedule(::run, first, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    fun stop() {
        // false: a run already in progress finishes; only later runs are dropped.
        job?.cancel(false)
        job = null
    }

    /** True while a run waits for its time (or, with repeat, until stopped). */
    @Synchronized
    fun hasJob(): Boolean = job?.isDone == false

    /**
     * Catching keeps a repeating job alive; an exception escaping a scheduled task stops all its
     * further runs.
     */
    private fun run() {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Two threads are shared by every Worker, so further due runs wait for a free one. They
         * are daemon threads, so they never keep the process alive.
         */
        private val scheduler = Executors.newScheduledThreadPool(2) { r ->
            Thread(r, "Worker").apply { isDaemon = true }
        }
    }
}
