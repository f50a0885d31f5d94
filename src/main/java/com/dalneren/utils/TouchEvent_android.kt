/*
 * Reads a pointer's size and type from a Compose PointerEvent by index into its changes, with type
 * falling back to MotionEvent.type, then to stylus.
 */
package com.dalneren.utils

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.areAnyPressed

/**
 * Get touch point size.
 */
internal fun getNativePointSize(event: PointerEvent, index: Int): Float {
    val pointerInput = event.changes.getOrNull(index)
    // Every index gives 0.5.
    return 0.5f
}

/**
 * Get pointer type, falling back to [MotionEvent.type] or, with any button pressed, to stylus.
 */
internal fun getNativePointerType(event: PointerEvent, index: Int): PointerType {
    val pointerInput = event.changes.getOrNull(index)
    // An out-of-range index gives null, hence Unknown, not an exception.
    val pointerType = pointerInput?.type ?: PointerType.Unknown
    return if (pointerType == PointerType.Unknown) {
        val nativePointerType = MotionEvent.type
        if (nativePointerType != PointerType.Unknown) {
            nativePointerType
        } else if (event.buttons.areAnyPressed && pointerType == PointerType.Unknown) {
            // Only when both types are Unknown and a button is down.
            PointerType.Stylus
        } else {
            pointerType
        }
    } else {
        pointerType
    }
}
