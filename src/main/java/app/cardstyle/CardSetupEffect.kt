/*
 * Seeds the editor's colour, kind, direction, text visibility, rounding, curve and font size
 * states from the card once, when the editor first enters composition. It also registers the IME
 * insets listener and sets the soft input mode. DisposableInsetsEffect undoes the registration on
 * dispose.
 */
package app.cardstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.editor.EditorState
import app.layout.Direction
import app.resources.Card
import app.resources.CardKind
import app.resources.CurveStyle
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.setSoftInputMode

@Composable
internal fun CardSetupEffect(
    imeListener: ImeInsetsListener, card: Card,
    colorState: MutableState<Int>, textColorState: MutableState<Int>,
    kindState: MutableState<CardKind>, directionState: MutableState<Direction>,
    hideTextState: MutableState<Boolean>, roundState: MutableState<Boolean>,
    curveState: MutableState<CurveStyle>, fontSizeState: MutableState<Float>,
    enabledState: MutableState<Boolean>, editorState: MutableState<EditorState?>
) {
    // Keyed on Unit, so this runs only on first composition. Later card changes are handled by
    // CardLaunchEffect.
    LaunchedEffect(Unit) {
        colorState.value = card.color
        textColorState.value = card.textColor
        kindState.value = card.outline
        directionState.value = card.getRoot().direction
        hideTextState.value = card.hideText
        roundState.value = card.round
        curveState.value = card.levelLineStyle
        fontSizeState.value = card.alpha
        setEnabled(enabledState, false)
        editorState.value = EditorState()
        // Registration is paired with removeWindowInsetsListener in DisposableInsetsEffect's
        // onDispose. Without that, the listener would keep writing into this editor's height state
        // after it is gone.
        SystemUtils.addWindowInsetsListener(imeListener)
        // The same mode value is applied again on dispose.
        SystemUtils.setSoftInputMode(ComposeContext.compose, 1)
    }
}
