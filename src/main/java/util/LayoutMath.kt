package util

/** Layout arithmetic (ResponsiveGridMeasurePolicy's wide-card bound). */
object LayoutMath {
    /** [a] weighted by [weightA] plus [b] weighted by [weightB]. */
    fun weightedSum(a: Float, weightA: Float, b: Float, weightB: Float): Float = a * weightA + b * weightB
}
