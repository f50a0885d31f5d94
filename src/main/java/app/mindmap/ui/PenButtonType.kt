package app.mindmap.ui

/**
 * What pressing the stylus barrel button does on the board ([MindPreferences.penButtonType]), in
 * the order the gesture handler reads it: nothing, erase whole strokes, erase pixels, or select.
 */
enum class PenButtonType {
    /**
     * The gesture handler reads this order, so new entries belong at the end.
     */
    None, StrokeErase, PixelErase, Select
}
