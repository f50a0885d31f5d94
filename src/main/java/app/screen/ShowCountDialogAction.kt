/*
 * Shows a message dialog with the number of entries in items, formatted into the selection count
 * resource text. The cancel button and the third button are both made visible. On confirm, the
 * same list and dialog states are passed to DeleteConfirmAction.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import menu.BookItem
import com.dalneren.utils.dialog.showMessageDialog
import com.dalneren.utils.formats
import com.dalneren.utils.stringBlock
import app.resources.Res.string as Strings
import app.resources.selectionCountMessage
class ShowCountDialogAction(
    private val items: SnapshotStateList<BookItem>,
    private val showDialogState: MutableState<Boolean>,
    private val dialogTitleState: MutableState<String?>,
    private val dialogButtonState: MutableState<Array<String?>>,
    private val isCancelVisibleState: MutableState<Boolean>,
    private val isThirdButtonVisibleState: MutableState<Boolean>
    ): () -> Unit {
    override operator fun invoke() {
        // The count is taken when invoke runs. For example, three selected items put 3 into the
        // text, and later changes to the list do not update the message. DeleteConfirmAction
        // receives the list object itself, so it sees the list as it is when confirm is pressed.
        showMessageDialog(
            message = String.formats(Strings.selectionCountMessage.stringBlock(), items.size),
            isCancelVisible = true,
            onConfirm = DeleteConfirmAction(
                items,
                showDialogState,
                dialogTitleState,
                dialogButtonState,
                isCancelVisibleState,
                isThirdButtonVisibleState
            ),
            isThirdButtonVisible = true
        )
    }
}
