/*
 * Holds the state plumbing for a multi-card style editor whose values all live in Compose
 * MutableState holders owned by the caller. EditorInitLambda seeds the editor states from the
 * selected card and registers an ImeInsetsListener, and EditorDisposableEffect later removes that
 * listener and commits any pending edit. CardsChangedLambda notices when the edited card list
 * changes: it commits the old edits, then reseeds the states and takes a fresh undo snapshot.
 * Input handlers relayout through applyToCards. resetEditorState turns the difference between the
 * snapshot in modifyDataState and the current page maps into one history entry.
 */
package app.cardstyle

import action.ModifyCardMapAction
import action.ModifyCardMapData
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mindmap.ui.CardStyle
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardKind
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.InsetsType
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.WindowInsetsListener
import com.dalneren.utils.XLog
import com.dalneren.utils.setSoftInputMode
import com.dalneren.utils.testVerbose
import app.editor.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own: every helper reads or writes only the holders passed in, so two
 * editors using it do not interfere.
 */
internal object CardStateUtils {
    /** ApplyChangesAction, SelectAllHandler, RestoreCardStyleAction: raises or clears an editor flag. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** The colour of the selected colour slot (fill, text, board) of the selected card, as the single-card editor's resolveIndex. */
    fun findCardIndex(indexState: MutableState<Int>, selectedCardState: State<Card>): Int =
        resolveIndex(selectedCardState.value, indexState)

    /** RestoreCardStyleAction's form of [findCardIndex], read again after a restore. */
    @JvmStatic
    fun computeCount(indexState: MutableState<Int>, selectedCardState: State<Card>): Int =
        findCardIndex(indexState, selectedCardState)

    /** RestoreCardStyleAction's form of setIndex. */
    @JvmStatic
    fun setCount(state: MutableState<Int>, value: Int) = setIndex(state, value)

    /** FloatRangeInputHandler: the level margin shown in the field. */
    fun currentFloat(state: MutableState<Float>): Float = state.value

    /** MinSizeInputHandler: the minimum size shown in the field. */
    fun currentMinSize(state: MutableState<Float>): Float = state.value

    /** The input handlers: lays the page out again and redraws the area the cards cover before and after. */
    fun applyToCards(mind: Mind, cards: List<Card>) {
        // bounds is filled with each card's area before layout, so that space a card vacates is
        // also redrawn.
        val bounds = Rect()
        for (card in cards) bounds.union(card.bounds)
        // Layout may move or resize cards, so the union is taken again afterwards; a card moving
        // from x 0–100 to x 50–200 yields a redraw area spanning 0–200.
        mind.map.refreshFirstPage()
        for (card in cards) bounds.union(card.bounds)
        mind.updateView(true, bounds)
    }

    /**
     * Records the cards' edited style as one undoable step (the snapshot in [modifyDataState]
     * before, the page's maps now after), when anything was edited; as the single-card commitPage.
     */
    fun resetEditorState(
        page: MapPage,
        mind: Mind,
        editingState: MutableState<Boolean>,
        modifyDataState: MutableState<ModifyCardMapData>,
        selectedCardState: State<Card>
    ) {
        // With no edit since the last snapshot there is nothing to undo, so neither a history
        // entry nor a dirty mark is made.
        if (!editingState.value) return
        val action = ModifyCardMapAction()
        action.undoData = modifyDataState.value
        // The redo side is taken from the maps as they are at commit time, built the same way
        // CardsChangedLambda builds the undo snapshot.
        action.redoData = ModifyCardMapData(page, page.maps.map { it.copy() })
        action.page = page
        action.card = selectedCardState.value
        mind.markDirty(true)
        mind.history.add(action)
    }

    /**
     * Suspends, so it must run in a coroutine; cancelling that coroutine during the delay also
     * skips the scroll.
     */
    suspend fun refreshCards(
        cards: List<CardStyle>,
        listState: LazyListState,
        cardsState: MutableState<List<CardStyle>>
    ) {
        // toMutableList gives cardsState its own list instance rather than the caller's cards
        // object.
        cardsState.value = cards.toMutableList()
        // Short pause, then scroll back to the first item
        delay(100)
        listState.animateScrollToItem(0)
    }

