package app.ui.editor

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.onSizeChanged
import app.mindmap.ui.InteractionEventModifier
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.resources.Card

/**
 * The canvas of [board]: the renderer paints the board's current frame into it, the board asks for
 * a new frame through its draw callback (each one counted in [frame]), and the first commit's
 * interaction modifier (InteractionEventModifier, mode 0) makes it focusable, hands its keys to
 * KeyEventManager's listeners (among them the map's key handler), zooms it with a pinch and sends
 * its pointer events to the board's gesture handler, which draws with the pen and erases in those
 * modes. It composes no card editor (the map screen's Board adds it). [onCardClick]
 * hears a card the board selects, [onEditCard] a card whose editing starts; [onAddCard]: no event
 * of the board tells of a card added, so nothing calls it (the white board's call passes all three
 * empty).
 */
@Composable
fun CanvasScreen(
    board: Mind,
    modifier: Modifier,
    onCardClick: ((Card) -> Unit)? = null,
    onEditCard: ((Card) -> Unit)? = null,
    onAddCard: ((Card) -> Unit)? = null,
    frame: MutableState<Int> = remember { mutableStateOf(0) },
) {
    // Updated states let the effect, keyed on board alone, call the newest lambdas without
    // restarting.
    val click = rememberUpdatedState(onCardClick)
    val edit = rememberUpdatedState(onEditCard)
    DisposableEffect(board) {
        // Each draw request bumps frame. The canvas reads frame, so the bump repaints it.
        board.drawCallback = { frame.value++ }
        val events = object : MindListener() {
            override fun onCardSelectionChanged(mind: Mind, oldCard: Card?, newCard: Card?) {
                // A selection cleared to no card, or a selection on another map, is not reported.
                if (mind === board && newCard != null) click.value?.invoke(newCard)
            }
        }
        // This is decided when the effect starts. A click handler first passed later is not heard
        // until board changes.
        if (onCardClick != null) MindListenerHub.addListener(events)
        // the editing's listener is the board's one slot: taken only when a host asks for the edits
        if (onEditCard != null) board.editorListener = { board.editingCard()?.let { edit.value?.invoke(it) } }
        onDispose {
            board.drawCallback = null
            MindListenerHub.removeListener(events)
            // The slot is cleared only when this canvas took it.
            if (onEditCard != null) board.editorListener = null
        }
    }
    Canvas(
        modifier
            .onSizeChanged {
                // Resize first so the redraw paints at the new size.
                board.resize(it.width, it.height)
                board.redraw()
            }
            .composed(factory = remember(board) { InteractionEventModifier(board, 0) as @Composable Modifier.() -> Modifier })
    ) {
        // Read only so that the draw block runs again on each frame change.
        frame.value
        drawIntoCanvas { board.renderer.updateScreen(it) }
    }
}
