package app.mindmap.ui

/** The settings of one open map ([Mind.settings]); [speedFactor] scales the touch smoother's speed. */
class MindSettings(private val mind: Mind) {
    var speedFactor: Float = 1f
}
