/*
 * Groups child CardActions so they redo and undo as one step. perform runs the actions list in
 * order and undo runs it in reverse. Each merges the rectangles the children return into one dirty
 * area.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect
import com.dalneren.utils.testVerbose

/**
 * CombinedAction 为“组合操作”，可用来记录多种不同的操作，这些操作可以同时 undo 和 redo
 */
class CombinedAction : CardAction() {

    companion object {
        const val VERSION: Int = 0x0
    }

    val actionName: String = "CombinedAction"

    /**
     * Order matters: perform walks this list forward and undo walks it backward, so each child is
     * undone after the children added later.
     */
    val actions: ArrayList<CardAction> = ArrayList()

    override val name: String get() = actionName

    override fun perform(mind: Mind): Rect? {
        val dirtyRect = Rect()
        testVerbose { "redo combined action" }
        // If any child returns null or an empty Rect, the whole call returns an empty Rect instead
        // of the union. For example, one child returning a 10x10 rect and another returning null
        // give an empty Rect.
        var nullFlag = false
        for (action in actions) {
            testVerbose { "redo ${action.name}" }
            val rect = action.perform(mind)
            if (rect != null && !rect.isEmpty()) {
                dirtyRect.union(rect)
            } else {
                nullFlag = true
            }
        }
        if (nullFlag) {
            return Rect()
        } else {
            return dirtyRect
        }
    }

    /**
     * Undo walks children in the reverse order of redo.
     */
    override fun undo(mind: Mind): Rect? {
        val dirtyRect = Rect()
        testVerbose { "undo combined action" }
        var nullFlag = false
        // asReversed gives a reversed view over the same list, so children are undone last-added
        // first.
        for (action in actions.asReversed()) {
            testVerbose { "undo ${action.name}" }
            val rect = action.undo(mind)
            if (rect != null && !rect.isEmpty()) {
                dirtyRect.union(rect)
            } else {
                nullFlag = true
            }
        }
        if (nullFlag) {
            return Rect()
        } else {
            return dirtyRect
        }
    }
}
