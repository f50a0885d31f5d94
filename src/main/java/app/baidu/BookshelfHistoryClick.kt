package app.baidu

import kotlinx.serialization.Serializable

/** The cloud sync's saved settings, read from BaiduFileService.configFilePath (loadFileLambda). */
@Serializable
class BookshelfHistoryClick
