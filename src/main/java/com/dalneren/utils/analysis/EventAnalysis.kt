package com.dalneren.utils.analysis

import com.dalneren.utils.XLog

/**
 * Usage events and error reports. The vendor's analytics service can't be had, so events and
 * reports go to the log only.
 */
class EventAnalysis {

    fun sendEvent(name: String) {
        XLog.dbg("event: $name")
    }

    companion object {
        private val shared = EventAnalysis()

        @get:JvmName("instanceOrNull")
        val instance: EventAnalysis? get() = shared

        @JvmStatic
        fun getInstance(): EventAnalysis? = shared

        /** Reports an error with its context; logged here. */
        @JvmStatic
        fun postEmailMessage(e: Exception?, message: String) {
            XLog.error(message, e)
        }
    }
}
