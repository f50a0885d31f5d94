package app.mindmap.ui

import action.CardAction
import com.dalneren.utils.Rect

/**
 * The undo history of one open map: actions[0 until current] are done, the rest are undone and
 * can be redone. Recording a new action drops the undone tail. Mind exposes it as cursor, history,
 * undoManager and undoStack; ActionManagerData is its snapshot.
 */
class ActionManager(val mind: Mind) {

    var actions: ArrayList<CardAction> = ArrayList()

    var current: Int = 0

    /** Records an action the caller has already applied. */
    fun addAction(action: CardAction) {
        // The undone tail is dropped before appending, so a redo never replays actions from an
        // abandoned branch.
        while (actions.size > current) {
            actions.removeAt(actions.size - 1)
        }
        // Each action is bound to this map, and to the current page when it names none.
        action.setMind(mind)
        if (action.page == null) {
            action.page = mind.currentPage()
        }
        actions.add(action)
        // After recording, current equals size, so there is nothing to redo.
        current = actions.size
        mind.markModified()
    }

    fun add(action: CardAction) = addAction(action)

    fun push(action: CardAction) = addAction(action)

    fun record(action: CardAction) = addAction(action)

    fun appendCardAction(action: CardAction) = addAction(action)

    fun canUndo(): Boolean = current > 0

    fun canRedo(): Boolean = current < actions.size

    fun undo(): Rect? {
        if (!canUndo()) return null
        // current is decremented before the undo, since actions[current - 1] is the last one done.
        // With current 3, actions[2] is undone and current becomes 2.
        current--
        val rect = actions[current].undo(mind)
        mind.markModified()
        return rect
    }

    fun redo(): Rect? {
        if (!canRedo()) return null
        // The action at current is performed before current moves past it.
        val rect = actions[current].perform(mind)
        current++
        mind.markModified()
        return rect
    }

    // The last action done, which the selection tool undoes when it is a tap's stroke
    fun lastAction(): CardAction? = actions.getOrNull(current - 1)
    // The recorded actions, oldest first, as the white board's name check reads them
    val entries: List<CardAction> get() = actions

    // After the style editor changed the map outside an action (its curve icons)
    /** Marks the map modified, as undo and redo do. */
    fun refresh() = mind.markModified()
    // The tab row reads where undo stands (index) in the recorded actions (items)
    /** How many recorded actions are applied: the next redo is items[index]. */
    val index: Int get() = current

    val items: List<CardAction> get() = actions
}
