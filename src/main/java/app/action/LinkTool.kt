package app.action

import action.CardAction
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.resources.Card
import app.resources.CardLink
import app.resources.CardLinkLineStyle
import com.dalneren.utils.MotionEvent

/**
 * The "link" tool: a tap on a card picks it, a tap on another card then joins the two with a link
 * line drawn with the tool's defaults (which the link toolbar shows while no link is selected) in
 * the map's default link colour (Mind.config.defaultLink, which the toolbar's picker sets), recorded
 * for undo; the new line becomes the selected one, which the link toolbar then shows and changes.
 */
class LinkTool : CardAction() {

    override val name: String get() = "link"

    var defaultBoundPosition = false
    var defaultHasArrow = false
    var defaultStyle: CardLinkLineStyle? = CardLinkLineStyle.curve
    var defaultDirection = false
    var defaultCard: CardLink? = null

    /** The card picked by the first tap, waiting for the second. */
    var startCard: Card? = null

    /** The link line picked on the map (a lasso of the selection tool crossed it); null when none. */
    var selectedLink: CardLink? = null

    fun select(link: CardLink) {
        selectedLink = link
    }

    override fun onTap(mind: Mind, event: MotionEvent): Boolean {
        val card = mind.cardAt(event)
        if (card == null) {
            // a tap on the empty board drops the picked card
            startCard = null
            return false
        }
        val start = startCard
        // A second tap on the picked card keeps it picked, so a card is never linked to itself.
        if (start == null || start === card) {
            startCard = card
            mind.selectCard(card)
            return true
        }
        // The pick is cleared before the link is built, so the next tap starts a new pair.
        startCard = null
        val link = CardLink()
        link.generateId()
        link.master = start.cardId
        link.slave = card.cardId
        link.hasArrow = defaultHasArrow
        link.boundPosition = defaultBoundPosition
        // A null default leaves the new link's own style in place.
        defaultStyle?.let { link.style = it }
        link.color = mind.config.defaultLink.color
        val action = AddLinkLineAction()
        action.actionData = AddLinkActionData(link)
        // The link is first recorded as an undoable action. Only then is the map given it and the
        // listeners told the layout changed.
        mind.execute(action)
        mind.map.o(link)
        MindListenerHub.onLayoutChanged(mind, link)
        mind.refresh()
        return true
    }
}
