/*
 * Logs the size of the source and of its temp copy for debugging, then restarts the analytics
 * worker, imports the file at basePath, and opens the imported book only for an item that is not
 * new. The worker is finished in every outcome, including an early return or an exception.
 */
package app.screen

import menu.BookItem
import menu.MindFileManager
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import app.mindmap.ui.Mind
import unnamed.ColorHelper
import unnamed.PathJoiner
import fenbevo.FenbeVoImporter

/**
 * Copies the fenbevo file into a uniquely named temp file, then imports it through the file manager.
 */
internal class FenbevoExportTask(
    private val controller: Mind,
    private val item: BookItem,
    private val basePath: String,
    private val isNew: Boolean
) : () -> Unit {
    override fun invoke() {
        var tempDir =
            PathJoiner.join(
                PathJoiner.join(File.currentRooPath(), "/mind"),
                "/temp"
            )
        // A random 12-character id keeps the name of each copy distinct, and the parent folder is
        // created first so the copy has a place to land.
        val tmpFenbevoFile = tempDir + "/" + Utils.getUUID(12) + ".fenbevo"
        checkAndCreateParent(tmpFenbevoFile)
        XLog.dbg("base: " + basePath.toFile().length())
        FileUtils.copyFile(basePath.toFile(), tmpFenbevoFile.toFile())
        XLog.dbg("target fenbevo: " + fileExists(tmpFenbevoFile) + ", " + tmpFenbevoFile.toFile().length())
        val analytics = ColorHelper.analytics
        try {
            analytics.restartWorker(true)
            val manager = MindFileManager.instance
            // A null import returns at once with nothing opened, and the finally block still
            // finishes the worker.
            val imported = FenbeVoImporter.importFenbeVo(
                manager,
                controller,
                basePath,
                item
            ) ?: return
            if (!isNew && imported != null) {
                BookCache.openBook(controller, imported)
            }
        } catch (e: Exception) {
            // Exceptions from the import are logged and not rethrown.
            XLog.errorCurrent(e)
        } finally {
            analytics.finish()
        }
    }
}
