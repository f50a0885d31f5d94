/*
 * One card's content list on a page, kept for DeleteContentsAction.
 */
package action

import app.element.Content
import app.mindmap.ui.Page
import app.resources.Card

data class DeleteContentsData(
    val page: Page,
    val card: Card,
    val contents: List<Content>,
)
