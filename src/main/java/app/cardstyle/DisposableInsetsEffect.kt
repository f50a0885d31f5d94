/*
 * Handles teardown of the card style editor. When it leaves composition, it removes the IME
 * listener, resets the soft input mode and commits pending page edits unless they were already
 * committed. A verbose log line is written last.
 */
package app.cardstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.resources.CardKind
import app.resources.CurveStyle
import action.ModifyCardMapData
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.setSoftInputMode
import com.dalneren.utils.testVerbose

@Composable
internal fun DisposableInsetsEffect(
    imeListener: ImeInsetsListener, committedState: MutableState<Boolean>,
    mind: Mind, page: MapPage, loadingState: MutableState<Boolean>,
    kindState: MutableState<CardKind>, curveState: MutableState<CurveStyle>,
    fontSizeState: MutableState<Float>, roundState: MutableState<Boolean>,
    enabledState: MutableState<Boolean>, resetState: MutableState<Boolean>,
    spacingState: MutableState<Float>, marginState: MutableState<Float>,
    alphaState: MutableState<Float>, hideTextState: MutableState<Boolean>,
    modifyState: MutableState<ModifyCardMapData>
) {
    // Keyed on Unit, so onDispose fires once, when this leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            SystemUtils.removeWindowInsetsListener(imeListener)
            SystemUtils.setSoftInputMode(ComposeContext.compose, 1)
            // committedState guards against committing twice if the page was already committed
            // elsewhere before disposal.
            if (!committedState.value) {
                commitPage(mind, page, loadingState, kindState, curveState, fontSizeState, roundState, enabledState, resetState, spacingState, marginState, alphaState, hideTextState, modifyState)
                // Marked true so any later check of committedState skips a second commit.
                committedState.value = true
            }
            // The message object is passed as a lambda, so its string is built only when
            // testVerbose invokes it.
            testVerbose(DisposeLogMessage)
        }
    }
}
