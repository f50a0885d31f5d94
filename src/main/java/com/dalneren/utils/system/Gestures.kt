package com.dalneren.utils.system

// The expected side of the pinch and magnify gesture actuals in PinchGestureData.kt,
// PinchGestureListener.kt, PinchGestureData_android.kt and SwingMagnifier_android.kt.

/** One step of a pinch: its state, scale, where it is and how many fingers make it. */
expect class PinchGestureData() {
    var state: Int
    var scale: Float
    var locationX: Float
    var locationY: Float
    var numberOfTouch: Int
}

/** Holds what a pinch is handed to, and the scale it began at. */
expect open class PinchGestureListener() {
    var listener: (PinchGestureData) -> Unit
    var beganScale: Float
}

/** Hands the platform's pinch gestures to [listener]. */
expect fun addPinchGestureListener(listener: (PinchGestureData) -> Unit)

/** Starts handing the trackpad's magnify gestures to [callback]. */
expect fun startListenerMacGesture(callback: MagnificationCallback)

/**
 * Stops what startListenerMacGesture began; each platform supplies its own actual.
 */
expect fun stopListenerMacGesture()
