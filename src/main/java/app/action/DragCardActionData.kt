/*
 * Serializable record of a card drag: the card, its optional parent and index, a position, a
 * direction, and a detach flag that defaults to false.
 */
package app.action

import app.layout.Direction
import app.resources.Card
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.action.motion.DragCardActionData")
data class DragCardActionData(
    val card: Card,
    val parent: Card?,
    val cardIndex: Int?,
    val x: Float,
    val y: Float,
    val direction: Direction,
    val detach: Boolean = false
)
