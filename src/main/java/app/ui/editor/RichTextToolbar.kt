/*
 * Renders a single-row formatting toolbar for the rich-text editor. It reads the span style at the
 * current selection (underline, strikethrough, text color and background) from RichTextState and
 * hands those values, the states and the done callback to RichTextToolbarContent. The row consumes
 * pointer events through consumeToolbarGestures and cannot take focus itself. isTextEnabled
 * separately reports whether the feature keyed by the toolbarOption string is on.
 */
package app.ui.editor

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextDecoration
import app.cardstyle.RichTextToolbarContent
import app.feature.isFeatureEnabled
import com.mohamedrejeb.richeditor.model.RichTextState
import app.resources.Res.string as CommonStrings
import app.resources.toolbarOption
import app.mindmap.ui.Mind
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.RowColumnLayout
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme

@Composable
fun RichTextToolbar(mindMapManager: Mind, richTextState: RichTextState, textState: TextState, onDone: () -> Unit) {
    // A null textDecoration counts as false, and contains also matches combined decorations, so
    // Underline plus LineThrough sets both flags.
    val isUnderline =
        richTextState.currentSpanStyle.textDecoration?.contains(TextDecoration.Underline) ?: false
    val isStrikethrough =
        richTextState.currentSpanStyle.textDecoration?.contains(TextDecoration.LineThrough) ?: false
    val activeColor = richTextState.currentSpanStyle.color
    val activeHighlight = richTextState.currentSpanStyle.background

    // Items are spaced at half the theme padding, while the bottom padding uses the full value.
    val spacing = defaultUITheme.padding / 2
    RowColumnLayout(
        isRow = true,
        modifier = Modifier
            .pointerInput(Unit) { consumeToolbarGestures() }
            .padding(bottom = defaultUITheme.padding)
            .focusProperties { canFocus = false },
        space = spacing,
        content = {
            RichTextToolbarContent(
                isUnderline,
                richTextState,
                textState,
                isStrikethrough,
                onDone,
                activeColor,
                activeHighlight
            )()
        }
    )
}

/**
 * Looks up the localized toolbarOption string and uses it as the feature key.
 */
fun isTextEnabled(): Boolean {
    return isFeatureEnabled(stringBlock(CommonStrings.toolbarOption))
}

// Swallows every gesture that reaches the toolbar
suspend fun PointerInputScope.consumeToolbarGestures() {
    // Only the first pointer event of each gesture, normally the press, is consumed here;
    // awaitEachGesture then waits for every pointer to lift before the next round.
    awaitEachGesture {
        awaitPointerEvent().changes.forEach { it.consume() }
    }
}
