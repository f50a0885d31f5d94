/*
 * Turns a tap on a card's collapse toggle into an undoable change of that card's shrink flags.
 * handleClick walks the current map's card maps in order, and the root card's text model hit-tests
 * the toggle. On a hit, the card's flags are flipped and the before and after values go into a
 * ShrinkAction. The action is recorded for undo, the root's cached rectangles are emptied, a
 * selection inside the toggled card is dropped, and layout is invalidated before a redraw.
 */
package app.mindmap.ui

import action.ShrinkAction
import action.ShrinkActionData
import app.layout.ArrowRouter
import app.layout.Direction
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList

class MindClickHelper {

    internal companion object ShrinkClickHandler {
        /**
         * The one ArrowRouter held by the companion; arrowRouter below returns this same instance.
         */
        val mutex = ArrowRouter()
        val cache = mutableMapOf<Any, Any?>()
        var suppressed: Boolean = false

        fun handleClick(
            mind: Mind,
            event: MotionEvent
        ): Boolean {
            mind.currentMap()?.maps?.safeList()?.forEach { cardMap ->

                val textModel = cardMap.card.textModel
                val rootCard = textModel.card
                // The root card's direction picks which toggle side the text model tests for
                // non-horizontal roots.
                val shrinkDirection = textModel.resolveShrinkDirection(rootCard.direction)

                // Kept outside the try block so an action built before a failure is still applied
                var shrinkAction: ShrinkAction? = null
                try {
                    if (rootCard.direction != Direction.Horizontal) {
                        val card = textModel.hitShrinkCard(mind, event, shrinkDirection)
                        shrinkAction = card?.let {
                            // Both flags are read before any change so that undo restores exactly
                            // the prior pair.
                            val before = it.shrink
                            val before2 = it.shrink2
                            // shrink becomes the negation of shouldDrawLink() and shrink2 copies
                            // it, so both flags agree; for example, a false shouldDrawLink() sets
                            // both to true.
                            it.shrink = !it.shouldDrawLink()
                            it.shrink2 = it.shrink

                            ShrinkAction().also {
                                it.undoData = ShrinkActionData(card, before, before2)
                                it.redoData = ShrinkActionData(card, card.shrink, card.shrink2)
                            }
                        }
                        // handleShrinkClick is still asked after a hit, and a true result returns
                        // at once.
                        if (textModel.handleShrinkClick(mind, event, shrinkDirection)) return true
                    } else {
                        // Horizontal roots have a toggle on each side: a hit on the Right side
                        // flips only shrink, and otherwise a hit on the Left side flips only
                        // shrink2.
                        val cardL = textModel.hitShrinkCard(mind, event, Direction.Right)

                        shrinkAction = cardL?.let {
                            val undo = ShrinkActionData(cardL, it.shrink, it.shrink2)
                            cardL.shrink = !cardL.shrink

                            ShrinkAction().also {
                                it.undoData = undo
                                it.redoData = ShrinkActionData(cardL, cardL.shrink, cardL.shrink2)
                            }
                        } ?: kotlin.run {
                            val cardR = textModel.hitShrinkCard(mind, event, Direction.Left)
                            cardR?.let {
                                val undo = ShrinkActionData(cardR, cardR.shrink, cardR.shrink2)
                                cardR.shrink2 = !cardR.shrink2

                                ShrinkAction().also {
                                    it.undoData = undo
                                    it.redoData = ShrinkActionData(cardR, cardR.shrink, cardR.shrink2)
                                }
                            }
                                ?: textModel.handleShrinkClick(mind, event, shrinkDirection).takeIf { it }
                                    ?.let { return true }
                        }
                    }
                } catch (e: Exception) {
                    // The exception is logged and not rethrown, so an action built before the
                    // failure is still recorded below.
                    XLog.errorCurrent(e)
                }

                if (shrinkAction != null) {
                    mind.undoManager.record(shrinkAction)

                    val card = shrinkAction.undoData?.card
                    if (card != null) {
                        val benchmark = card.textModel

                        rootCard.textModel.bounds.setEmpty()
                        rootCard.contentRect.setEmpty()
                        rootCard.labelRect.setEmpty()
                        rootCard.outlineRect.setEmpty()

                        val selected = mind.selectedCard()
                        // A selection lying inside the toggled card is cleared.
                        if (selected != null && ChatMessage.isInside(selected, card)) {
                            mind.selectCard(null)
                        }
                        XLog.d("click shrink2: ${benchmark.text}")
                    }
                    mind.renderer.layout.invalidate()

                    mind.redraw(true)
                }

                // The first card map that produced an action ends the loop, and later maps are not
                // checked.
                if (shrinkAction != null) return true
            }

            return false
        }

        // The router that draws the arrow to a drop target
        val arrowRouter: ArrowRouter get() = mutex
    }
}
