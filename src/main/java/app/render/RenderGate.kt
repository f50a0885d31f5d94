package app.render

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A gate from [RenderGates.create]: a flag that one side tests and sets in one step, so work
 * behind it runs at most once while the gate stays set.
 */
class RenderGate : AtomicBoolean() {
    /** Sets the gate to [update] when it is [expect]; true when this call did so. */
    fun isOpen(expect: Boolean, update: Boolean): Boolean = compareAndSet(expect, update)

    // ItemsRepository's loaded gate: set once the items file has been read
    fun isDone(): Boolean = get()
    /**
     * Writes without testing. Only isOpen tests and sets in one step.
     */
    fun complete(value: Boolean) = set(value)
}
