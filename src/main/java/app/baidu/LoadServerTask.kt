package app.baidu

import app.mind.download.NetItem
import app.mind.download.SyncTransport
import kotlinx.coroutines.CoroutineScope

/**
 * Lists the app's folder on a cloud storage just logged in to; an empty list means the server did
 * not answer with it (SaveNetworkCredentials then keeps the login unsaved).
 */
class LoadServerTask(private val storage: SyncTransport) : suspend (CoroutineScope) -> List<NetItem> {
    /**
     * Anything but a list, null included, yields an empty list. The cast does not check the
     * element type.
     */
    override suspend fun invoke(p1: CoroutineScope): List<NetItem> =
        storage.fetchList("") as? List<NetItem> ?: emptyList()
}
