package app.mindmap.ui

/** The settings of one open map ([Mind.settings]); [paths] names its folders. */
class MindSettings(private val mind: Mind) {
    val paths = Paths()

    /** The folders of the open map. */
    inner class Paths {
        /** The map's folder, under which each page has its own. */
        val rootDir: String get() = mind.map.dirPath
    }
}
