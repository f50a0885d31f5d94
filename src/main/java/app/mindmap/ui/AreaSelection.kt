package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.drawRect
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.view.defaultUITheme

/**
 * The area drawn with the selection tool, in page coordinates, and the cards inside it. While
 * it is moved (or a tool other than select is on) the renderer draws its outline on the screen.
 */
class AreaSelection {
    private val area = Rect()

    private val cards = ArrayList<Card>()

    val options = Options()

    var moving = false

    fun area(): Rect = area

    fun cards(): List<Card> = cards

    /**
     * Active exactly while the area is non-empty, so emptying the area ends the selection.
     */
    fun isActive(): Boolean = !area.isEmpty()

    fun isMoving(): Boolean = moving

    fun draw(canvas: Canvas, t: Transformation) {
        val paint = Paint()
        paint.style = PaintingStyle.Stroke
        paint.color = defaultUITheme.primaryColor
        // Page to screen per edge, as in ArrowRouter.insertPoint: left 10 at scale 2 with offset 5
        // draws at 15.
        val r = Rect(
            area.left * t.scaleX - t.offsetX,
            area.top * t.scaleY - t.offsetY,
            area.right * t.scaleX - t.offsetX,
            area.bottom * t.scaleY - t.offsetY,
        )
        canvas.drawRect(r, paint)
    }

    class Options {
        /** Whether the selection may be moved. */
        var enabled = false
    }
}
