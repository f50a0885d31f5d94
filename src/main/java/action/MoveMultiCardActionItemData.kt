/*
 * Describes one card in a multi-card move: its page, nullable parent and map, x and y, and index.
 */
package action

import app.mindmap.ui.CardMap
import app.mindmap.ui.Page
import app.resources.Card

data class MoveMultiCardActionItemData(
    val page: Page,
    val card: Card,
    val parent: Card?,
    val x: Float,
    val y: Float,
    val map: CardMap?,
    val index: Int
)
