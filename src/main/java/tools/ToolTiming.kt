package tools

/** The display's frame rate as the renderer measured it from the gap between two frames. */
object ToolTiming {
    /**
     * This holds 60 until a measured rate is stored.
     */
    var frameRate = 60f
}
