/*
 * Hands the current text state to the optional onTextChanged callback. If that state is non-null,
 * it then builds a TextStateListener and a TextChangeListener from the same shared states and
 * attaches them as the state's state-change and text-change handlers. Both listeners receive
 * identical arguments, including textState itself, so they share the card, caret, font, style,
 * scale, card bounds and cursor states.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import app.mindmap.ui.Mind
import app.resources.Card
import app.richtext.RichTextState
import com.dalneren.utils.view.TextState

/**
 * Passes the current text state to [onTextChanged] and attaches the state and text change listeners to it.
 */
fun textStateSetup(
    onTextChanged: ((TextState?) -> Unit)?,
    textState: MutableState<TextState?>,
    card: MutableState<Card?>,
    mind: Mind,
    richText: RichTextState,
    lastTime: MutableState<Long>,
    richTextState: MutableState<RichTextState?>,
    caretIndex: MutableState<Int?>,
    fontSize: MutableState<Float?>,
    textStyle: MutableState<TextStyle?>,
    scale: State<Float?>,
    cardLeft: MutableState<Float?>,
    cardTop: MutableState<Float?>,
    cardWidth: MutableState<Float?>,
    cardHeight: MutableState<Float?>,
    cursorX: MutableState<Float?>,
    cursorY: MutableState<Float?>,
    cursorHeight: MutableState<Float?>
) {
    // The callback runs first and also receives null, so it is called even when no listeners get
    // attached below.
    if (onTextChanged != null) {
        val tmpState = textState.value
        onTextChanged.invoke(tmpState)
    }

    // textState.value is read again here, after the callback, so a value set in the meantime is
    // the one that gets the listener.
    textState.value?.let { nonNullTextState ->
        val textStateListener = TextStateListener(
            card = card,
            mind = mind,
            richText = richText,
            lastTimeMs = lastTime,
            richTextState = richTextState,
            caretIndex = caretIndex,
            fontSize = fontSize,
            textStyle = textStyle,
            scale = scale,
            cardLeft = cardLeft,
            cardTop = cardTop,
            textState = textState,
            cardWidth = cardWidth,
            cardHeight = cardHeight,
            cursorX = cursorX,
            cursorY = cursorY,
            cursorHeight = cursorHeight
        )
        nonNullTextState.setOnStateChanged(textStateListener)
    }

    // Each let reads textState separately, so each listener attaches to whatever textState holds
    // at that moment.
    textState.value?.let { nonNullTextState ->
        val textChangeListener = TextChangeListener(
            card = card,
            mind = mind,
            richText = richText,
            lastTimeMs = lastTime,
            richTextState = richTextState,
            caretIndex = caretIndex,
            fontSize = fontSize,
            textStyle = textStyle,
            scale = scale,
            cardLeft = cardLeft,
            cardTop = cardTop,
            textState = textState,
            cardWidth = cardWidth,
            cardHeight = cardHeight,
            cursorX = cursorX,
            cursorY = cursorY,
            cursorHeight = cursorHeight
        )
        nonNullTextState.setOnTextChange(textChangeListener)
    }
}
