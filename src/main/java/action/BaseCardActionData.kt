/*
 * Pairs a page with a list of cards for card actions.
 */
package action

import app.mindmap.ui.Page
import app.resources.Card

data class BaseCardActionData(
    val page: Page,
    val cards: ArrayList<Card>
)
