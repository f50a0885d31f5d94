package app.mindmap.ui

/**
 * The corner handle of a card that a resize drag holds: the left-top one moves the card's origin
 * as it resizes, the right-bottom one only grows or shrinks it; None when no handle was hit.
 */
enum class ResizeHandle {
    /**
     * None comes first, so ordinal 0 means no handle was hit.
     */
    None,
    LeftTop,
    RightBottom
}
