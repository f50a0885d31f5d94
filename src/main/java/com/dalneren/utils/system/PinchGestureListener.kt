package com.dalneren.utils.system

/**
 * Android actual holding a replaceable listener that does nothing by default, and a starting scale
 * of 1.
 */
actual open class PinchGestureListener {
    actual var listener: (PinchGestureData) -> Unit = {}
    actual var beganScale: Float = 1f
}
