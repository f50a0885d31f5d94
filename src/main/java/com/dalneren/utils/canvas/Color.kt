/*
 * Splits ARGB ints into byte or 0–1 float channels and turns them into Compose Colors, inverting
 * brightness when defaultUITheme is dark and inversion is enabled.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.formats
import com.dalneren.utils.view.defaultUITheme

/**
 * For 0x80123456 the channels read alpha 0x80, red 0x12, green 0x34 and blue 0x56.
 */
val Int.blue: Int
    get() = this and 0xff
val Int.red: Int
    get() = (this ushr 16) and 0xff
val Int.alpha: Int
    get() = (this ushr 24) and 0xff
val Int.green: Int
    get() = (this ushr 8) and 0xff
val Int.alphaFloat: Float
    get() = ((this ushr 24) and 0xff) / 255.0f
val Int.redFloat: Float
    get() = ((this ushr 16) and 0xff) / 255.0f
val Int.greenFloat: Float
    get() = ((this ushr 8) and 0xff) / 255.0f
val Int.blueFloat: Float
    get() = (this and 0xff) / 255.0f
val Int.fullAlpha: Int
    get() = this or 0xff000000.toInt()

/**
 * Negative values become 0, and 255 maps to 1.
 */
val Int.alphaAbs: Float
    get() = (if (this < 0) 0 else this) / Color.FULL_ALPHA.toFloat()

val Color.baseColor: Color
    get() = if (defaultUITheme.dark) this.toArgb().color else this

/**
 * Inversion needs both dark and enableInvertColor. It keeps the alpha byte and ORs in the result
 * of ColorUtils.invertBrightness.
 */
val Int.color: Color
    get() {
        val r = if (defaultUITheme.dark && defaultUITheme.enableInvertColor) {
            val tColor = ColorUtils.invertBrightness(this)
            val lastColor = (this and 0xffffff.inv()) or tColor
            lastColor
        } else {
            this
        }
        return Color(r)
    }

val Color.Companion.FULL_ALPHA: Int
    get() = 255
val Color.Companion.WHITE: Int
    get() = 0xffffffff.toInt()

/**
 * Compose keeps sRGB colors as ARGB in the upper 32 bits of value.
 */
val Color.int: Int
    get() = (this.value shr 32).toInt()

val Int.invertBrightnessColor: Color
    get() {
        val tColor = ColorUtils.invertBrightness(this)
        val lastColor = (this and 0xffffff.inv()) or tColor
        return Color(lastColor)
    }

val Color.invertBrightnessColor: Color
    get() {
        val argb = this.toArgb()
        val tColor = ColorUtils.invertBrightness(argb)
        val lastColor = (argb and 0xffffff.inv()) or tColor
        return Color(lastColor)
    }

/**
 * Gives eight lowercase hex digits with alpha first, e.g. ff123456.
 */
val Color.hexStringWithAlpha: String
    get() =
        String.formats("%08x", toArgb())
