package app.mind.download

import com.dalneren.utils.XLog

/**
 * Same behaviour and tag as TelsaLiaVerboseLogger; the message lambda is evaluated only when
 * called.
 */
val TelsaLiaVerboseLoggerAlt = { message: () -> String ->
    XLog.dbg("TelsaLiaHelper", message())
    Unit
}
