package app.render

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The flags that keep renders apart: each gate is set while one side works (rendering, drawing
 * the screen) and is tested and set in one step by the other.
 */
object RenderGates {
    /**
     * Each call gives a new gate, clear at first. Sides share a gate only by holding the same one.
     */
    @JvmStatic
    fun create(): RenderGate = RenderGate()
}

/** Whether the side that holds this gate is working (a render is running). */
fun AtomicBoolean.isBusy(): Boolean = get()
