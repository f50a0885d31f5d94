/*
 * Holds shared default strings, wraps a serializer under a name, and hit-tests a point against a
 * card mapped to screen space.
 */
package app.mindmap.ui

import app.resources.Card
import kotlinx.serialization.KSerializer
import r9.p0
import r9.q0_2

object MindHelpers {
    var defaultText = ""
    var defaultLabel = ""

    fun <T> newNamedSerializer(name: String, primitiveSerializer: KSerializer<T>): p0 {
        return p0(name, q0_2(primitiveSerializer))
    }

    /**
     * Each edge is scaled, then the offset is subtracted: scaleX 2, offsetX 10 and left 5 give 0;
     * the point is then tested against the mapped edges.
     */
    fun isPointInCard(x: Float, y: Float, mind: Mind, card: Card): Boolean {
        val rect = card.boundsRect()
        val left = mind.transformation().let { it.scaleX * rect.left - it.offsetX }
        val top = mind.transformation().let { it.scaleY * rect.top - it.offsetY }
        val right = mind.transformation().let { it.scaleX * rect.right - it.offsetX }
        val bottom = mind.transformation().let { it.scaleY * rect.bottom - it.offsetY }
        rect.set(left, top, right, bottom)
        return rect.contains(x, y)
    }
}
