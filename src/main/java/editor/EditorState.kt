package editor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size

/** The editor's screen-wide state: the size of the app's root area, set each time it changes. */
object EditorState {
    /**
     * Zero until the root area is first measured. It is backed by state, so readers recompose when
     * it changes.
     */
    var canvasSize by mutableStateOf(Size.Zero)
}
