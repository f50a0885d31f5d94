package app.action

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import app.element.Content
import app.mindmap.ui.Mind
import app.mindmap.ui.ResizeEdge
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.view.px
import d0.ViewScale
import kotlin.math.abs

/**
 * The contents (pens, shapes, images) of one card as the tools read them: the list, the card that
 * owns them, and where they start on the board.
 */
class CardContents(val card: Card) {

    val items: MutableList<Content> get() = card.textModel.contents

    /** The card's bounds on the board. */
    fun bounds(): Rect = card.bounds()

    /** The height above the contents; they are placed from the card's top. */
    fun headerHeight(): Float = 0f

    /** The board y at which the contents' own coordinates start. */
    fun top(): Float = card.y + headerHeight()

    // What the selection tool (CardView) reads on a card's contents
    val elements: MutableList<Content> get() = items

    /** The height the card's text takes. */
    val textHeight: Float get() = card.textModel.textHeight

    /** The laid-out text, or null while no text measurer is set. */
    fun textLayout(): TextLayoutResult? = card.textModel.textLayoutResult

    /**
     * This is the same value as top(), under the name the selection tool calls.
     */
    fun topOffset(): Float = top()

    /**
     * The edge of the card's summary frame under the touch, within 10dp of it on the screen; None
     * off the edges or without a frame.
     */
    fun hitResizeEdge(mind: Mind, event: MotionEvent): ResizeEdge {
        val frame = card.summaryRect()
        if (frame.isEmpty()) return ResizeEdge.None
        // The touch goes from screen to board units as (offset + screen) / scale. With offsetX
        // 100, scaleX 2 and event.x 50, x is 75.
        val t = mind.transformation()
        val x = (t.offsetX + event.x) / t.scaleX
        val y = (t.offsetY + event.y) / t.scaleY
        // The 10dp band is turned into document units, so it stays the same width on screen at any
        // zoom.
        val slop = ViewScale.toDocument(mind, Dp(10f).px)
        // The band along each edge runs a slop past the frame's corners, so a touch just outside a
        // corner still hits.
        val alongY = y >= frame.top - slop && y <= frame.bottom + slop
        val alongX = x >= frame.left - slop && x <= frame.right + slop
        // Left and right are tested before top and bottom, so at a corner the side edge wins.
        return when {
            alongY && abs(x - frame.left) <= slop -> ResizeEdge.Left
            alongY && abs(x - frame.right) <= slop -> ResizeEdge.Right
            alongX && abs(y - frame.top) <= slop -> ResizeEdge.Top
            alongX && abs(y - frame.bottom) <= slop -> ResizeEdge.Bottom
            else -> ResizeEdge.None
        }
    }
}

/** The card's contents, as the eraser names them. */
val Card.content: CardContents get() = CardContents(this)

/** The card's left edge on the board. */
val Card.left: Float get() = x

/** The card's own scroll of its contents; cards don't scroll here, so it is the identity. */
val Card.transformation: Transformation get() = Transformation()

// the getter-call forms the eraser uses on the view's transformation
fun Transformation.getOffsetX(): Float = offsetX
fun Transformation.getOffsetY(): Float = offsetY
fun Transformation.getScaleX(): Float = scaleX
fun Transformation.getScaleY(): Float = scaleY
