package unnamed

/** Joins its parts into one string, as the string building of the code that calls it does. */
object ComposeNodeUpdater {
    /**
     * Null parts are joined as the text "null", as joinToString writes them.
     */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
