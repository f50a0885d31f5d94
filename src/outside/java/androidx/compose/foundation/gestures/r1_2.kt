package androidx.compose.foundation.gestures

import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.storage.fileExists
import images.ImageInserter
import mindmap.Mind

/**
 * Two-argument lambda bodies selected by [caseIndex]; [captured] holds the captured value.
 */
class r1_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Index 0 scrolls; any other index handles the camera result.
            0 -> ScrollableNode.d(captured as ScrollableNode, p1 as Float, p2 as Float)
            else -> run {
                val mind = captured as Mind
                val resultCode = p2 as Long
                // Logs every result, including failures, before any check.
                XLog.Companion.info("image: $p1, result: $resultCode")
                // A zero result with an existing file path means the capture succeeded
                if (resultCode == 0L && p1 != null && p1 is String) {
                    val path = p1 as String
                    if (fileExists(path)) {
                        EventAnalysis.Companion.instance?.sendEvent("camera_image")
                        ImageInserter.insert(mind, path)
                    }
                }
                Unit
            }
        }
    }
}
