/*
 * Applies a crop dialog result to a board. It writes any new bitmap, records an undoable
 * CropImageAction in the history and optionally flips the board's round option. It then reselects
 * the board, stores the round setting, waits one animation duration, refreshes the view and clears
 * the loading state. SaveDialogCallback runs it on a new thread.
 */
package app.ui.editor

import androidx.compose.ui.graphics.ImageBitmap
import action.CropImageAction
import app.element.BoardState
import app.element.Content
import app.mindmap.ui.ClickHelper
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.view.defaultUITheme
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class SaveBitmapAction(
    private val bitmap: ImageBitmap?,
    private val board: Content,
    private val fileNameRef: Ref.ObjectRef<String>,
    private val changeRound: Boolean,
    private val viewModel: Mind
) : Function0<Unit> {
    override fun invoke() {
        // Write the new bitmap to the target file
        bitmap?.let {
            BitmapUtils.saveBitmapToFile(it, fileNameRef.element)
        }
        val board = this.board as BoardState
        // With no bitmap, both file names are null; otherwise the action gets backupFile's result
        // for the old image path and the new file name.
        val fileNameToSave = if (bitmap == null) null else ClickHelper.backupFile(board.imagePath)
        val fileNameOrNull = if (bitmap == null) null else fileNameRef.element
        val isFlatten = board.options.round
        // isRound is the round value after this action: flipped when changeRound is set, else
        // unchanged, so round false with changeRound gives true.
        val isRound = if (changeRound) (!isFlatten) else isFlatten
        // The action is built before the flip below, so it captures the earlier round value.
        val cropAction = CropImageAction(board, fileNameToSave, fileNameOrNull, isFlatten, isRound)
        board.setImage(fileNameRef.element, false)
        if (changeRound) {
            board.options.round = !board.options.round
        }
        val mindMap = viewModel.currentPage()
        val mindViewModel = viewModel.selection
        cropAction.page = mindMap
        cropAction.card = viewModel.currentCard()
        viewModel.history.push(cropAction)
        mindViewModel.clearSelection()
        mindViewModel.select(this.board)
        // Persists the board's round value after any flip.
        SharedPreferences.default.putBoolean(BoardState.KEY_ROUND, board.options.round).save()
        Utils.sleep(defaultUITheme.defaultAnimatedDuration)
        viewModel.refreshView(false, viewModel.currentCard()?.bounds)
        viewModel.setLoading(false)
    }
}
