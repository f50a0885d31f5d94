package app.baidu

import app.mind.download.DownloadStatus
import app.mind.download.ListenerRegistry
import com.dalneren.utils.misc.safeList
import menu.BookItem

/** Follows the cloud transfers of maps (registered in ListenerRegistry.listeners). */
interface BookListener {
    fun onProgress(item: BookItem, progress: Float, status: DownloadStatus = DownloadStatus.Uploading)
}

/** Tells each [BookListener] of the registry. */
fun ListenerRegistry.ListenerSet.notify(action: (BookListener) -> Unit) =
    listeners.safeList().filterIsInstance<BookListener>().forEach(action)
