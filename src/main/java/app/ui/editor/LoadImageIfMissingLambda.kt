/*
 * Loads the content's bitmap into the image state only while that state is still empty, handing
 * the load to Utils.runInRoutine.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.element.Content
import app.screen.BitmapAndNavigationAction
import com.dalneren.utils.Utils

class LoadImageIfMissingLambda(
    val imageState: MutableState<ImageBitmap?>,
    val content: Content
) {

    suspend operator fun invoke() {
        // A non-null image skips the load, so repeated calls do not reload.
        if (imageState.value == null) {
            Utils.runInRoutine {
                BitmapAndNavigationAction(content, imageState)()
            }
        }
    }

}