    /**
     * Feeds the keyboard height into imeHeightState and, while the keyboard is open, scrolls the
     * editor content to its end so the focused field stays reachable.
     */
    internal class ImeInsetsListener(
        private val scope: CoroutineScope,
        private val imeHeightState: MutableState<Float>
    ) : WindowInsetsListener() {
        /**
         * Must be assigned before the first ime event with a height above 1, or the launched
         * scroll throws UninitializedPropertyAccessException.
         */
        lateinit var scrollState: ScrollState

        override fun onInsetsChanged(type: InsetsType, rect: Rect) {
            if (type == InsetsType.ime) {
                imeHeightState.value = rect.height
                // Heights of 1 or less, including 0 when the keyboard hides, only update the state
                // and trigger no scroll.
                if (imeHeightState.value > 1f) {
                    scope.launch {
                        // ScrollState clamps the target to its maximum, so Int.MAX_VALUE scrolls
                        // to the bottom whatever the content height.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                    }
                }
            }
        }
    }

    /**
     * Teardown paired with EditorInitLambda: it removes the same listener instance that lambda
     * registered, then commits pending edits.
     */
    class EditorDisposableEffect(
        private val imeListener: ImeInsetsListener,
        private val disposedState: MutableState<Boolean>,
        private val page: MapPage,
        private val mind: Mind,
        private val editingState: MutableState<Boolean>,
        private val modifyDataState: MutableState<ModifyCardMapData>,
        private val selectedCardState: State<Card>
    ) : DisposableEffectResult {
        override fun dispose() {
            SystemUtils.removeWindowInsetsListener(imeListener)
            SystemUtils.setSoftInputMode(ComposeContext.compose, 1)
            // disposedState makes the commit happen at most once, even if dispose runs again for
            // the same editor.
            if (!disposedState.value) {
                resetEditorState(
                    page = page,
                    mind = mind,
                    editingState = editingState,
                    modifyDataState = modifyDataState,
                    selectedCardState = selectedCardState
                )
                disposedState.value = true
            }
            testVerbose { "MultiCardStyleEditor dispose" }
        }
    }

    /**
     * Runs when the card list given to the editor may have changed; the constructor takes the full
     * set of editor states so one call can reset them all together.
     */
    class CardsChangedLambda(
        private val cards: List<Card>,
        private val page: MapPage,
        private val cardsState: MutableState<List<Card>>,
        private val mind: Mind,
        private val editingState: MutableState<Boolean>,
        private val modifyDataState: MutableState<ModifyCardMapData>,
        private val selectedCardState: State<Card>,
        private val indexState: MutableState<Int>,
        private val positionState: MutableState<Int>,
        private val hasSelectionState: MutableState<Boolean>,
        private val isDraggingState: MutableState<Boolean>,
        private val hideTextState: MutableState<Boolean>,
        private val kindState: MutableState<CardKind>,
        private val roundState: MutableState<Boolean>,
        private val hideTextState2: MutableState<Boolean>,
        private val alphaState: MutableState<Float>,
        private val colorState: MutableState<Int>,
        private val textColorState: MutableState<Int>,
        private val boardColorState: MutableState<Int?>,
        private val outlineColorState: MutableState<Int>,
        private val showOutlineState: MutableState<Boolean>,
        private val cardKindState: MutableState<CardKind>,
        private val roundState2: MutableState<Boolean>,
        private val fontSizeState: MutableState<Float>,
        private val widthState: MutableState<Float>,
        private val heightState: MutableState<Float>,
        private val linkLineState: MutableState<String?>,
        private val resetFlagState: MutableState<Boolean>,
        private val fontSizeState2: MutableState<Float>,
        private val resetFlagState2: MutableState<Boolean>,
        private val subCustomColorState: MutableState<Boolean>,
        private val editorState: MutableState<EditorState>
    ) {
        // Assigned only inside the changed branch of execute, so reading it before the first
        // detected change throws.
        lateinit var selectedCard: Card

        fun execute() {
            // List != compares elements, so a new list object holding the same cards in the same
            // order does not trigger a reset.
            if (cards != cardsState.value) {
                XLog.dbg("cards changed")
                // The old set's edits must be committed before the snapshot is replaced below;
                // otherwise they would never reach the history.
                resetEditorState(
                    page = page,
                    mind = mind,
                    editingState = editingState,
                    modifyDataState = modifyDataState,
                    selectedCardState = selectedCardState
                )
                // Copy the selected card's style into the editor states
                val index = findCardIndex(indexState, selectedCardState)
                setIndex(positionState, index)
                hasSelectionState.value = false
                isDraggingState.value = false
                // This becomes the undo side of the next commit, so later edits to these cards are
                // undone back to this point.
                modifyDataState.value = ModifyCardMapData(page, page.maps.map { it.copy() })
                hideTextState.value = selectedCardState.value.hideText
                selectedCard = selectedCardState.value
                kindState.value = selectedCardState.value.outline
                roundState.value = selectedCardState.value.round
                hideTextState2.value = selectedCardState.value.hideText
                alphaState.value = selectedCardState.value.alpha
                colorState.value = selectedCard.color
                textColorState.value = selectedCard.textColor
                boardColorState.value = selectedCard.boardColor
                // Force full opacity
                outlineColorState.value = selectedCard.outlineColor or 0xFF000000.toInt()
                showOutlineState.value = selectedCard.showOutline
                cardKindState.value = selectedCard.outline
                roundState2.value = selectedCard.round
                fontSizeState.value = selectedCard.fontSize
                widthState.value = selectedCard.width
                heightState.value = selectedCard.height
                linkLineState.value = selectedCard.linkLine
                resetFlagState.value = false
                fontSizeState2.value = selectedCard.fontSize
                resetFlagState2.value = false
                subCustomColorState.value = selectedCard.subCustomColor
                // A fresh EditorState drops any text-editing state left over from the previous
                // cards.
                editorState.value = EditorState()

                // Recording the new list makes later calls with the same cards a no-op, and
                // clearing editingState means the next commit records nothing until another edit
                // is made.
                cardsState.value = cards
                editingState.value = false
            }
        }

    }
    /**
     * Seeds the basic colour, shape and visibility states from the selected card and starts
     * listening for keyboard insets; EditorDisposableEffect must later undo the registration.
     */
    class EditorInitLambda(
        private val imeListener: ImeInsetsListener,
        private val selectedCardState: State<Card>,
        private val colorState: MutableState<Int>,
        private val textColorState: MutableState<Int>,
        private val boardColorState: MutableState<Int?>,
        private val kindState: MutableState<CardKind>,
        private val hideTextState: MutableState<Boolean>,
        private val hideTextState2: MutableState<Boolean>,
        private val roundState: MutableState<Boolean>,
        private val editorState: MutableState<EditorState>
    ) {
        fun execute() {
            // Copy the selected card's style into the editor states
            colorState.value = selectedCardState.value.color
            textColorState.value = selectedCardState.value.textColor
            boardColorState.value = selectedCardState.value.boardColor
            kindState.value = selectedCardState.value.outline
            hideTextState.value = selectedCardState.value.hideText
            hideTextState2.value = false
            roundState.value = selectedCardState.value.round

            val selectedCard = selectedCardState.value

            selectedCard.color = selectedCardState.value.color
            selectedCard.subCustomColor = selectedCardState.value.subCustomColor
            selectedCard.textColor = selectedCardState.value.textColor
            selectedCard.boardColor = selectedCardState.value.boardColor
            editorState.value = EditorState()
            // The listener stays registered until EditorDisposableEffect.dispose removes this same
            // instance.
            SystemUtils.addWindowInsetsListener(imeListener)
            SystemUtils.setSoftInputMode(ComposeContext.compose, 1)
        }

    }
}
