/*
 * Helpers for a card style editor that read and write Compose MutableState holders, map a
 * color-grid index to a card color, and record edits to the selected card as an undoable action.
 * The read and set functions only get or set the state's value. commitPage compares the editor
 * states with the selected card. When any of them differs, it pushes a ModifyCardMapAction onto
 * mind.history, using the undo snapshot passed in by the caller and a redo snapshot taken from the
 * page's maps.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.layout.Direction
import app.mindmap.ui.Mind
import app.mindmap.ui.MapPage
import app.resources.Card
import app.resources.CardKind
import app.resources.CurveStyle
import action.ModifyCardMapAction
import action.ModifyCardMapData
import com.dalneren.utils.isValueEqual
import com.dalneren.utils.testVerbose
import kotlin.math.abs

fun readText(state: MutableState<String>): String {
    return state.value
}

fun readName(state: MutableState<String>): String {
    return state.value
}

fun readSubtitle(state: MutableState<String>): String {
    return state.value
}

fun readZoom(state: MutableState<Float>): Float {
    return state.value
}

fun readSpacing(state: MutableState<Float>): Float {
    return state.value
}

/*
   SAVE CHANGE(S)

   Records the edited style of the selected card as an undoable action.
   Does nothing if there is no selected card or nothing changed.
 */
fun commitPage(
    mind: Mind,
    page: MapPage,
    forceUpdate: MutableState<Boolean>,
    kindState: MutableState<CardKind>,
    levelLineStyleState: MutableState<CurveStyle>,
    fontSizeState: MutableState<Float>,
    roundState: MutableState<Boolean>,
    linkLineEnabledState: MutableState<Boolean>,
    showOutlineState: MutableState<Boolean>,
    levelMarginState: MutableState<Float>,
    nextMarginState: MutableState<Float>,
    alphaState: MutableState<Float>,
    hideTextState: MutableState<Boolean>,
    undoData: MutableState<ModifyCardMapData>
) {
    // Returns without recording anything when no card is selected.
    val wg = mind.selectedCard() ?: return
    // The margins and alpha count as unchanged within 0.01, so a levelMargin of 10.0 against
    // 10.005 is no change, while fontSize is compared through isValueEqual.
    val wgModified: Boolean =
        forceUpdate.value
                || wg.outline != kindState.value
                || wg.levelLineStyle != levelLineStyleState.value
                || !isValueEqual(wg.fontSize, fontSizeState.value)
                || wg.round != roundState.value
                || linkLineEnabledState.value
                || showOutlineState.value
                || !(abs(wg.levelMargin - levelMarginState.value) < 0.01f)
                || !(abs(wg.nextMargin - nextMarginState.value) < 0.01f)
                || !(abs(wg.alpha - alphaState.value) < 0.01f)
    testVerbose { "hideText: ${wg.hideText} -> ${hideTextState.value}" }
    // hideText is tested outside wgModified, but a difference in it also triggers the save.
    if (hideTextState.value != wg.hideText || wgModified) {
        // something changed -> save for undo
        val action = ModifyCardMapAction()
        action.undoData = undoData.value
        // Builds the redo data from copy() of each map on the page, while the undo data is the
        // caller's earlier snapshot.
        val maps = page.maps.map { it.copy() }
        action.redoData = ModifyCardMapData(page, maps)
        action.page = page
        action.card = wg
        // Marks the mind dirty, sets the card's cached flag and flags the current page as modified
        // before adding the action to history.
        mind.markDirty(true)
        wg.cached = true
        mind.getCurrentPage()?.modified = true
        mind.history.add(action)
    }
}

/*
   Converts the color grid index to the matching card color property
 */
fun resolveIndex(card: Card, index: MutableState<Int>): Int {
    // Index 0 and any unknown index give the fill color, 1 gives the text color, and 2 gives the
    // board color, falling back to the fill color when it is null.
    return when (index.value) {
        0    -> card.color
        1    -> card.textColor
        2    -> card.boardColor ?: card.color
        else -> card.color
    }
}

fun setIndex(index: MutableState<Int>, i: Int) {
    index.value = i
}

fun setEnabled(switch: MutableState<Boolean>, value: Boolean) {
    switch.value = value
}

fun readLevelMargin(state: MutableState<Float>): Float {
    return state.value
}

fun readNextMargin(state: MutableState<Float>): Float {
    return state.value
}

fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun readDirection(state: MutableState<Direction>): Direction {
    return state.value
}

fun readCurveStyle(state: MutableState<CurveStyle>): CurveStyle {
    return state.value
}

fun readAlpha(state: MutableState<Float>): Float {
    return state.value
}
