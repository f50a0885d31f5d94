package com.dalneren.utils.animator

import com.dalneren.utils.Utils
import kotlin.math.min

/** Told of each frame of a [ValueAnimator]. */
fun interface AnimatorUpdateListener {
    fun onAnimationUpdate(an: ValueAnimator)
}

/** Goes past the end by an amount set by [tension], then comes back to it. */
class OvershootInterpolator(private val tension: Float) {
    fun getInterpolation(input: Float): Float {
        val t = input - 1f
        // With tension 2: input 0.5 gives t = -0.5 and 0.25 * 0.5 + 1 = 1.125, past the end. Input
        // 0 gives 0 and input 1 gives exactly 1 for any tension.
        return t * t * ((tension + 1f) * t + tension) + 1f
    }
}

/**
 * Runs [animatedValue] (a Float) from 0 to 1 over the duration, through the interpolator, on the
 * UI thread, one frame about every 16 ms; each frame calls the update listeners.
 */
open class ValueAnimator : Animator() {
    private var duration = 300L
    private var interpolator: OvershootInterpolator? = null
    private val updateListeners: MutableList<AnimatorUpdateListener> = mutableListOf()
    private var running = false
    private var runId = 0

    var animatedValue: Any = 0f
        private set

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setInterpolator(interpolator: OvershootInterpolator) {
        this.interpolator = interpolator
    }

    fun addUpdateListener(listener: AnimatorUpdateListener) {
        updateListeners.add(listener)
    }

    override fun start() {
        // A second start while running does nothing, and the current run keeps its start time.
        if (running) return
        running = true
        // Each start takes a new id. A tick from an older run sees a different id, skips its work,
        // and its interval stops, so it never writes animatedValue after a restart.
        val id = ++runId
        val startTime = Utils.currentTime()
        // The listeners are copied first, so a listener may add or remove listeners during the
        // call.
        listeners.toList().forEach { it.onAnimationStart(this) }
        Utils.runIntervalInUI(16L, 0L, 0, function = {
            if (id != runId) return@runIntervalInUI
            val fraction =
                if (duration <= 0) 1f else min(1f, (Utils.currentTime() - startTime).toFloat() / duration)
            animatedValue = interpolator?.getInterpolation(fraction) ?: fraction
            updateListeners.toList().forEach { it.onAnimationUpdate(this) }
            if (fraction >= 1f) {
                // Running is cleared before the end listeners run, so an end listener may call
                // start again.
                running = false
                listeners.toList().forEach { it.onAnimationEnd(this) }
            }
        }, start = {}, stop = { !running || id != runId })
    }

    override fun cancel() {
        if (!running) return
        // Clearing running makes the interval's stop check end the ticks. End listeners hear of
        // both a cancel and a finished run.
        running = false
        listeners.toList().forEach { it.onAnimationCancel(this) }
        listeners.toList().forEach { it.onAnimationEnd(this) }
    }
}
