package app.mindmap.ui

/** The shape a selection is being drawn with; None while no shape is chosen. */
enum class SelectionShape {
    /**
     * This is the only entry, so every selection reads as having no shape.
     */
    None
}
