package app.cardstyle

import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardLayout

/** Whether [page] lacks this card: the search hit was stored for a card since moved off the page. */
internal fun Card.isOutside(page: MapPage): Boolean = page.findCard(cardId) == null

/** The card as the search window moves it onto the page shown (see [SearchHitHolder.moveTo]). */
internal val Card.holder: SearchHitHolder get() = SearchHitHolder(this)

/** Puts a search hit's card on a page, under the page's root card, and draws the map again. */
internal class SearchHitHolder(private val card: Card) {
    // The card keeps its own direction and is placed under the page's root card. The move and the
    // redraw happen in one call.
    fun moveTo(mind: Mind, page: MapPage) =
        CardLayout.mover.moveCardAndRedraw(mind, page, card, page.rootCard, direction = card.direction)
}
