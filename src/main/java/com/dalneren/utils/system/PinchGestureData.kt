/*
 * Android actual for pinch data: plain mutable fields that all start at zero.
 */
package com.dalneren.utils.system

actual class PinchGestureData {
    actual var state: Int = 0
    actual var scale: Float = 0f
    actual var locationX: Float = 0f
    actual var locationY: Float = 0f
    actual var numberOfTouch: Int = 0
}
