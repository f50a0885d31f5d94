package app.element

import kotlinx.serialization.Serializable

/**
 * The style of a [ShapeContent], written as JSON with the shape: stroke colour, width and
 * opacity, fill colour and opacity, arrow heads, dotted or closed outline, square caps, lock.
 */
@Serializable
class ShapeInfo {
    var color: Int = -16777216
    var strokeColor: Int = -16777216
    var strokeWidth: Float = 3f
    var alpha: Float = 1f
    var strokeAlpha: Float = 1f
    var opacity: Float = 1f
    /**
     * Fill colour and fill alpha both start at 0, so a new shape has no visible fill.
     */
    var fillColor: Int = 0
    var fillAlpha: Float = 0f
    /** 0 none, 1 an arrow head at the end, 2 at both ends. */
    var arrow: Int = 0
    var dotted: Boolean = false
    var closePath: Boolean = true
    var square: Boolean = false
    var buttCap: Boolean = false
    var darken: Boolean = false
    var lock: Boolean = false
}
