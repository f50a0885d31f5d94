/*
 * Holds a URL and a destination path, and downloads the one into the other through HttpUtils in a
 * suspending call.
 */
package app.cardstyle

import com.dalneren.utils.net.HttpUtils

/**
 * Корутина скачивания файла по URL.
 */
class LoadFileCoroutine(
    private val url: String,
    private val destination: String,
) {
    suspend fun download() =
        HttpUtils.downloadFileWithResumeAndProgress(url,destination)
}
