package app.mindmap.ui

import app.resources.Card
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of a card's cardInfo.json: the card itself, whose text is kept in info.
 */
@Serializable
@SerialName("com.dalneren.mind.core.CardInfoFile")
class CardInfoFile(
    var card: Card? = null,
    var info: SimpleCardViewData = SimpleCardViewData(),
)
