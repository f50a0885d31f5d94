/*
 * Acts as a draw lambda that fills a circle of the given color and radius, centered on the left
 * edge halfway down the drawing area.
 */
package app.ui.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

internal class CircleDrawer(private val color: Color, private val radius: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val centerY = scope.drawContext.size.height / 2
        scope.drawCircle(color, radius, center = Offset(0f, centerY), style = Fill)
    }
}
