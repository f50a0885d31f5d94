package app.layout

import com.dalneren.utils.XLog

/** Logs a layout step when ArrowRouter.debug is set; the message is built only then. */
fun dbgCardLayout(message: () -> String) {
    if (ArrowRouter.debug) {
        XLog.dbg(message())
    }
}

/** The switch for the layout's debug messages, as the card controller reads it: ArrowRouter.debug. */
object LayoutLog {
    /**
     * Setting it flips ArrowRouter.debug for all layout logging, since both are one field.
     */
    var showDebugMessage: Boolean
        get() = ArrowRouter.debug
        set(value) {
            ArrowRouter.debug = value
        }
}
