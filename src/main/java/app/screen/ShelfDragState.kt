package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import menu.BookItem

/** What a shelf item's drag carries, held in the drag's state while it runs (DeferredAction kind 0); no file reads a member of it. */
class DragData

/**
 * DeferredAction kind 0's last step, on the UI thread once the dragged items are stored: the
 * drag's data, bounds, size, pointer and item are cleared.
 */
class AddPrevLevelLinkAction(
    private val data: MutableState<DragData?>,
    private val bounds: MutableState<Rect?>,
    private val size: MutableState<Size?>,
    private val pointer: MutableState<Offset?>,
    private val item: MutableState<BookItem?>,
) : () -> Unit {
    override fun invoke() {
        // All five drag states are cleared together, so no later step sees part of an old drag.
        data.value = null
        bounds.value = null
        size.value = null
        pointer.value = null
        item.value = null
    }
}
