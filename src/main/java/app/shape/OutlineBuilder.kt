package app.shape

import app.element.ShapeContent
import app.mindmap.ui.Mind

/**
 * A freehand shape: a [ShapeContent] whose points follow the drawn stroke; the pieces that
 * erasing cuts out of it stay freehand.
 */
open class OutlineBuilder : ShapeContent {
    /**
     * Both ShapeContent constructors are passed through, so a shape can be built with or without a
     * map.
     */
    constructor() : super()
    constructor(mind: Mind) : super(mind)
}
