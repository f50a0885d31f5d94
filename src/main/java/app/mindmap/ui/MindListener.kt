package app.mindmap.ui

import action.CardAction
import app.resources.Card
import app.resources.CardLink
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect

/**
 * Receives the events of open Minds through MindListenerHub; every method does nothing unless
 * overridden. The Boolean ones return true when the event was handled.
 */
open class MindListener {
    /**
     * undo is true when the action was run backwards, out of the undo history.
     */
    open fun onActionExecuted(mind: Mind, action: CardAction, undo: Boolean) {}
    open fun onCardChanged(mind: Mind, card: Card) {}
    open fun onActionRecorded(mind: Mind, action: CardAction) {}
    /**
     * This overload gets the finished area and whether the user drew it. The other overload, which
     * takes a point, is for where a selection may start.
     */
    open fun onAreaSelected(mind: Mind, area: Rect, byUser: Boolean) {}
    open fun onMindMapLoaded(mindMap: MindMap, mind: Mind) {}
    /**
     * The default false leaves a button click unhandled. An override returns true to claim it.
     */
    open fun onCardButtonClicked(mind: Mind, card: Card, button: CardButton): Boolean = false
    open fun onCardActivated(mind: Mind, card: Card) {}
    open fun onCardTouched(mind: Mind, card: Card, event: MotionEvent) {}
    /**
     * card may be null.
     */
    open fun onCardStatusChanged(mind: Mind, card: Card?, status: CancelReason, red: Int) {}
    open fun onCardTextChanged(mind: Mind, card: Card, oldText: String, newText: String) {}
    /**
     * The default returns false for every event. Any listener that returns true consumes the
     * touch.
     */
    open fun dispatchTouch(mind: Mind, event: MotionEvent): Boolean = false
    open fun onMindUpdated(mind: Mind) {}
    open fun onMindMapChanged(mindMap: MindMap, mind: Mind) {}
    open fun onMindMapOpened(mindMap: MindMap, mind: Mind) {}
    open fun onPause() {}
    /**
     * Either card may be null.
     */
    open fun onCardSelectionChanged(mind: Mind, oldCard: Card?, newCard: Card?) {}
    open fun onRectSelected(mind: Mind, rect: Rect) {}
    /**
     * layout may be null.
     */
    open fun onLayoutChanged(mind: Mind, layout: CardLink?) {}

    // Each move of a dragged card
    open fun onCardMoved(mind: Mind, event: MotionEvent, card: Card) {}
    // The board's gestures (TouchGestureHandler): a tap (true when handled), a release with
    // its down event, a long press (true when handled), a double tap, and a finger's long press on
    // the empty board at screen point x, y, where an area selection may start
    open fun onClick(mind: Mind, event: MotionEvent): Boolean = false
    /**
     * Gets the down event as well as the up event, so the whole press can be measured.
     */
    open fun onRelease(mind: Mind, downEvent: MotionEvent, upEvent: MotionEvent) {}
    open fun onLongPress(mind: Mind, event: MotionEvent): Boolean = false
    open fun onDoubleClick(mind: Mind, event: MotionEvent) {}
    open fun onAreaSelected(mind: Mind, x: Float, y: Float) {}
    // The content menu follows the map's changes
    open fun onMindChanged(mind: Mind, rect: Rect) {}
}

/** The buttons drawn on a card. */
enum class CardButton {
    openMarkdown,
    // The card's own buttons that the card gestures hit-test: add a child, add a sibling,
    // hide or show the handwriting, the card style and the card's hyperlink
    addNext, addSame, hideShowHandwrite, cardStyle, Hyperlink
}

/** Why a card's editing state changed. */
enum class CancelReason {
    /**
     * Only these two states exist: a card goes into editing or leaves it.
     */
    edit, cancel
}

/** The status a card's editing changes to, under the name the gesture handler uses. */
typealias CardStatus = CancelReason
