/*
 * Logs elapsed time since the last start or flagTime call through XLog.dbg, and does nothing when
 * enable is false.
 */
package com.dalneren.utils

class TimeLog(val enable: Boolean = false) {
    var startTime = 0L
    fun start(msg: () -> String = { "" }) {
        if (!enable) {
            return
        }
        startTime = Utils.currentTime()
        XLog.dbg(msg())
    }

    fun dump(msg: () -> String) {
        if (!enable) {
            return
        }
        // For example, with startTime 1000 and a current time of 1250, dump { "load" } logs "load:
        // 250ms".
        val timeConsume = msg() + ": ${Utils.currentTime() - startTime}ms"
        XLog.dbg(timeConsume)
    }

    fun flagTime() {
        if (!enable) {
            return
        }
        startTime = Utils.currentTime()
    }
}
