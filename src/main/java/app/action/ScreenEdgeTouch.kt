package app.action

data class ScreenEdgeTouch(
    val left: Float?,
    val top: Float?,
    val right: Float?,
    val bottom: Float?
) {
    /**
     * True when at least one of the four edges holds a value; all null means no edge.
     */
    fun hasAnyEdge(): Boolean {
        return left != null || top != null || right != null || bottom != null
    }

    // The property form the card drag reads
    val hasAnyEdge: Boolean get() = hasAnyEdge()
    // The name the selection drag asks by
    fun hasAny(): Boolean = hasAnyEdge()
}
