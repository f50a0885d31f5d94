package app.mindmap.ui

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType

/**
 * What the pointer handler carries from one event of a gesture to the next and hands to
 * Mind.dispatchEvent with each event: the surface metrics, the pointer type seen at press, whether
 * a stylus press was seen, and the type of the last event.
 */
class ActionParam {
    /**
     * All fields start empty (null, Unknown, false) until the pointer handler sets them from an
     * event.
     */
    var metrics: ScaleMetrics? = null
    var pointerType: PointerType = PointerType.Unknown
    var stylusPressed = false
    var lastType: PointerEventType = PointerEventType.Unknown
}
