/*
 * Snapshot an add-stick-card action reads: the bound card, the moved contents, other cards and the
 * layout transformation.
 */
package app.action

import app.element.Content
import app.resources.Card
import com.dalneren.utils.pdf.Transformation

data class AddStickCardData(
    val boundCard: Card,
    val contents: List<Content>,
    val cards: List<Card>,
    val transformation: Transformation
)
