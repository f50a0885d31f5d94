package app.content

/**
 * A quarter of the plane that content is drawn or resolved for; INITIAL is where drawing starts
 * and DEFAULT the one used when the caller names none.
 */
enum class Quadrant {
    /**
     * There are only these two values; any code that switches on Quadrant must cover both.
     */
    INITIAL,
    DEFAULT
}
