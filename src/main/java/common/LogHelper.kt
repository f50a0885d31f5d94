package common

import com.dalneren.utils.XLog

/** A debug line made of parts (ReorderListener's "onMove: from -> to"), written through [log]. */
object LogHelper {
    /**
     * The parts are joined with no separator, so callers supply their own spacing.
     */
    fun log(a: Any?, b: Any?, c: Any?, d: Any?, log: XLog.Companion) = log.dbg("$a$b$c$d")
}
