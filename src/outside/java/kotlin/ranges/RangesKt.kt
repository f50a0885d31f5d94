/*
 * Each function forwards to one standard-library range or coercion call and adds no state or
 * checks of its own.
 */
package kotlin.ranges

import androidx.compose.ui.unit.Dp
import kotlin.random.Random

/**
 * Negative values become 0.0, and NaN is not below zero, so it passes through.
 */
fun coerceNonNegativeDouble(d: Double): Double = d.coerceAtLeast(0.0)

fun coerceAtLeastDp(dp: Dp, dp2: Dp): Comparable<Dp> =
    dp.coerceAtLeast(dp2)

fun coerceAtMostDp(dp: Dp, dp2: Dp): Comparable<Dp> = dp.coerceAtMost(dp2)

fun coerceInIntRange(i: Int, range: IntRange): Int = i.coerceIn(range)

fun coerceInLongRange(l: Long, range: LongRange): Long = l.coerceIn(range)

fun coerceInDpRange(dp: Dp, dp2: Dp, dp3: Dp): Comparable<Dp> =
    dp.coerceIn(dp2, dp3)

fun coerceInFloatRange(f: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> = f.coerceIn(range)

fun randomIntInRange(range: IntRange, random: Random.Default): Int = range.random(random)

fun reversedIntRange(range: IntRange): IntProgression = range.reversed()

/**
 * i must be positive; for example, 0..10 step 3 yields 0, 3, 6, 9.
 */
fun stepIntRange(i: Int, range: IntRange): IntProgression = range.step(i)
