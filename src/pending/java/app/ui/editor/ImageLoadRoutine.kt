/*
 * Schedules a CameraCaptureAction, built from the image source, view model and image state,
 * through Utils.runInRoutine, unless busyState is already true.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.Utils
import media.ImageSource
import app.mindmap.ui.Mind
import app.screen.CameraCaptureAction

class ImageLoadRoutine(
    private val busyState: MutableState<Boolean>,
    private val imageSource: ImageSource,
    private val viewModel: Mind,
    private val imageState: MutableState<ImageBitmap?>,
) {
    suspend fun run() {
        CursorHolder.cursor
        // While busyState is true nothing is scheduled, so repeated calls do nothing until that
        // flag is cleared.
        if (busyState.value) return
        Utils.runInRoutine(0L, CameraCaptureAction(imageSource, viewModel, imageState, 1))
    }
}
