/*
 * Renders LaTeX source to an image, stores the image in the given state, saves it as a PNG under a
 * board file path and then sets the saved flag. A null render returns early without saving. Any
 * exception is logged rather than thrown. In every case, including the early return, the finally
 * block posts a task to the UI thread at the end.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.test.x2
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.misc.renderLatexLock
import com.dalneren.utils.storage.checkAndCreateParent
import app.mindmap.ui.Mind

class RenderLatexToFile(
    val latexSource: MutableState<String>,
    val bitmap: MutableState<ImageBitmap?>,
    val bitmapPath: MutableState<String>,
    val savedFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        try {
            val image: ImageBitmap? = renderLatexLock(latexSource.value)
            // Returning here still runs the finally block, so the UI-thread task is posted even
            // when nothing was rendered.
            if (image == null) return
            bitmap.value = image
            // The .png suffix is appended to the path from Mind.BoardPaths, and the full path is
            // kept in state for later readers.
            bitmapPath.value = "${Mind.BoardPaths.newFilePath()}.png"
            // Parent directories are created before the save so the write has a folder to go into.
            checkAndCreateParent(
                filePath = bitmapPath.value
            )
            BitmapUtils.saveBitmapToFile(
                bitmap = image,
                filePath = bitmapPath.value
            )
            // Set only after the save returns, so a save that throws leaves the flag unchanged.
            FlagUtils.update(flag = savedFlag, value = true)
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            Utils.runInUIThread(x2(5))
        }
    }
}
