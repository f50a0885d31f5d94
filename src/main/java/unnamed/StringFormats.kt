package unnamed

/** Joins the parts of generated ids and names. */
object StringFormats {
    /**
     * Null parts add nothing: format("a", null, 1) gives "a1".
     */
    fun format(vararg parts: Any?): String = parts.joinToString("") { it?.toString() ?: "" }
}
