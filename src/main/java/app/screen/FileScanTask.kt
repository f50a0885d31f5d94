/*
 * Imports a list of files into the book held in entryState while the viewer is marked busy. Each
 * file is dispatched by suffix to its importer, and each one receives the lazily created file
 * manager. Whenever an import returns non-null, BookCache.refreshState updates the entry, count,
 * error and flag states together. A null result skips that refresh without stopping the loop.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mind.markdown.MarkdownImporter
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import menu.BookItem
import menu.MindFileManager
import fenbevo.FenbeVoImporter

/**
 * Imports each path by extension: fenbevo, map/mh or md. Other files are ignored.
 */
class FileScanTask(
    private val viewer: Mind,
    private val entryState: MutableState<BookItem>,
    private val countState: MutableState<Int>,
    private val errorState: MutableState<Int>,
    private val flagState: MutableState<Boolean>,
    private val paths: List<String>
) : () -> Unit {
    /**
     * Paths are handled in list order, and the refresh runs after each successful file, not once
     * at the end.
     */
    override fun invoke() {
        val mind = viewer
        val files = paths
        try {
            mind.setBusy(true)
            for (s in files) {
                if (s.endsWith(".fenbevo")) {
                    val instance = MindFileManager.lazyInstance.value
                    if (FenbeVoImporter.importFenbeVo(instance, mind, s, entryState.value) != null) BookCache.refreshState(entryState, countState, errorState, flagState)
                } else {
                    if (s.endsWith(".map") || s.endsWith(".mh")) {
                        val instance = MindFileManager.lazyInstance.value
                        if (instance.openFile(s, false, entryState.value) != null) {
                            BookCache.refreshState(entryState, countState, errorState, flagState)
                        }
                    } else {
                        if (s.endsWith(".md")) {
                            val instance = MindFileManager.lazyInstance.value
                            if (MarkdownImporter.importFromFile(instance, mind, s, entryState.value) != null) {
                                BookCache.refreshState(entryState, countState, errorState, flagState)
                            }
                        } else Unit
                    }
                }
            }
        } catch (notFound: Exception) {
            // An exception from any importer aborts all remaining paths; only the failure is
            // logged.
            XLog.errorCurrent(notFound)
        } finally {
            // Busy is cleared on both success and failure.
            mind.setBusy(false)
        }
    }
}
