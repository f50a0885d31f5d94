package app.mind.download

import com.dalneren.utils.XLog

/**
 * Logs verbose output during synchronization.
 */

val TelsaLiaVerboseLogger = { message: () -> String ->
    XLog.dbg("TelsaLiaHelper", message())
    Unit
}
