package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import app.element.Content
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

    fun isActive(): Boolean = !area.isEmpty()

    fun isMoving(): Boolean = moving

    fun draw(canvas: Canvas, t: Transformation) {
        val paint = Paint()
        paint.style = PaintingStyle.Stroke
        paint.color = defaultUITheme.primaryColor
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

/** The contents picked on the page; the renderer draws them on their own while they are moved. */
class ContentSelection {
    val items = ArrayList<Content>()

    /** Their bounds, in page coordinates. */
    val bounds = Rect()

    fun isActive(): Boolean = items.isNotEmpty()

    /** Picks [content] (once) and widens the bounds by it. */
    fun select(content: Content) {
        if (content in items) return
        content.selected = true
        items.add(content)
        bounds.union(content.getBounds())
    }

    /** Drops every picked content. */
    fun clear() {
        for (c in items) c.selected = false
        items.clear()
        bounds.setEmpty()
    }

    /** Ends a pick in progress after the cards it was made on changed. */
    fun resetController() = clear()

    // tools: the area selection's lock toggle (app/screen/AreaGuideAction)
    val selected: List<Content> get() = items

    /** Whether every picked content is locked. */
    fun allSelectedHaveFlag(): Boolean = items.all { it.isLocked() }
}
