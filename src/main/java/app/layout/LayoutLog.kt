package app.layout

import com.dalneren.utils.XLog

/** Logs a layout step when ArrowRouter.debug is set; the message is built only then. */
fun dbgCardLayout(message: () -> String) {
    if (ArrowRouter.debug) {
        XLog.dbg(message())
    }
}
