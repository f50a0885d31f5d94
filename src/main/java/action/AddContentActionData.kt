/*
 * Serializable record of added content's size, offset, root position and optional root card,
 * stored under a fixed serial name.
 */
package action

import app.resources.Card
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.action.AddContentActionData")
data class AddContentActionData(
    val width: Float,
    val height: Float,
    val offsetX: Float,
    val offsetY: Float,
    val rootX: Float,
    val rootY: Float,
    val root: Card?
)
