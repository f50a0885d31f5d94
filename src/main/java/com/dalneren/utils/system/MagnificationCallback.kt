package com.dalneren.utils.system

/**
 * Callback for platform specific magnification gesture handling.
 */
interface MagnificationCallback {
    /**
     * Called on stylus move.
     *
     * @param pressure pressure of the stylus.
     */
    fun onStylusMove(pressure: Double)

    /**
     * Called when the stylus goes down.
     */
    fun onStylusDown()

    /**
     * Called when a magnification event happens.
     *
     * @param magnificationDelta change in magnification amount since the last magnification event.
     * @param state state of the magnification gesture.
     */
    fun onMagnification(magnificationDelta: Double, state: Int)
}
