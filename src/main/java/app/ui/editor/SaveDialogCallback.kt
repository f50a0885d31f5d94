/*
 * Handles the crop dialog's result. When the third argument is true, it turns loading on and runs
 * SaveBitmapAction on a new thread. In every case it then closes the dialog.
 */
package app.ui.editor

import androidx.compose.ui.graphics.ImageBitmap
import app.element.Content
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.dismissPopDialog
import kotlin.jvm.internal.Ref

class SaveDialogCallback(
    private val viewModel: Mind,
    private val board: Content,
    private val fileNameRef: Ref.ObjectRef<String>
) : Function5<ImageBitmap?, Boolean, Boolean, Boolean, List<*>, Unit> {
    override fun invoke(imageBitmap: ImageBitmap?, undo: Boolean, cancel: Boolean, showDialog: Boolean, list: List<*>) {
        XLog.dbg("result: $cancel, changeRound: $undo, ${list.size}, ${imageBitmap != null}")
        if (cancel) {
            viewModel.setLoading(true)
            // The second argument is passed on as changeRound.
            Utils.runInNewThread { SaveBitmapAction(imageBitmap, board, fileNameRef, undo, viewModel).invoke() }
        }
        dismissPopDialog()
    }
}
