/*
 * Fans mind-map events out to registered MindListener objects, iterating over the listeners'
 * safeList() on each dispatch. Touches, long presses and card button clicks stop at the first
 * listener that returns true; the other events reach every listener. Opening a mind map first
 * updates and saves the recent list. A selection change may first switch the new card into text
 * editing.
 */
package app.mindmap.ui

import action.CardAction
import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.unit.dp
import app.resources.Card
import app.resources.CardLink
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.toRect
import com.dalneren.utils.view.px
import geometry.BoundsUtils
import geometry.TransformUtils
import menu.MindFileManager
import menu.RecentMindsStore
import app.text.TextNormalizer

object MindListenerHub {
    @JvmField
    val listeners = ArrayList<MindListener>()

    /**
     * Skips a listener that is already registered, so a listener added twice still gets each event
     * once.
     */
    fun addListener(listener: MindListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: MindListener) {
        listeners.remove(listener)
    }

    fun onActionExecuted(mind: Mind, action: CardAction, undo: Boolean) {
        listeners.safeList().forEach { it.onActionExecuted(mind, action, undo) }
    }

    fun onCardChanged(mind: Mind, card: Card) {
        listeners.safeList().forEach { it.onCardChanged(mind, card) }
    }

    fun onActionRecorded(mind: Mind, action: CardAction) {
        listeners.safeList().forEach { it.onActionRecorded(mind, action) }
    }

    fun onAreaSelected(mind: Mind, area: Rect, byUser: Boolean) {
        listeners.safeList().forEach { it.onAreaSelected(mind, area, byUser) }
    }

    fun onMindMapLoaded(mindMap: MindMap, mind: Mind) {
       listeners.safeList().forEach { it.onMindMapLoaded(mindMap, mind) }
    }

    fun onCardButtonClicked(mind: Mind, card: Card, button: CardButton) {
        // stops at the first listener that handles the click
        for (listener in listeners.safeList()) {
            if (listener.onCardButtonClicked(mind, card, button)) break
        }
    }

    fun onCardActivated(mind: Mind, card: Card) {
        listeners.safeList().forEach { it.onCardActivated(mind, card) }
    }

    fun onCardTouched(mind: Mind, card: Card, event: MotionEvent) {
        listeners.safeList().forEach { it.onCardTouched(mind, card, event) }
    }

    fun onCardStatusChanged(mind: Mind, card: Card?, status: CancelReason, red: Int) {
        listeners.safeList().forEach { it.onCardStatusChanged(mind, card, status, red) }
    }

    fun onCardTextChanged(mind: Mind, card: Card, oldText: String, newText: String) {
        listeners.safeList().forEach { it.onCardTextChanged(mind, card, oldText, newText) }
    }

    /**
     * Returns true once a listener consumes the touch; later listeners are not asked, so
     * registration order sets priority.
     */
    fun dispatchTouch(mind: Mind, event: MotionEvent): Boolean {
        for (listener in listeners.safeList()) {
            if (listener.dispatchTouch(mind, event)) return true
        }
        return false
    }

    fun onMindUpdated(mind: Mind) {
        listeners.safeList().forEach { it.onMindUpdated(mind) }
    }

    fun onMindMapChanged(mindMap: MindMap, mind: Mind) {
        listeners.safeList().forEach { it.onMindMapChanged(mindMap, mind) }
    }

    /**
     * Example: with maxCount 3, opening c on [a, b, c] gives [c, a, b], and opening d gives [d, a,
     * b, c], which is trimmed to [d, a, b]; the store is saved before any listener runs.
     */
    fun onMindMapOpened(mindMap: MindMap, mind: Mind) {
        // Add bookId to the recent books list
        val store = MindFileManager.instance.recentMinds
        val recentBooks = store.recentIds
        val bookId = mindMap.getBookId()
        if (recentBooks.contains(bookId)) {
            recentBooks.remove(bookId)
        }
        recentBooks.add(0, bookId)
        if (recentBooks.size > store.maxCount) recentBooks.removeAt(recentBooks.size - 1)
        // Save to disk
        val filePath = store.filePath
        val jsonString = Utils.encodeJsonFormat.encodeToString(RecentMindsStore.serializer(), store)
        Utils.saveToFile(filePath, jsonString)

        listeners.safeList().forEach { it.onMindMapOpened(mindMap, mind) }
    }

    fun onPause() {
        listeners.safeList().forEach { it.onPause() }
    }

