package app.baidu

/**
 * What a queued cloud sync entry asks for: send the map, fetch it, delete it, or only check it.
 */
enum class TelsaLiaOperate {
    UPLOAD,
    DOWNLOAD,
    DELETE,
    /**
     * check resolves this to UPLOAD or DOWNLOAD before the transfer, or leaves it as Check.
     */
    Check,
}
