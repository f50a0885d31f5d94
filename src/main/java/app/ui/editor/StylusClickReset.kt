/*
 * Effect cleanup that clears the shared MotionEvent.stylusClick when disposed.
 */
package app.ui.editor

import androidx.compose.runtime.DisposableEffectResult
import com.dalneren.utils.MotionEvent

class StylusClickReset : DisposableEffectResult {
    override fun dispose() {
        MotionEvent.stylusClick = null
    }
}
