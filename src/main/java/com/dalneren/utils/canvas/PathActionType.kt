/*
 * Kinds of recorded path commands, one for each PathAction.
 */
package com.dalneren.utils.canvas

enum class PathActionType {
    moveTo, lineTo, close,
    addRect,
    addRoundRect,
    quadTo,
    curveTo,
    addCircle,
    addArc,
    addPath
}
