package app.mindmap.ui

/**
 * The edge of a summary's frame that a drag moves. The selection tool reads the ordinals: left,
 * right, top, bottom, in this order; None when the touch is on no edge.
 */
enum class ResizeEdge {
    /**
     * The selection tool reads the ordinals, so keep this order, with None last.
     */
    Left, Right, Top, Bottom, None
}
