package app.baidu

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.fileExists

/**
 * Restarts the worker and loads the saved [BookshelfHistoryClick] from the config file, if there is one.
 */
internal suspend fun BaiduFileService.loadFileLambda() {
    val filePath = configFilePath()
    // The worker is always restarted, even when no config file exists or it fails to parse.
    worker.stop()
    worker.start(40_000L)
    if (!fileExists(filePath)) {
        return
    }
    val bc = BookshelfHistoryClick()
    val json = Utils.readFromFile(filePath)
    // A parse failure is logged and yields null, so the exception never leaves this function.
    val loaded: BookshelfHistoryClick? = try {
        Utils.decodeJsonFormat.decodeFromString(BookshelfHistoryClick.serializer(), json)
    } catch (e: Exception) {
        XLog.error("$bc, ${e.message}")
        null
    }

    // The current value is kept when the file can't be parsed.
    if (loaded != null) {
        config = loaded
    }
}
