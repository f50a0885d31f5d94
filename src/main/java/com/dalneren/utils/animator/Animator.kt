package com.dalneren.utils.animator

/** Told when an [Animator] starts, ends, is cancelled or repeats. */
interface AnimatorListener {
    fun onAnimationStart(animator: Animator)

    fun onAnimationEnd(animator: Animator)

    fun onAnimationCancel(animator: Animator)

    fun onAnimationRepeat(animator: Animator)
}

/** An [AnimatorListener] that does nothing; override only the calls wanted. */
abstract class AnimatorListenerAdapter : AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}

/** An animation that can be started and cancelled, with listeners told of its course. */
abstract class Animator {
    /**
     * Protected so that subclasses fire the callbacks.
     */
    protected val listeners: MutableList<AnimatorListener> = mutableListOf()

    fun addListener(listener: AnimatorListener) {
        // Nothing is deduplicated; a listener added twice is called twice.
        listeners.add(listener)
    }

    abstract fun start()

    /** Stops the animation where it is; the listeners hear cancel, then end. */
    abstract fun cancel()
}
