/*
 * Prepares a shared crop state for polygon cropping, with corners taken from the board's round
 * option, then opens a pop dialog that shows the crop content. The crop state and result are
 * passed as the caller's refs, so the dialog content works on the same objects the caller holds.
 */
package app.ui.editor

import androidx.compose.ui.graphics.ImageBitmap
import app.element.BoardState
import app.element.Content
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.PopDialogConfig
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.view.CropImage2State
import com.dalneren.utils.view.CropImageCorner
import com.dalneren.utils.view.CropImageType
import kotlin.jvm.internal.Ref

class CropDialogSetup(
    val cropStateRef: Ref.ObjectRef<CropImage2State?>,
    val content: Content,
    val bitmap: ImageBitmap,
    val mind: Mind,
    val resultRef: Ref.ObjectRef<String>
) {

    suspend operator fun invoke() {
        // The crop state ref must already hold a state; a null element throws here.
        cropStateRef.element!!.type = CropImageType.Polygon
        // Content must be a BoardState, or this cast throws.
        val board = content as BoardState
        // A round option of true gives Round corners; false gives Rect.
        cropStateRef.element!!.corner = if (board.options.round) CropImageCorner.Round else CropImageCorner.Rect
        XLog.dbg("crop image: ${board.options.round}, ${cropStateRef.element!!.corner}")
        showPopDialog(
            cfg = PopDialogConfig()
        ) {
            CropImageContent(
                cropStateRef = cropStateRef,
                bitmap = bitmap,
                viewModel = mind,
                callbacks = content,
                resultRef = resultRef
            ).Content()
        }
    }
    
}
