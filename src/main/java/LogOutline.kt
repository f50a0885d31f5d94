import com.dalneren.utils.XLog

/** Debug log lines written from parts: [logJoined] joins all its parts but the last, the log (XLog) they go to. */
object LogOutline {
    /**
     * Drops the last part. A call with no parts asks copyOf(-1), which throws.
     */
    @JvmStatic
    fun logJoined(vararg parts: Any?) = XLog.d(*parts.copyOf(parts.size - 1))
}
