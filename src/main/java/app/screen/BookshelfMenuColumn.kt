/*
 * Builds a dropdown menu of seven items for a bookshelf screen. Each item shows a BookshelfDialogs
 * text and runs an action built from the view model, popup flag and selected-book state held by
 * this class. Only the placeholder, card-status, dialog-state and image-import actions also get
 * the grid state and coroutine scope. Each click handler is cached with remember, so it is rebuilt
 * only when one of its listed keys changes.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.l_2
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import app.mindmap.ui.Mind
import menu.BookItem
import kotlinx.coroutines.CoroutineScope

/**
 * popupState and selectedBook are passed as the MutableState holders themselves, so any action can
 * write to them and the screen that owns them sees the change.
 */
class BookshelfMenuColumn(
    val viewModel: Mind,
    val gridState: LazyGridState,
    val popupState: MutableState<Boolean>,
    val selectedBook: MutableState<BookItem?>,
    val scope: CoroutineScope
) {
    /**
     * Content is a ColumnScope extension, so it must be called from inside a column's content
     * lambda, even though it draws its own nested Column.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                DropdownMenuItem(
                    content = BookshelfDialogs.penSelectText,
                    onClick = remember(viewModel) {
                        PenSelectAction(
                            popupState = popupState,
                            viewModel = viewModel,
                            selectedBook = selectedBook
                        )
                    }
                )
                DropdownMenuItem(
                    content = BookshelfDialogs.bookActionText,
                    onClick = remember(viewModel) {
                        // This handler is cached the same way as the pen item: only a viewModel
                        // change rebuilds it, and the trailing 1 is passed through as given.
                        l_2(viewModel, popupState, selectedBook, 1)
                    }
                )
                DropdownMenuItem(
                    content = BookshelfDialogs.placeholderText,
                    onClick = remember(viewModel, scope, gridState) {
                        PlaceholderContent(
                            viewModel = viewModel,
                            gridState = gridState,
                            popupState = popupState,
                            selectedBook = selectedBook,
                            scope = scope
                        )
                    }
                )
                val clipboardManager = LocalClipboardManager.current
                DropdownMenuItem(
                    content = BookshelfDialogs.cardStatusText,
                    onClick = remember(clipboardManager, viewModel, scope, gridState) {
                        // The clipboard manager is read from the composition local just above and
                        // used as a remember key, so a different clipboard in scope produces a
                        // fresh CardStatus action.
                        CardStatus(
                            clipboardManager = clipboardManager,
                            popupState = popupState,
                            viewModel = viewModel,
                            scope = scope,
                            selectedBook = selectedBook,
                            gridState = gridState
                        )
                    }
                )
                DropdownMenuItem(
                    content = BookshelfDialogs.dialogStateText,
                    onClick = remember(viewModel, scope, gridState) {
                        DialogState(
                            viewModel = viewModel,
                            gridState = gridState,
                            popupState = popupState,
                            selectedBook = selectedBook,
                            scope = scope
                        )
                    }
                )
                DropdownMenuItem(
                    content = BookshelfDialogs.importFromImageText,
                    onClick = remember(viewModel, scope, gridState) {
                        // Keyed on the same three values as the placeholder and dialog-state
                        // items, and given the same state holders.
                        ImportFromImageAction(
                            viewModel = viewModel,
                            gridState = gridState,
                            popupState = popupState,
                            selectedBook = selectedBook,
                            scope = scope
                        )
                    }
                )
                DropdownMenuItem(
                    content = BookshelfDialogs.exportBookText,
                    onClick = remember(viewModel) {
                        ExportBookAction(
                            popupState = popupState,
                            viewModel = viewModel,
                            selectedBook = selectedBook
                        )
                    }
                )
            })
    }
}
