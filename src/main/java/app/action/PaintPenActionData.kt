package app.action

/** The card's size and position before or after a pen stroke: the same record a content add keeps. */
typealias PaintPenActionData = action.AddContentActionData
