package com.dalneren.utils.view

/**
 * Passes a transfer's progress (0..1) on to [target] when it moved by at least [step] percent
 * since the last value passed, and always at the end.
 */
class ProgressRelay(private val target: ((Float) -> Unit)?, private val step: Int) : (Float) -> Unit {
    private var last = -1f

    override fun invoke(progress: Float) {
        // last starts at -1, so the first value always passes. With step 5, 0.51 right after 0.48
        // is skipped.
        if (progress >= 1f || (progress - last) * 100 >= step) {
            last = progress
            target?.invoke(progress)
        }
    }
}
