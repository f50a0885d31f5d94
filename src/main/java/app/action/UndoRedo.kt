package app.action

/** An undoable step, as the ellipse lists the one that placed its stand-in stroke. */
typealias UndoRedo = action.CardAction
