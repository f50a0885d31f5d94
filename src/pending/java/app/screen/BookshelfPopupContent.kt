/*
 * Renders a row with an export icon and, in a box beside it, a dialog, both driven by one
 * visibility flag. The icon opens the dialog. Confirming runs an export action built from the
 * bookshelf and four shared states. The dismiss and cancel actions are given only the flag.
 * Content must be called inside an AnimatedVisibilityScope.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.dialog.ExportDialogAction
import app.mindmap.ui.Mind

import com.dalneren.utils.dialog.PopDialog
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

/**
 * Keeps references to the states the export action reads and writes; it holds no state of its own.
 */
internal class BookshelfPopupContent(
    private val bookshelf: Mind,
    private val visible: MutableState<Boolean>,
    private val selection: MutableState<Any?>,
    private val detail: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val pending: MutableState<Any?>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val painter = painter(CombinedResource.popup_resources_export)
            // Tapping the export icon sets visible to true, so the dialog below is driven by the
            // same flag.
            PureIcon(painter, {visible.value = true}, modifier = Modifier.padding(horizontal = defaultUITheme.iconPadding))
            Box() {
                // Built anew on each recomposition from the current flag, so the dialog follows
                // visible without separate popup state.
                val state = PopupState(visible.value, 0f, 0f)
                val title = string(CombinedResource.popup_qr_popup_title_export_bookshelf)
                val cancel = string(CombinedResource.popup_qr_confirm_cancel)
                // Keyed on bookshelf, so a different mind gives a new action; the states are not
                // keys, so new state objects for the same bookshelf keep the old action.
                val onConfirm = remember(bookshelf) {
                    ExportDialogAction(bookshelf, selection, detail, flag, pending, visible)
                }
                // Remembered without keys, so both keep the first visible state passed in for the
                // life of the composition.
                val onDismiss = remember {DismissPopupAction(visible)}
                val onCancel = remember {ConfirmPopupAction(visible)}
                PopDialog(
                    state = state,
                    title = title,
                    cancelable = true,
                    confirm = cancel,
                    confirmContent = onConfirm,
                    dismiss = onDismiss,
                    failSafe = true,
                    cancel = onCancel,
                )
            }
        }
    }
}
