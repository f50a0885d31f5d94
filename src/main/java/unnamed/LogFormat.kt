package unnamed

import com.dalneren.utils.XLog

/** Logs a label and a value through the given logger (the companion of XLog). */
object LogFormat {
    /**
     * The label and value join with no separator, so ("n=", 3) logs "n=3" and a null value logs
     * "null".
     */
    @JvmStatic
    fun log(label: String, value: Any?, log: XLog.Companion) = log.dbg("$label$value")

    /** [log] in the form the dispatchers call it. */
    @JvmStatic
    fun debug(label: String, value: Any?, log: XLog.Companion) = log(label, value, log)

    /** [log] in the form the personal page's code lambdas call it. */
    @JvmStatic
    fun logResult(label: String, value: Any?, log: XLog.Companion) = log(label, value, log)
}
