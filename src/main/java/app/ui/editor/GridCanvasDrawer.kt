/*
 * Draws a card background as a Compose draw lambda: first a rounded border, then, unless the
 * pattern is empty, dots, horizontal rules or a full grid clipped to a rounded rectangle just
 * inside that border. The border is the primary color when selected and the secondary text color
 * otherwise. The pattern spacing is a quarter of the inner width and is used on both axes.
 */
package app.ui.editor

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import app.resources.BackgroundType
import com.dalneren.utils.view.defaultUITheme
import kotlin.jvm.functions.Function1

class GridCanvasDrawer(
    private val selected: Boolean,
    private val pattern: BackgroundType
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Draw the border
        val size = drawScope.size
        // The right and bottom edges keep an 8-pixel margin, matching the 8-pixel start used for
        // the left and top edges.
        val right = size.width - 8f
        val bottom = size.height - 8f
        val radius = with(drawScope) { defaultUITheme.radius.toPx() }
        val borderColor = if (this.selected) defaultUITheme.primaryColor else defaultUITheme.secondaryTextColor
        // innerWidth is the span from the left margin to right; for example, a width of 200 gives
        // right 192 and innerWidth 184.
        val innerWidth = right - 8f
        // The stroke box starts at 6 and is 4 pixels larger than the inner box, so it sits 2
        // pixels outside the clip area on every side; with a width of 200 it spans 6 to 194
        // against a clip of 8 to 192.
        drawScope.drawRoundRect(
            color = borderColor,
            topLeft = Offset(6f, 6f),
            size = Size(
                innerWidth + 4f,
                bottom - 8f + 4f
            ),
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(2.toFloat())
        )
        // An empty pattern gets only the border.
        if (this.pattern == BackgroundType.empty) {
            return
        }
        // Build the clip path
        val clip = Path()
        clip.addRoundRect(
            RoundRect(
                8f,
                8f,
                right,
                bottom,
                CornerRadius(radius, radius)
            )
        )
        // Intersect clipping keeps every dot and line inside the rounded inner rectangle, so the
        // corners stay clear.
        drawScope.clipPath(clip, ClipOp.Intersect) {
            // Grid size
            val step: Float = innerWidth / 4f

            val color = defaultUITheme.textColor
            // The point pattern draws a 2-pixel dot at each step crossing, starting from the
            // top-left margin.
            if (pattern == BackgroundType.point) {
                // Draw points
                var y = 8f
                while (y <= bottom) {
                    var x = 8f
                    while (x <= right) {
                        drawScope.drawCircle(
                            color = color,
                            radius = 2f,
                            center = Offset(x, y)
                        )
                        x += step
                    }
                    y += step
                }
            } else {
                // Horizontal lines
                var y = 8f
                // Every pattern other than empty and point gets horizontal rules; only grid also
                // adds the vertical lines below.
                while (y <= bottom) {
                    drawScope.drawLine(
                        color = color,
                        start = Offset(8f, y),
                        end = Offset(right, y),
                        strokeWidth = 1f
                    )
                    y += step
                }

                // Vertical lines (if grid)
                if (pattern == BackgroundType.grid) {
                    var x = 8f
                    while (x <= right) {
                        drawScope.drawLine(
                            color = color,
                            start = Offset(x, 8f),
                            end = Offset(x, bottom),
                            strokeWidth = 1f
                        )
                        x += step
                    }
                }
            }
        }
    }
}
