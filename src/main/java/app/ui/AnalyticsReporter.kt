/*
 * Sends errors and events to the Umeng MobclickAgent: an error's report text gets a debug dump
 * when the container is a Mind, and events are posted inside Utils.runInRoutine.
 */
package app.ui

import android.content.Context
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.analysis.EventAnalysis
import com.umeng.analytics.MobclickAgent

class AnalyticsReporter(private val context: Context) : EventAnalysis {

    override fun init() {
    }

    override fun postError(throwable: Throwable, message: String, container: Any?) {
        // A missing or non-Mind container leaves info null, which the template writes as the text
        // "null".
        val info = (container as? Mind)?.debugInfo()
        MobclickAgent.reportError(context, "$message\n$info" ?: "error")
    }

    override fun sendEvent(event: String, params: Map<String, Any>?) {
        Utils.runInRoutine {
            MobclickAgent.onEventObject(context, event, params)
        }
    }

}
