/*
 * Keeps the list of card styles as JSON on disk and shares one instance app-wide through default.
 * That instance is built lazily by loadCardStyleConfig. save hands the write to a Worker, whose
 * block encodes this object and writes it to stylesPath.
 */
package app.mindmap.ui

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

////////////////////////////////////////////////////////////////////
// Card Style Config
////////////////////////////////////////////////////////////////////

@Serializable
@SerialName("com.dalneren.mind.core.CardStyleOject")
class CardStyleConfig() {
    companion object {
        /**
         * Lazy, so the styles file is read on first access to default, not at class load.
         */
        private val instance: CardStyleConfig by lazy { loadCardStyleConfig() }
        val default: CardStyleConfig
            get() = instance
        val stylesPath: String get() = "${File.currentRooPath()}/mind/config/styles.json"
    }

    var styles: MutableList<CardStyle> = mutableListOf()

    /**
     * Transient keeps the worker out of the JSON that saveToFile writes.
     */
    @Transient
    private val worker = Worker(1000, block = { saveToFile() })

    fun saveToFile() {
        // Encodes the whole object, so every entry in styles is written on each save.
        val s = Utils.encodeJsonFormat.encodeToString(serializer(), this)
        XLog.dbg("save card style: ${styles.size}")
        Utils.writeToFile(stylesPath, s)
    }

    // Restarts the worker that writes the styles to disk
    fun save() {
        worker.stop(); worker.start()
    }
}
