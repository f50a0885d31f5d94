package app.pen

/** The eraser's name for a pen stroke it can cut ([Pen.erase]). */
typealias Paragraph = Pen
