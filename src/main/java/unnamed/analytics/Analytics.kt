package unnamed.analytics

import com.dalneren.utils.analysis.EventAnalysis

/** Whether usage analytics can report: the app has installed its reporter (EventAnalysis.instance). */
object Analytics {
    @JvmStatic
    fun isFirebaseAnalyticsAvailable(): Boolean = EventAnalysis.instance != null
}
