package unnamed

/** Linear interpolation between two values, as the connector routing slides its entry points. */
object Interpolator {
    /** The value [fraction] of the way from [start] to [stop]; [fallback] when the fraction is not a number. */
    fun lerp(start: Float, stop: Float, fraction: Float, fallback: Float): Float =
        if (fraction.isNaN()) fallback else start + (stop - start) * fraction

    // The form the pen strokes smooth with
    /** The value [fraction] of the way from [start] to [target]; [fallback] when the fraction is not a number. */
    fun interpolate(target: Float, start: Float, fraction: Float, fallback: Float): Float = lerp(start, target, fraction, fallback)
}
