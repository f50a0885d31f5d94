package action

import app.layout.Direction
import app.resources.Card
import app.resources.SummaryMaster
import app.resources.SummarySlave
import com.dalneren.utils.misc.safeList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable snapshot of a card's placement, holding parent, index, coordinates and direction.
 * When not given, the summary lists default to the card's own summarySlave and summaryMaster,
 * passed through safeList at construction.
 */
@Serializable
@SerialName("com.dalneren.mind.action.MoveCardActionData")
data class MoveCardActionData(
        val card: Card,
        val parent: Card?,
        val cardIndex: Int?,
        val x: Float,
        val y: Float,
        val direction: Direction,
        val detach: Boolean = false,
        val summarySlave: List<SummarySlave> = safeList(card.summarySlave),
        val summaryMaster: List<SummaryMaster> =
            safeList(card.summaryMaster)
)
