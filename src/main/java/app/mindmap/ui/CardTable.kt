@file:UseSerializers(StrokePointSerializer::class)

package app.mindmap.ui

import app.pen.StrokePoint
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseSerializers

@Serializable
@SerialName("com.dalneren.mind.core.CardTable")
class CardTable(
    @JvmField var version: Int = 0,
    @JvmField var cards: List<StrokePoint> = mutableListOf()
) {
    companion object {
        fun cardsFilePath() : String {
            // Resolved on every call, so it follows changes to the current root path.
            return File.currentRooPath() + "/mind" + "/cards.json"
        }
    }

    /** Set when the cards changed since [writeClearDirtyToAsset] last wrote them. */
    @Transient
    var dirty: Boolean = false

    /** Writes the table to [cardsFilePath] when it is dirty, and clears the flag. */
    fun writeClearDirtyToAsset(folder: String) {
        if (!dirty) return
        Utils.saveToFile(cardsFilePath(), Utils.encodeJsonFormat.encodeToString(serializer(), this))
        dirty = false
    }
}
