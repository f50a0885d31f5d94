package app.element

/** The eraser's name for a drawn shape it can cut ([ShapeContent.erase]). */
typealias Figure = ShapeContent
