package app.element

/** Whether a shape's fill opacity shows at all (the rhombus and trapezium fill only then). */
object AlphaUtil {
    /**
     * Only a positive alpha counts; zero or below means there is nothing to fill.
     */
    @JvmStatic
    fun isVisible(alpha: Float): Boolean = alpha > 0f
}
