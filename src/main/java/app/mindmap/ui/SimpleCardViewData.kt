/*
 * A serializable holder for one card's text, empty by default.
 */
package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.SimpleCardViewData")
class SimpleCardViewData(
    val text: String = "",
)
