/*
 * Link, card and page that a create-link-card action works on.
 */
package app.action

import app.mindmap.ui.Page
import app.resources.Card
import app.resources.CardLink

data class CreateLinkCardActionData(
    val link: CardLink,
    val card: Card,
    val page: Page
)
