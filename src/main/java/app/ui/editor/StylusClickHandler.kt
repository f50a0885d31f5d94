package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import app.mindmap.ui.runGestureAction
import com.dalneren.utils.Utils
import com.dalneren.utils.concurrent.Worker

/**
 * The stylus button's click at a window point (MotionEvent.stylusClick, set by stylusClickSetup):
 * a second click within [DOUBLE_CLICK_MILLIS] runs the stylus's second button feature
 * (MindPreferences.stylusButtonFeature2); a single one runs the first when that time has passed.
 */
class StylusClickHandler(
    private val coordinates: MutableState<LayoutCoordinates>,
    private val mind: Mind,
    private val lastClick: MutableState<Long>,
    private val lastTap: MutableState<Long>,
    private val startX: MutableState<Float>,
    private val startY: MutableState<Float>,
    private val worker: MutableState<Worker>,
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        val now = Utils.currentTime()
        val prefs = MindPreferences.instance
        lastTap.value = now
        // Every click cancels the pending single-click feature, so a double click never also runs
        // the first feature.
        worker.value.stop()
        if (now - lastClick.value < DOUBLE_CLICK_MILLIS) {
            // Zeroed so that a third quick click starts a new pair rather than making another
            // double.
            lastClick.value = 0L
            runGestureAction(mind, prefs.stylusButtonFeature2)
            return
        }
        lastClick.value = now
        // The click point is kept in local coordinates, not window ones.
        val local = coordinates.value.windowToLocal(Offset(x, y))
        startX.value = local.x
        startY.value = local.y
        // The first feature runs only if no second click comes within DOUBLE_CLICK_MILLIS. It is
        // posted to the UI thread.
        worker.value = Worker(DOUBLE_CLICK_MILLIS, false) {
            Utils.runInUIThread { runGestureAction(mind, prefs.stylusButtonFeature1) }
        }
        worker.value.start()
    }

    companion object {
        const val DOUBLE_CLICK_MILLIS = 300L
    }
}
