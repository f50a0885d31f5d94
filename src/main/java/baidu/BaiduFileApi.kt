package baidu

import app.mind.download.CloudStorage

/**
 * The folder operations of the Baidu drive behind [client].
 */
class BaiduFileApi(private val client: CloudStorage) {
    /**
     * Gives client.createDir's result; it suspends until the drive answers.
     */
    suspend fun mkdir(path: String): Boolean = client.createDir(path)
}
