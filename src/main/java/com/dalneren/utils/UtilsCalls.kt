package com.dalneren.utils

// UtilsKt.kt's float comparisons in the call form `isValueEqual(a, b)` that callers use.

fun isValueEqual(a: Float, b: Float): Boolean = a.isValueEqual(b)

/**
 * Both forward to the Float extensions, so the two call forms always agree.
 */
fun isZero(v: Float): Boolean = v.isZero()
