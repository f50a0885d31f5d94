package app.baidu

import app.mind.download.DownloadStatus
import app.mind.download.ListenerRegistry
import com.dalneren.utils.misc.safeList
import menu.BookItem

/**
 * Follows the cloud transfers of maps (registered in ListenerRegistry.listeners) and two on/off
 * switches (app.screen.BooleanToggleListener); a listener overrides what it follows.
 */
abstract class BookListener {
    /**
     * status defaults to Uploading, so a caller passing only progress reports an upload.
     */
    open fun onProgress(item: BookItem, progress: Float, status: DownloadStatus = DownloadStatus.Uploading) {}
    open fun onFirstChanged(value: Boolean) {}
    open fun onSecondChanged(value: Boolean) {}
}

/** Tells each [BookListener] of the registry. */
fun ListenerRegistry.ListenerSet.notify(action: (BookListener) -> Unit) =
    listeners.safeList().filterIsInstance<BookListener>().forEach(action)
