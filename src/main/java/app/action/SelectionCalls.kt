package app.action

import app.element.Content
import app.mindmap.ui.SelectionManager2

/** Adds [content] to the selection: the name under which the selection tool (CardView) calls select. */
fun SelectionManager2.add(content: Content) = select(content)
