package com.dalneren.utils.analysis

/**
 * Usage analytics: the app installs its reporter as [instance]; with none installed, events and
 * errors go nowhere.
 */
interface EventAnalysis {
    fun init()

    fun postError(throwable: Throwable, message: String, container: Any?)

    fun sendEvent(event: String, params: Map<String, Any>? = null)

    companion object {
        // Null until the app installs a reporter; every caller must handle null.
        var instance: EventAnalysis? = null

        /** [instance] in the call form getInstance(). */
        @JvmName("currentInstance")
        fun getInstance(): EventAnalysis? = instance
    }
}
