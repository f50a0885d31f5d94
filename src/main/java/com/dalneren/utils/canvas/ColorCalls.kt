package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Color

// Color.kt's ARGB component properties in the call form `argb.getRed()` that callers use.

fun Int.getRed(): Int = red

/**
 * Like getRed, these only forward. The Int is the packed ARGB colour that the Color.kt properties
 * read.
 */
fun Int.getGreen(): Int = green

fun Int.getBlue(): Int = blue

fun Int.getFullAlpha(): Int = fullAlpha

/** The Compose color of an ARGB int. */
fun getColor(argb: Int): Color = argb.color

/** The receiver form `argb.getColor()`. */
@JvmName("colorOfArgb")
fun Int.getColor(): Color = color

// The call form of alphaAbs that the pencil stroke uses
/** An alpha of 0..255 as a paint's 0..1 (see [alphaAbs]). */
fun getAlphaAbs(alpha: Int): Float = alpha.alphaAbs
