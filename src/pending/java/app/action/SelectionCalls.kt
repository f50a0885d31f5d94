package app.action

import app.element.Content
import app.mindmap.ui.SelectionManager2
import com.dalneren.utils.Rect

// The names under which the selection tool (CardView) calls its selection manager.

/** Drops the selection. */
fun SelectionManager2.clear() = clearSelection()

/** Adds [content] to the selection. */
fun SelectionManager2.add(content: Content) = select(content)

/** The area the selected contents cover. */
val SelectionManager2.bounds: Rect get() = selectionBounds
