package com.dalneren.utils.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The unit conversions of theme.kt in the call form that callers use.

fun getDefaultUITheme(): DefaultTheme = DefaultUITheme

/**
 * Same as Dp.getPx in the theme file; both go through the px extension.
 */
fun getPx(dp: Dp): Float = dp.px

fun getPx2dp(px: Float): Dp = px.px2dp

fun getPx2sp(px: Float): TextUnit = px.px2sp

fun getUnit2sp(unit: Float): TextUnit = unit.unit2sp
