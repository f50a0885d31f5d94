/*
 * Handles the result of an image crop. It logs the edited flag and always clears isProcessing.
 * Only for a confirmed crop with a bitmap does it record an analytics event and start
 * CropImageTask in a coroutine with the shared states.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis

class CropImageAction(
    private val isProcessing: MutableState<Boolean>,
    private val latexResult: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val progressState: MutableState<Float>,
    private val cropRect: MutableState<Any?>,
    private val isEditing: MutableState<Boolean>
) : Function5<ImageBitmap?, Boolean, Boolean, Boolean, List<Offset>, Unit> {
    override fun invoke(bitmap: ImageBitmap?, cropped: Boolean, edited: Boolean, confirmed: Boolean, points: List<Offset>) {
        XLog.dbg("CropImage: $edited")
        isProcessing.value = false
        if (confirmed) {
            // A confirmed crop without a bitmap returns here, with isProcessing already cleared
            // and no task started.
            bitmap ?: return
            EventAnalysis.getInstance()?.sendEvent("analyseLatexFromImage")
            Utils.runInRoutineSuspend(block = CropImageTask(bitmap, latexResult, errorState, progressState, cropRect, isEditing))
        }
    }
}
