/*
 * Provides Compose helpers for a bookshelf screen: a pointer handler that closes open content on a
 * press outside it, a disposal result that launches grid cleanup, and an installer whose returned
 * suspend lambda, when run, assigns four fresh handlers to the actions. The handlers read and
 * write only MutableState objects the caller owns, so the same instances must be passed to all of
 * them.
 */
package app.screen

import androidx.compose.animation.core.x0_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.actions.ShelfActions
import app.common.ShelfModel
import app.common.StateCallbacks
import app.grid.ListItem
import com.dalneren.utils.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BookEntry

/**
 * Closes the open content when a press lands outside of its bounds.
 */
internal fun dismissOnOutsidePress(
    isOpen: MutableState<Boolean>,
    containerCoordinates: MutableState<LayoutCoordinates?>,
    contentCoordinates: MutableState<LayoutCoordinates?>,
    contentSize: MutableState<IntSize>
): PointerInputEventHandler = PointerInputEventHandler {
    awaitPointerEventScope {
        // Never exits by itself; it ends only when the pointer input coroutine is cancelled.
        while (true) {
            val event = awaitPointerEvent()
            // Presses while closed and all other event types are ignored, so only the start of a
            // press can close the content.
            if (isOpen.value && event.type == PointerEventType.Press) {
                val container = containerCoordinates.value
                // Until both layouts report coordinates, presses are dropped.
                if (container != null) {
                    val content = contentCoordinates.value
                    if (content != null) {
                        val change = event.changes.firstOrNull()
                        // Only the first pointer change is tested; other simultaneous pointers
                        // don't affect the result.
                        if (change != null) {
                            val x = change.position.x
                            val y = change.position.y
                            content.localPositionOf(container, Offset(x, y))
                            // Bounds of the content in the container's coordinates
                            val origin = container.localPositionOf(content, Offset.Zero)
                            // Origin (10, 20) with size 100x50 gives bounds 10..110 horizontally
                            // and 20..70 vertically.
                            val bounds = Rect(
                                origin.x,
                                origin.y,
                                origin.x + contentSize.value.width,
                                origin.y + contentSize.value.height
                            )
                            // Edges count as inside: with those bounds, (110, 70) keeps the
                            // content open while (5, 30) closes it.
                            if (x < bounds.left || x > bounds.right || y < bounds.top || y > bounds.bottom) {
                                isOpen.value = false
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The returned result runs its cleanup when the disposable effect leaves composition.
 */
internal fun gridDisposeEffect(scope: CoroutineScope, gridState: LazyGridState): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() {
            // Because the work is launched on scope, it runs after dispose returns, and only if
            // scope is still active.
            scope.launch { handleGridDisposed(gridState) }
        }
    }

/**
 * Installs the shelf's event handlers on [actions].
 */
internal fun installShelfHandlers(
    actions: ShelfActions,
    selectionMode: MutableState<Boolean>,
    focusRequester: FocusRequester,
    editingItem: MutableState<ListItem>,
    isEditing: MutableState<Boolean>,
    focusManager: FocusManager,
    selectedItems: MutableState<List<ListItem>>,
    draggedItem: MutableState<ListItem>,
    dragOffset: MutableState<Dp>,
    items: SnapshotStateList<ListItem>,
    model: ShelfModel,
    scope: CoroutineScope,
    onOpen: (BookEntry) -> Unit,
    showDialog: MutableState<Boolean>,
    gridState: LazyGridState,
    layoutMode: MutableState<GridLayoutMode>,
    pendingItem: MutableState<ListItem>,
    clipboard: MutableState<List<ListItem>>,
    sortOrder: MutableState<SortOrder>
): suspend CoroutineScope.() -> Unit = {
    actions.onReset = x0_2(4)
    actions.onToggle = StateCallbacks(selectionMode, 3)
    actions.onEdit = ItemEditHandler(
        focusRequester, editingItem, isEditing, focusManager, selectionMode, selectedItems,
        draggedItem, dragOffset
    )
    actions.onAction = ItemActionHandler(
        selectedItems, items, focusRequester, model, scope, onOpen, showDialog, editingItem,
        isEditing, focusManager, gridState, layoutMode, pendingItem, clipboard, sortOrder
    )
}
