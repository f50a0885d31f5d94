/*
 * A function object that carries out one of three popup actions, picked by the integer kind, on
 * two untyped arguments that are cast only when it runs. Kind 0 gives a Rect to a Mind as its
 * screen rect. Kind 1 launches a coroutine that animates a list back to its first item. Any other
 * kind opens the board background editor dialog and then runs the caller's callback.
 */
package app.mindmap.ui

import action.ChangeBoardBackgroundData
import androidx.compose.foundation.lazy.LazyListState
import app.ui.editor.BoardEditorCallback
import app.ui.editor.BoardBackgroundEditor as BackgroundEditor
import com.dalneren.utils.Rect
import com.dalneren.utils.dialog.PopDialogConfig
import com.dalneren.utils.dialog.showPopDialogNoBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The types of first and second must match the casts that invoke does for this kind; otherwise
 * invoke throws a ClassCastException.
 */
class CardPopupAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
): () -> Unit {

    /**
     * The argument order is swapped on purpose: the callback goes into first and the mind into
     * second, which is the order invoke2's casts expect.
     */
    constructor(mind: Mind, noBackCall:() -> Unit) : this(2, noBackCall, mind)

    override fun invoke() {
        when (kind) {
            0 -> {
                invoke0(first as Rect, second as Mind)
            }
            1 -> {
                invoke1(first as CoroutineScope, second as LazyListState)
            }
            else -> {
                // Every kind other than 0 and 1 ends up here, not only kind 2.
                invoke2(first as () -> Unit, second as Mind)
            }
        }
    }

    fun invoke0(rect: Rect,mind: Mind){
        mind.setScreenRect(rect)
    }

    fun invoke1(coroutineScope: CoroutineScope, state: LazyListState){
        // The scroll animation is a suspend call, so it needs the caller's scope; invoke1 returns
        // at once, before the scroll ends.
        coroutineScope.launch {
            state.animateScrollToItem(0)
        }
    }

    private fun invoke2(noBackCall: () -> Unit, mind: Mind) {
        val card = mind.currentPage()
        // Takes a snapshot of the page's background before editing and passes it to
        // BoardEditorCallback when the dialog is confirmed; it is null when there is no current
        // page or the page has no info.
        val oldBgInterval: ChangeBoardBackgroundData? = card?.info?.let {
            ChangeBoardBackgroundData(
                boardColor = it.boardColor,
                bgType = it.boardBgType,
                interval = it.boardBgInterval,
                alpha = it.boardBgAlpha
            )
        }
        showPopDialogNoBackground(PopDialogConfig(
            dismissOnClickOutside = false,
            onConfirmDismiss = BoardEditorCallback(card, mind, oldBgInterval)
        )) {
            BackgroundEditor(mind = mind,)
        }
        // Runs once the call that shows the dialog has returned.
        noBackCall()
    }
}
