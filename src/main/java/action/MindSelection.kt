package action

import app.mindmap.ui.Mind
import app.mindmap.ui.SelectionManager2
import app.mindmap.ui.pointerTarget

/** The selection of the map's board, under the short name the shape tool calls. */
val Mind.d: SelectionManager2 get() = pointerTarget
