package app.content

/**
 * Gives the text of its content for a quadrant.
 */
interface ContentSource {
    /**
     * Each implementation decides the text for each quadrant; DEFAULT is the one used when a
     * caller names none.
     */
    fun resolve(quadrant: Quadrant): String
}
