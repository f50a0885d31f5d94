package app.mindmap.ui

/**
 * What the board of [mind] shows for its tool, as the link toolbar reads it: [mode] is 1 while the
 * link tool is in use (the tool row's drawMode, which is state, so a toolbar reading it follows), else 0.
 */
class MindDisplay(private val mind: Mind) {
    /**
     * Only the exact draw mode "link" gives 1, and every other mode reads as 0.
     */
    val mode: Int get() = if (mind.drawMode == "link") 1 else 0
}
