// Stand-in for com.itextpdf.kernel.colors (iText may not be used): the called members only.
package com.itextpdf.kernel.colors

open class Color(val red: Float, val green: Float, val blue: Float)

/** An RGB color from 0..255 components. */
class DeviceRgb(red: Int, green: Int, blue: Int) :
    Color(red.coerceIn(0, 255) / 255f, green.coerceIn(0, 255) / 255f, blue.coerceIn(0, 255) / 255f)
