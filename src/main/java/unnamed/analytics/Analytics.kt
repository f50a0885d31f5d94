package unnamed.analytics

import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis

/** Whether usage analytics can report: the app has installed its reporter (EventAnalysis.instance). */
object Analytics {
    @JvmStatic
    fun isFirebaseAnalyticsAvailable(): Boolean = EventAnalysis.instance != null

    // The recognition of the board (CheckCachedAnalysis)
    /** Runs [block]; what it throws is logged, not passed on. */
    suspend fun runSuspendSafely(block: suspend () -> Unit) {
        // Only Exception is caught; an Error thrown by the block still propagates.
        try {
            block()
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
    }
}
