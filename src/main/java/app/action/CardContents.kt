package app.action

import app.element.Content
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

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
