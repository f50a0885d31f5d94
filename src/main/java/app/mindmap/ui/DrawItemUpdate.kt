package app.mindmap.ui

import action.AddContentAction
import app.element.Content
import app.pen.Pen
import app.resources.Card
import kotlin.jvm.internal.Ref

/**
 * Puts a recognized shape on the card in place of the stroke it was drawn with (run on the UI
 * thread), as an undoable content add; then redraws unless the shape is a line still being drawn.
 */
class DrawItemUpdate(
    private val content: Content,
    private val bus: EventBus,
    private val card: Card,
    private val isLine: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        val mind = bus.mind
        // The content is added through AddContentAction, so it lands on the current page as one
        // undoable step.
        AddContentAction.AddContentCreator.create(mind, mind.currentPage(), card, listOf(content))
        // Pens are started only once they sit on the card.
        if (content is Pen) content.onStart()
        // isLine is read when this runs, not when it was made: the Ref lets the detecting task
        // change it after posting the update.
        if (!isLine.element) mind.refresh(false, null)
    }
}
