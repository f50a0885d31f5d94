package unnamed

import com.dalneren.utils.XLog

/** Logs a line made of labels and counts through the given logger (the companion of XLog). */
object Logger2 {
    /** Logs the four parts joined with no separator; ("n: ", 2, ", ", 3) logs "n: 2, 3". */
    @JvmStatic
    fun debug(label: String, first: Int, separator: String, second: Int, log: XLog.Companion) =
        log.dbg("$label$first$separator$second")
}
