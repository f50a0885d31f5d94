/*
 * Resets the card style editor whenever a different card is shown. It commits the previous card's
 * pending edits, then seeds every editor state from the new card. It also builds a fresh
 * ModifyCardMapData from the page's maps and clears the editing, pending and loading flags.
 * cardState is written last, so it records which card the states were filled from.
 */
package app.cardstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.editor.EditorState
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.layout.Direction
import app.resources.Card
import app.resources.CardKind
import app.resources.CurveStyle
import action.ModifyCardMapData
import com.dalneren.utils.XLog
import kotlin.jvm.internal.Ref

@Composable
internal fun CardLaunchEffect(
    card: Card, page: MapPage, cardRef: Ref.ObjectRef<Card>,
    cardState: MutableState<Card?>, mind: Mind,
    loadingState: MutableState<Boolean>, kindState: MutableState<CardKind>,
    curveState: MutableState<CurveStyle>, fontSizeState: MutableState<Float>,
    roundState: MutableState<Boolean>, enabledState: MutableState<Boolean>,
    resetState: MutableState<Boolean>, spacingState: MutableState<Float>,
    marginState: MutableState<Float>, alphaState: MutableState<Float>,
    hideTextState: MutableState<Boolean>, modifyState: MutableState<ModifyCardMapData>,
    directionState: MutableState<Direction>, indexState: MutableState<Int>,
    selectedIndexState: MutableState<Int>, editingState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>, hideTextFlagState: MutableState<Boolean>,
    kindEditState: MutableState<CardKind>, roundEditState: MutableState<Boolean>,
    colorState: MutableState<Int>, textColorState: MutableState<Int>,
    outlineColorState: MutableState<Int>, showOutlineState: MutableState<Boolean>,
    directionEditState: MutableState<Direction>, widthState: MutableState<Float>,
    heightState: MutableState<Float>, curveEditState: MutableState<CurveStyle>,
    extraIdsState: MutableState<List<Int>?>, fontSizeEditState: MutableState<Float>,
    hasChildrenState: MutableState<Boolean?>, editorState: MutableState<EditorState?>,
    levelMarginState: MutableState<Float>, nextMarginState: MutableState<Float>
) {
    // Keyed on card, so the coroutine restarts each time a new Card instance or value arrives, and
    // any previous run is cancelled.
    LaunchedEffect(card) {
        XLog.dbg("Launcheffect card=${card.formattedText}")
        // Works only when the card differs from the one last applied. Relaunching with the same
        // card changes nothing, because cardState is set to it only after all the states below are
        // filled.
        if (card != cardState.value) {
            // commitPage must run before any state is overwritten, since it reads the old kind,
            // curve, font size, spacing, margin, alpha and modify states of the outgoing card.
            commitPage(mind, page, loadingState, kindState, curveState, fontSizeState, roundState, enabledState, resetState, spacingState, marginState, alphaState, hideTextState, modifyState)
            directionState.value = card.getRoot().direction
            val idx = resolveIndex(card, indexState)
            setIndex(selectedIndexState, idx)
            editingState.value = false
            pendingState.value = false
            // Builds a new list from copy() of each entry in page.maps and pairs it with page, so
            // later edits can be compared against or restored to these entries.
            val snapshot = page.maps.map { it.copy() }
            modifyState.value = ModifyCardMapData(page, snapshot)
            // From here on the states are read through cardRef.element, which now holds card.
            // Several pairs (kind/kindEdit, curve/curveEdit, hideText/hideTextFlag,
            // fontSize/fontSizeEdit) start from the same field.
            cardRef.element = card
            hideTextFlagState.value = cardRef.element.hideText
            kindEditState.value = cardRef.element.outline
            roundEditState.value = cardRef.element.round
            hideTextState.value = cardRef.element.hideText
            alphaState.value = cardRef.element.alpha
            colorState.value = cardRef.element.color
            textColorState.value = cardRef.element.textColor
            // ORing with -0x1000000 sets the top eight bits, so 0x00123456 becomes 0xFF123456,
            // while the lower 24 bits stay as stored.
            outlineColorState.value = cardRef.element.outlineColor or -0x1000000
            showOutlineState.value = cardRef.element.showOutline
            directionEditState.value = cardRef.element.getRoot().direction
            kindState.value = cardRef.element.outline
            roundState.value = cardRef.element.round
            fontSizeState.value = cardRef.element.fontSize
            widthState.value = cardRef.element.width
            heightState.value = cardRef.element.height
            curveEditState.value = cardRef.element.levelLineStyle
            curveState.value = cardRef.element.levelLineStyle
            extraIdsState.value = cardRef.element.palette
            resetState.value = false
            fontSizeEditState.value = cardRef.element.fontSize
            setEnabled(enabledState, false)
            hasChildrenState.value = cardRef.element.subCustomColor
            loadingState.value = false
            // Each new card gets a new EditorState instance instead of reusing the previous card's
            // one.
            editorState.value = EditorState()
            levelMarginState.value = card.levelMargin
            nextMarginState.value = card.nextMargin
            // Written last so the guard above sees the new card only after every state matches it.
            cardState.value = card
        }
    }
}
