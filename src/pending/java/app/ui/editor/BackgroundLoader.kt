/*
 * Suspending action that hands BackgroundImageLoadTask to Utils.runInRoutine.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Utils

class BackgroundLoader(
    private val boardState: Card,
    private val projectState: Mind,
    private val fromSize: Float,
    private val toSize: Float,
    private val sizeState: MutableState<Float>,
    private val imageState: MutableState<ImageBitmap?>,
) {
    /**
     * The task receives the board, the project, the from/to sizes, and the states it can update
     * for size and loaded image.
     */
    suspend operator fun invoke() {
        Utils.runInRoutine(
            block = BackgroundImageLoadTask(boardState, projectState, fromSize, toSize, sizeState, imageState)
        )
    }
}
