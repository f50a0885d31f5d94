package actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import com.dalneren.utils.canvas.saveToFile
import com.dalneren.utils.system.ClipBoard

/**
 * The LaTeX result's paste button: an image on the clipboard takes the place of the result image
 * (saved to a file, whose path the replace button inserts); text on the clipboard takes the place
 * of the formula.
 */
class PasteHandler(
    private val textState: MutableState<String>,
    private val latexState: MutableState<String>,
    private val imageState: MutableState<ImageBitmap>,
) : () -> Unit {
    override fun invoke() {
        // With no clipboard, nothing changes.
        val clipboard = ClipBoard.get() ?: return
        val image = clipboard.getImage()
        // An image takes priority over text. Text is read only when the clipboard holds no image.
        if (image != null) {
            val path = Mind.tempPngName()
            // The image is written before its path goes into latexState, so the path names a saved
            // file.
            image.saveToFile(path)
            latexState.value = path
            imageState.value = image
            return
        }
        // Null text leaves the formula as it was.
        clipboard.getText()?.let { textState.value = it }
    }
}
