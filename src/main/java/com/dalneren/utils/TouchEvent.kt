package com.dalneren.utils

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

class TouchEvent {

    var type = PointerEventType.Unknown
    var pointerType = PointerType.Unknown
    /**
     * Alias for type, so callers can read the event kind under a different name; both always hold
     * the same value.
     */
    val actionMasked get() = type


    /**
     * Pressure applied to the screen.
     */
    var pressure = 0f
    /**
     * The pointer ID.
     */
    var id: PointerId = PointerId(0)
    /**
     * The pressed state of the pointer.
     */
    var pressed = false
    /**
     * The pressed state of the pointer before this event.
     */
    var previousPressed = false
    /**
     * Horizontal position of the event, in pixels.
     */
    var x = 0f
    /**
     * Vertical position of the event, in pixels.
     */
    var y = 0f
    /**
     * Time of the initial down event.
     */
    var downTime = 0L
    /**
     * The position of the event as `PointF(x,y)`.
     */
    val position get() = PointF(x, y)
    /**
     * Time of this event.
     */
    var eventTime = 0L

    /**
     * The touch point size.
     */
    var size = 0.5f

    var pointerCount = 0


    fun samePointWidth(event: TouchEvent,
                       maxDistance: Float? = null  // [px]
    ): Boolean {
        // Compares this event's position with the other event's, so the result is symmetric in the
        // two events.
        val dist = Utils.pointDistance(event.x, event.y, x, y)
        // With no maxDistance given, the threshold is 8 dp converted to pixels, so the match
        // scales with screen density rather than being a fixed pixel count.
        return dist < (maxDistance ?: Utils.dpiTopixel(ComposeContext.compose, 8f))
    }

}

/**
 * Only Press counts as down and only Release as up; Move, Enter, Exit and Unknown are neither.
 */
val PointerEventType.isDown: Boolean get() = this == PointerEventType.Press
val PointerEventType.isUp get() = this == PointerEventType.Release
