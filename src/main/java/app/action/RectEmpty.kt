package app.action

import com.dalneren.utils.Rect

/** Rect.isEmpty() in the property form the selection gestures read it by. */
val Rect.isEmpty: Boolean get() = isEmpty()
