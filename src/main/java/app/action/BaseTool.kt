package app.action

import app.mindmap.ui.SelectionManager2

/** The tool a selection tool (CardView) works as: it keeps the selection manager it serves. */
class BaseTool(val selectionManager: SelectionManager2)
