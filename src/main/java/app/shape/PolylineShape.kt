package app.shape

import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.Mind

/**
 * An open line of straight segments drawn with the shape tool; it draws, moves and snaps as the
 * plain [ShapeContent] outline does, but its path is never closed.
 */
class PolylineShape : ShapeContent {

    constructor() : super()
    constructor(mind: Mind) : super(mind)

    init {
        // This runs after the super constructor has set up style, for both constructors, and
        // leaves the path open.
        style.closePath = false
    }

    override fun getLabel() = "PolylineShape"

    /**
     * The copy is a new polyline built with the no-argument constructor, so none of this shape's
     * points are passed to it.
     */
    override fun copy(): Content = PolylineShape()
}