    fun onCardSelectionChanged(mind: Mind, oldCard: Card?, newCard: Card?, byUser: Boolean) {
        // The new card starts editing when editing was active on another card
        // or when the last tap was less than 500 ms ago.
        val oldAccepted = newCard != mind.focusedCard() && mind.isEditing()
        // Example: selection 400 ms after the last tap qualifies, as does picking a different card
        // while editing.
        val cutting = oldAccepted || Utils.currentTime() - mind.lastTapTime < 500L
        // Only a non-null card other than the focused one is switched to editing here; listeners
        // are notified afterwards.
        val isCuttingTwice = cutting && newCard != mind.focusedCard() && newCard != null
        if (isCuttingTwice) {
            newCard?.textModel?.setEditing(true)
        }

        listeners.safeList().forEach { it.onCardSelectionChanged(mind, oldCard, newCard) }

        // With no qualifying tap or edit, no new card, or hidden text, only the listeners run and
        // no editor starts.
        if (!cutting || newCard == null || newCard.hideText) return

        // The overlay canvas is cleared unless a stroke is being drawn.
        if (!mind.drawState.isDrawing) {
            mind.overlay.canvas()?.clean()
        }

        // A selected card without a text model throws here.
        val textModel = newCard.textModel!!
        val isMobile = Utils.isIOS() || SystemUtils.useNativeTextEditor
        var cursorPos = textModel.text.length
        // On iOS or with the native editor, the cursor goes after the normalized text, whose
        // length may differ from the raw length.
        if (isMobile) cursorPos = TextNormalizer.normalize(textModel.text).length

        val textLayoutResult = textModel.layoutResult()

        // cursor rectangle of the last character, empty when there is no text
        val text = textLayoutResult.layoutInput.text.text
        val pos = text.length

        // For text "abc", pos is 3 and the rect of index 2 is used; empty text gives a default
        // Rect.
        var cursor = if (pos <= 0) Rect() else textLayoutResult.getCursorRect(pos - 1).toRect()
        val rect = cursor
        val card = textModel.card
        // Each step feeds its value into the next, adding posX or the text padding along the way.
        val mappedX = BoundsUtils.applyToRect(card.bounds, rect.left + card.posX, rect)
        val transformation = card.bounds
        val shiftedX = TransformUtils.applyToRect(transformation, mappedX + card.posX, rect)
        val paddedX = CardGeometry.applyToRect(transformation, textModel.padding() + shiftedX, rect)
        e1_2.i(transformation, textModel.padding() + paddedX, rect)
        // The editing viewport is the view bounds inset by 12 dp on both axes.
        val viewport = mind.viewBounds.toRect()
        val margin = 12.dp.px
        viewport.inset(margin, margin)

        // An empty card starts editing after a 50 ms delay; otherwise it starts at once, and both
        // paths set the cursor afterwards on the UI thread.
        if (newCard.text().isEmpty()) {
            Utils.runInMainRoutine(50) {
                mind.startEditing(newCard, false, false, viewport, byUser, cursor, oldCard)
                Utils.runInUIThreadWitchCheck {
                    mind.setCursorPosition(newCard, cursorPos)
                }
            }
        } else {
            mind.startEditing(newCard, false, false, viewport, byUser, cursor, oldCard)
            Utils.runInUIThreadWitchCheck {
                mind.setCursorPosition(newCard, cursorPos)
            }
        }
    }

    /**
     * The event is not passed on; listeners get only the mind and rectangle.
     */
    fun onRectSelected(mind: Mind, rect: Rect, event: MotionEvent?) {
        listeners.safeList().forEach { it.onRectSelected(mind, rect) }
    }

    fun onLayoutChanged(mind: Mind, layout: CardLink?) {
        listeners.safeList().forEach { it.onLayoutChanged(mind, layout) }
    }

    // The board's long press and double tap (TouchGestureHandler)
    /** True once a listener handled the long press; later listeners are not asked. */
    fun notifyLongPress(mind: Mind, event: MotionEvent): Boolean {
        for (listener in listeners.safeList()) {
            if (listener.onLongPress(mind, event)) return true
        }
        return false
    }

    /**
     * Every listener gets the double click, and there is no consumed result.
     */
    fun notifyDoubleClick(mind: Mind, event: MotionEvent) {
        listeners.safeList().forEach { it.onDoubleClick(mind, event) }
    }
    // The names the card gestures report a card button and a tap on the selection by
    fun onCardButton(mind: Mind, card: Card, button: CardButton) = onCardButtonClicked(mind, card, button)

    fun onSelectionTap(mind: Mind, rect: Rect, event: MotionEvent?) = onRectSelected(mind, rect, event)
    // The static form PageTaskAction tells a card's selection by
    @JvmStatic
    fun notifyCardSelectionChanged(mind: Mind, oldCard: Card?, newCard: Card?, byUser: Boolean) =
        onCardSelectionChanged(mind, oldCard, newCard, byUser)
}
