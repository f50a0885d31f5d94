/*
 * Stores the content list to put back on a card, along with its page.
 */
package action

import app.element.Content
import app.mindmap.ui.Page
import app.resources.Card

data class ReplaceContentActionData(
    val contents: List<Content>,
    val card: Card,
    val page: Page
)
