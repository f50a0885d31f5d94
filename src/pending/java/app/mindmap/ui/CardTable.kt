package app.mindmap.ui

import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.CardTable")
class CardTable(
    var version: Int = 0,
    var cards: List<StrokePoint> = mutableListOf()
) {
    companion object {
        fun cardsFilePath() : String {
            // Resolved on every call, so it follows changes to the current root path.
            return File.currentRooPath() + "/mind" + "/cards.json"
        }
    }
}
