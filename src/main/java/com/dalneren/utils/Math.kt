/*
 * Wraps kotlin.math constants and abs overloads, plus degree and radian conversion through Float
 * factors.
 */
package com.dalneren.utils

class Math {
    companion object {
        const val PI = kotlin.math.PI
        const val E = kotlin.math.E
        /**
         * abs(Int.MIN_VALUE) stays negative, as it does in kotlin.math.
         */
        fun abs(v: Int): Int = kotlin.math.abs(v)
        fun abs(v: Long): Long = kotlin.math.abs(v)
        fun abs(v: Float): Float = kotlin.math.abs(v)
        fun abs(v: Double): Double = kotlin.math.abs(v)

        private const val DEGREES_TO_RADIANS = 0.017453292f
        private const val RADIANS_TO_DEGREES = 57.29578f
        /**
         * For example, 3.1415927f * 57.29578f comes to about 180f.
         */
        fun toDegrees(angrad: Float): Float = angrad * RADIANS_TO_DEGREES
        fun toRadians(angdeg: Double): Double = angdeg * DEGREES_TO_RADIANS
    }
}
