package app.text

/**
 * Card texts may hold rich-text markup; these give the plain text that is searched, counted and
 * shown in lists.
 */
object TextNormalizer {
    /**
     * [^>]* stops at the first '>', so "<b>x</b>" leaves "x"; &amp; is decoded last so that
     * "&amp;lt;" yields "&lt;" rather than "<".
     */
    private val tag = Regex("<[^>]*>")

    /** The text without markup, with the common entities decoded. */
    fun normalize(text: String): String = text.replace(tag, "")
        .replace("&nbsp;", " ")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&amp;", "&")

    /** The plain text on one line, as a card's title. */
    fun format(text: String): String = normalize(text).replace(Regex("\\s+"), " ").trim()
}
