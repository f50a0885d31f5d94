/*
 * Logs the lazily built message as a debug line only when XLog.VERBOSE is set.
 */
package com.dalneren.utils

class XLogExt {
    companion object {
        fun verbose(msg: () -> String) {
            if (XLog.VERBOSE) {
                XLog.dbg(msg())
            }
        }
    }
}
