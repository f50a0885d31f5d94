package app.baidu

import app.mind.download.DownloadStatus
import app.mind.download.SyncTransport
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.storage.SharedPreferences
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

        // net8: the WebDAV storage of the cloud login, and its reload from the saved login
        /** The WebDAV storage the cloud login connected last; null while none is. */
        @JvmStatic
        var storage: SyncTransport? = null

        /**
         * Builds [storage] from the WebDAV login saved in the default preferences (netUrl,
         * netAccount, netPassword, as SaveNetworkCredentials stores them); null when none is saved.
         */
        @JvmStatic
        fun reload(): SyncTransport? {
            val prefs = SharedPreferences.default
            val url = prefs.getString("netUrl", "")
            storage = if (url.isEmpty()) null
            else WebDavStorage(url, prefs.getString("netAccount", ""), prefs.getString("netPassword", ""))
            return storage
        }
    }
}
