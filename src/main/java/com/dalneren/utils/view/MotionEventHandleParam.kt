/*
 * Mutable holder for the last pointer event type, the pointer type at down and a pen-key flag.
 */
package com.dalneren.utils.view

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType

class MotionEventHandleParam {
    var lastEventType = PointerEventType.Unknown
    var downType = PointerType.Unknown
    var penKey = false
}
