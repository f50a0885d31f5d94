package app.baidu

import app.mind.download.DownloadStatus
import com.dalneren.utils.concurrent.Mutex
import menu.BookItem

/**
 * The cloud file service as the bookshelf reads it: each item's transfer status and progress,
 * keyed by the item's id (progress read under [progressMutex]).
 */
class BaiduFileService {
    val statuses = HashMap<String, DownloadStatus>()
    val progressMap = HashMap<String, Float>()
    val progressMutex = Mutex()

    /** The transfer status of [item]; [DownloadStatus.None] while none was started. */
    fun downloadStatus(item: BookItem): DownloadStatus = statuses[item.id] ?: DownloadStatus.None

    companion object {
        @JvmStatic
        val instance: BaiduFileService by lazy { BaiduFileService() }
    }
}
