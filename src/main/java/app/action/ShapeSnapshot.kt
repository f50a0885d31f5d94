/*
 * Captures a shape's point lists with its card so a vertex drag can be undone or redone.
 */
package app.action

import app.element.ShapeContent
import app.resources.Card
import com.dalneren.utils.PointF

class ShapeSnapshot(
    val shape: ShapeContent,
    val points: ArrayList<PointF>,
    extraPoints: ArrayList<PointF>?,
    val card: Card
) {
    val extraPoints: List<PointF>? = extraPoints
}
