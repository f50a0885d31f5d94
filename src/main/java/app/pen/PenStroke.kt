package app.pen

/** A stroke drawn with a pen: the pen content, as the selection tool names it. */
typealias PenStroke = Pen

/** How many points the stroke has. */
fun PenStroke.pointCount(): Int = getPoints().size
