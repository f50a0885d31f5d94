/*
 * Keeps the app-wide card table in memory. The loader replaces it from a JSON file, and a periodic
 * worker writes its dirty entries to the "cards" asset folder.
 */
package app.mindmap.ui

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker

object CardTableStore {
    /**
     * load replaces this object as a whole; code holding the old reference does not see the
     * change.
     */
    @JvmField var table:CardTable = CardTable()
    class CardTableLoader{
        fun load(){
            val path = CardTable.cardsFilePath()
            val jsonString = Utils.readFromFile(path)
            // If the file is empty or cannot be decoded, the current table is kept and only an
            // error is logged.
            if (jsonString.isEmpty()){
                XLog.error("table path: $path is empty")
                return
            }
            val tableTmp = CardTable().tryDecodeJsonStringToObject(jsonString) ?: run {
                XLog.error("load card table failed: $jsonString @ $path")
                return
            }
            table = tableTmp
        }
    }

    val loader = CardTableLoader()

    /**
     * The interval is 2_000 ms. Each run writes only dirty entries and clears their dirty marks.
     */
    val worker = Worker(2_000) {
        try {
            table.writeClearDirtyToAsset(cardsFolder)
        } catch (e: Exception) {
            // Exceptions are logged and not thrown on, so the worker keeps going on later runs.
            XLog.w("柱面2秒钟写缓存卡片：${e.printStackTrace()}")
        }
    }

    private const val cardsFolder = "cards"
}
