package com.dalneren.utils.system

/**
 * On Android, the listener is accepted but neither stored nor called.
 */
actual fun addPinchGestureListener(listener: (PinchGestureData) -> Unit) {

}
