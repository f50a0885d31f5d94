@file:JvmName("Math_androidKt")

package com.dalneren.utils

import kotlin.math.pow

/**
 * Top-level function; Java callers reach it as Math_androidKt.pow.
 */
fun pow(a: Double, b: Double): Double = a.pow(b)

/** The natural logarithm of [x], as the pencil tool calls it. */
fun log(x: Float): Float = kotlin.math.ln(x)
