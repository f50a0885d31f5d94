package app.mindmap.ui

/**
 * The settings of one open map ([Mind.settings]): [paths] names its folders, [speedFactor] scales
 * the touch smoother's speed.
 */
class MindSettings(private val mind: Mind) {
    /**
     * Paths is an inner class, so its folders read mind.map.dirPath on every access and follow the
     * map.
     */
    val paths = Paths()

    /**
     * 1 leaves the smoother's speed unscaled. 2 doubles it.
     */
    var speedFactor: Float = 1f

    /** The folders of the open map. */
    inner class Paths {
        /** The map's folder, under which each page has its own. */
        val rootDir: String get() = mind.map.dirPath

        // The map's folder under the name the selection manager reads it
        val path: String get() = rootDir
    }

    // The map's folders under the name the selection manager reads them
    val cardsFolder: Paths get() = paths
    // Whether the device draws with a stylus only, so that a finger neither lassoes nor edits
    val penOnly: Boolean get() = MindPreferences.instance.stylusOnly
    // How the map's context menus show
    /** Whether the board menu has not been shown yet (its entries then wait for its intro). */
    var isFirstMenuShow = true

    /** Whether the board menu shows its bottom drag hint (raised, no shadow). */
    var bottomDragLog = false

    /** Whether the menus lay their entries out in a row (wide screens) instead of a column. */
    var horizontalMenu = false

    /** Set when the shape recognizer turned a stroke into a line while the pen was still down. */
    var flag = false

    /** The line style of new links, which CardStyleAction's broken-line mode sets: the link tool's default. */
    var linkLineStyle: app.resources.CardLinkLineStyle?
        get() = mind.manager.linkTool.defaultStyle
        set(value) {
            // The style is stored on the link tool, not here, so this setting and the tool always
            // share one value.
            mind.manager.linkTool.defaultStyle = value
        }
}
