package androidx.compose.material3

import androidx.compose.runtime.MutableState
import app.mindmap.ui.MindPreferences

/**
 * Merged lambda: [kind] selects the body. Kind 3 (the eraser popup's size slider, on 0..100) keeps
 * the slider's value as a fraction in [state] and as the preferences' eraserSize, saved shortly after.
 */
class r3_2(val state: MutableState<Float>, val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Example: a slider value of 40 is stored as 0.4.
        state.value = value / 100
        // Reads back the value just stored, already a fraction.
        MindPreferences.getInstance().eraserSize = state.value
        // Called on every slider move, so the save waits until the moves stop.
        MindPreferences.restartWorker()
    }
}
