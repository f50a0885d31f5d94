package app.element

import com.dalneren.utils.PointF

/**
 * Orders points by the angle that [angleOf] gives each of them (such as its atan2 around a centre).
 */
class PointAngleComparator(private val angleOf: (PointF) -> Float) : Comparator<PointF> {
    /**
     * Float.compareTo orders NaN last and -0.0 before 0.0; equal angles tie.
     */
    override fun compare(a: PointF, b: PointF): Int = angleOf(a).compareTo(angleOf(b))
}
