package androidx.compose.material

/** A colour picker's dismiss listener (kind 6) that has nothing to do. */
class y7_2(private val kind: Int) : () -> Any? {
    /**
     * Returns Unit for every kind. kind is not read.
     */
    override fun invoke(): Any? = Unit
}
