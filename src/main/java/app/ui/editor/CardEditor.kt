package app.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import app.mindmap.ui.Mind
import app.mindmap.ui.MindKeyHandler
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.resources.Card
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.BasicRichTextEditor
import richtext.rememberRichTextState
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The inline editor over the board: while the map edits a card's text ([Mind.editingCard]), a
 * rich text field lies over that card and takes the keys. When the editing ends or moves to
 * another card, the text typed goes to the card through [Mind.setCardText] (a
 * ChangeCardTextAction, undoable), and the board takes the focus back through [boardFocus].
 */
@Composable
fun CardEditor(mind: Mind, boardFocus: FocusRequester, frame: State<Int>) {
    // The card the field is open on. It follows mind.editingCard() only when the listener below
    // runs.
    val card = remember(mind) { mutableStateOf(mind.editingCard()) }
    // Held outside the keyed block so the listener can commit the old card's text before
    // switching.
    val text = remember(mind) { mutableStateOf<RichTextState?>(null) }
    val editing = remember(mind) { mutableStateOf(card.value != null) }
    DisposableEffect(mind) {
        val effects = EditorEffects(mind)
        // The board has one editor listener slot. This replaces whatever was set there, including
        // CanvasScreen's listener.
        mind.editorListener = {
            val edited = card.value
            if (edited != mind.editingCard()) {
                // Committed while text still holds the old card's field, before card changes.
                text.value?.let { commitCardText(mind, edited, it) }
                // Changing card disposes the keyed block. Its dispose then skips the commit, since
                // the map no longer edits that card.
                card.value = mind.editingCard()
            }
            editing.value = card.value != null
        }
        MindListenerHub.addListener(effects)
        onDispose {
            // Leaving the screen ends any open edit.
            if (mind.isEditing()) {
                mind.stopEditing()
            }
            mind.editorListener = null
            MindListenerHub.removeListener(effects)
        }
    }
    val edited = card.value ?: return
    // Keyed by card, so each edited card gets a fresh editor state, focus requester and key time.
    key(edited) {
        val state = rememberRichTextState()
        val focusRequester = remember { FocusRequester() }
        val lastKeyTime = remember { mutableStateOf(0L) }
        DisposableEffect(state) {
            // The card's text is loaded once per state, not on each recomposition.
            state.setText(edited.getText())
            text.value = state
            onDispose {
                // Commits only while the map still edits this card. Otherwise the listener has
                // already committed, and this avoids a second commit.
                if (mind.editingCard() == edited) commitCardText(mind, edited, state)
                text.value = null
                // Once the field is gone, the board takes the keys again.
                boardFocus.requestFocus()
            }
        }
        RequestFocusEffect(focusRequester, editing)
        CardTextField(mind, edited, state, focusRequester, lastKeyTime, frame)
    }
}

/**
 * The text field over [card]: at the card's place on the screen (again at each [frame] of the
 * board), in its colours and scaled text size.
 */
@Composable
private fun CardTextField(
    mind: Mind,
    card: Card,
    state: RichTextState,
    focusRequester: FocusRequester,
    lastKeyTime: MutableState<Long>,
    frame: State<Int>,
) {
    // read again with each frame the board draws, so the field follows the card when the view moves
    frame.value
    // Read after frame, so each frame places the field with the current scale and offset.
    val t = mind.transformation()
    val density = LocalDensity.current
    with(density) {
        BasicRichTextEditor(
            state = state,
            modifier = Modifier
                .offset { IntOffset((card.x * t.scaleX - t.offsetX).roundToInt(), (card.y * t.scaleY - t.offsetY).roundToInt()) }
                // at most the board's size
                .size(min(card.width * t.scaleX, mind.viewWidth).toDp(), min(card.height * t.scaleY, mind.viewHeight).toDp())
                .background(Color(card.color))
                .padding((card.textModel.margin() * t.scaleX).toDp())
                .testTag("card_editor")
                .focusRequester(focusRequester)
                .onPreviewKeyEvent(remember(mind) { ShortcutKeyFilter(mind) })
                .onKeyEvent(remember(mind) { KeyEventHandler(mind, lastKeyTime) })
                // the keys the field leaves (Escape...) go on to the board's key handler under it
                .onKeyEvent { MindKeyHandler.handleKeyEvent(mind, true, mind.mode != "readmode", it) },
            textStyle = TextStyle(color = Color(card.textColor), fontSize = (card.fontSize * t.scaleX).toSp()),
        )
    }
}

/** Gives [card] the text of [state] through [Mind.setCardText] when it changed. */
private fun commitCardText(mind: Mind, card: Card?, state: RichTextState) {
    val typed = state.toText()
    // Nothing happens when the text is unchanged or the card is null, so an edit with no change
    // leaves no undo step.
    if (card != null && typed != card.getText()) {
        mind.setCardText(card, typed)
    }
}

/**
 * What the inline editor hears from the open map: when the selection leaves the card being
 * edited for no card (a tap away on the board), the editing ends.
 */
class EditorEffects(private val mind: Mind) : MindListener() {
    override fun onCardSelectionChanged(mind: Mind, oldCard: Card?, newCard: Card?) {
        // Reacts only to this map, and only to a selection cleared to no card. A move to another
        // card does not end the edit here.
        if (mind === this.mind && newCard == null && mind.isEditing()) {
            mind.stopEditing()
        }
    }
}
