package app.action

import app.element.Content
import app.mindmap.ui.MapPage
import com.dalneren.utils.pdf.Transformation

/**
 * The second card's before and after states are nullable, so an action can involve only one card.
 */
data class SelectActionData(
    val page: MapPage,
    val card1Before: SelectActionCardData,
    val card1After: SelectActionCardData,
    val contents: List<Content>,
    val transformation: Transformation,
    val card2Before: SelectActionCardData?,
    val card2After: SelectActionCardData?
)

/** The record under the name the card gestures (CardGesture) build it by. */
typealias CompoundCardAction = SelectActionData
