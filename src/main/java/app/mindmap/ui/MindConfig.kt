package app.mindmap.ui

/**
 * Settings of the board's input. enabled turns on palm rejection of finger input: the finger
 * events of the first threshold part of the time window (Mind.timeWindow ms) after a down are held
 * back, and dropped when the contact looks like a palm.
 */
class MindConfig {
    /**
     * threshold is a fraction of Mind.timeWindow, so 1 holds finger events back for the whole
     * window. With a 200 ms window, 0.5 would hold back the first 100 ms.
     */
    var enabled = false
    var threshold = 1f

    /** The screen area of the card bar, where the drawing tools leave a touch to the bar. */
    val area = com.dalneren.utils.Rect()

    // The pencil's pressure and speed curves (UserConfig), as the pencil tool reads them
    val pressureSensitivity: Float get() = app.resources.UserConfig.instance?.pressureCurve ?: 0.65f

    /**
     * Like the pressure curve, this falls back to a fixed value (0.7) while UserConfig has no
     * instance.
     */
    val speedSensitivity: Float get() = app.resources.UserConfig.instance?.speedCurve ?: 0.7f

    // The link line that new link lines copy, whose colour the link-line colour picker sets
    val defaultLink = app.resources.CardLink()
    // The "More" drawer's switches (MindMoreMenuContent) and its finger gesture page (FingerGestureSettings)
    /** The board's pizza-style (round) context menu in place of the plain one. */
    var pizzaContext = false

    /** The text formats kept in a history to apply again. */
    var formatHistory = false

    /** What a tap with two, three and four fingers does on the board: the preferences the board reads. */
    var firstFingerAction: BoardItem
        get() = MindPreferences.instance.twoFingerAction
        set(value) { MindPreferences.instance.twoFingerAction = value }
    /**
     * The name is one below the finger count. first maps to the two-finger preference, second to
     * three fingers, third to four.
     */
    var secondFingerAction: BoardItem
        get() = MindPreferences.instance.threeFingerAction
        set(value) { MindPreferences.instance.threeFingerAction = value }
    /**
     * Reads and writes go straight to MindPreferences, so this class keeps no copy of the three
     * actions.
     */
    var thirdFingerAction: BoardItem
        get() = MindPreferences.instance.fourFingerAction
        set(value) { MindPreferences.instance.fourFingerAction = value }
}
