package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.round
import kotlin.math.sqrt

object ColorUtils {
    // Convert RGB to Hue-Saturation-Lightness (HSL)
    fun rgbToHsl(r: Int, g: Int, b: Int): FloatArray {
        val red = r / 255f
        val green = g / 255f
        val blue = b / 255f
        val max: Float = maxOf(red, green, blue) // Find the maximum channel value
        val min: Float = minOf(red, green, blue) // Find the minimum channel value
        val lightness = (max + min) / 2f // Calculate lightness

        // Calculate saturation based on the difference between max and min
        val saturation = if (max == min) 0f else (max - min) / (if (lightness < 0.5f) max + min else 2f - max - min)

        // Calculate hue based on the maximum channel
        val hue = when {
            max == min -> 0f // Gray color has no hue
            // Kotlin % keeps the sign of the dividend, so this can be negative; the later
            // normalization adds 360 (e.g. r=255,g=0,b=51 gives -60, then 300).
            max == red -> 60 * (((green - blue) / (max - min)) % 6)
            max == green -> 60 * (((blue - red) / (max - min)) + 2)
            else -> 60 * (((red - green) / (max - min)) + 4)
        }.let { if (it < 0) it + 360 else it } // Normalize hue to the range [0, 360)

        return floatArrayOf(hue, saturation, lightness)
    }

    // Convert Hue-Saturation-Lightness (HSL) to RGB
    fun hslToRgb(h: Float, s: Float, l: Float): Int {
        // Calculate chroma and the secondary value
        val c: Float = ((1.0 - Math.abs((2 * l - 1).toDouble())) * s).toFloat()
        // For h=90, (90/60)%2 = 1.5, so x = (1 - 0.5) * c = c/2.
        val x: Float = ((1.0 - Math.abs(((h / 60) % 2 - 1).toDouble())) * c).toFloat()
        val m: Float = l - c / 2f  // This adjusts the lightness

        // Determine RGB values based on the hue range; hues outside [0, 360) give black
        val (r, g, b) = when {
            // Hue exactly 360 falls to the else branch and yields gray at lightness l rather than
            // red, since only c and x are zeroed.
            h >= 0f && h < 60f -> Triple(c, x, 0f)
            h >= 60f && h < 120f -> Triple(x, c, 0f)
            h >= 120f && h < 180f -> Triple(0f, c, x)
            h >= 180f && h < 240f -> Triple(0f, x, c)
            h >= 240f && h < 300f -> Triple(x, 0f, c)
            h >= 300f && h < 360f -> Triple(c, 0f, x)
            else -> Triple(0f, 0f, 0f)
        }

        val red = round((r + m) * 255).toInt()
        val green = round((g + m) * 255).toInt()
        val blue = round((b + m) * 255).toInt()

        // The result has alpha 0; callers that need a visible color OR in an alpha byte, as
        // invertBrightness and increaseSaturation do.
        return (red shl 16) or // red shl 16 shifts the red component 16 bits to the left,
                // placing it in the correct position to be stored in bits 16-23 of the final integer
                (green shl 8) or
                blue // The final output is a 32-bit integer that represents the ARGB value of the color,
        // where the 8 most significant bits are reserved for the alpha channel (which is not included here).
    }

    fun invertBrightness(rgb: Int): Int {
        // Alpha is masked off here and added back after the conversion.
        val r = rgb shr 16 and 0xFF
        val g = rgb shr 8 and 0xFF
        val b = rgb and 0xFF
        val hsl = rgbToHsl(r, g, b)
        hsl[2] = 1f - hsl[2]  // Invert lightness
        return hslToRgb(hsl[0], hsl[1], hsl[2]) or ((rgb shr 24 and 0xFF) shl 24)  // Preserve alpha
    }

    fun increaseSaturation(argbColor: Int, factor: Float): Int {
        val r = argbColor shr 16 and 0xFF
        val g = argbColor shr 8 and 0xFF
        val b = argbColor and 0xFF
        val hsl = rgbToHsl(r, g, b)
        // With saturation 0 (gray) any factor leaves it 0; the clamp keeps factor values above 0
        // from pushing past 1.
        val saturation = (hsl[1] * (1 + factor)).coerceIn(0f, 1f)  // Increase saturation, clamp between 0 and 1
        return hslToRgb(hsl[0], saturation, hsl[2]) or ((argbColor shr 24 and 0xFF) shl 24)  // Preserve alpha
    }

    fun desaturate(rgb: Int, factor: Float): Int {
        val r = rgb shr 16 and 0xFF
        val g = rgb shr 8 and 0xFF
        val b = rgb and 0xFF
        val hsl = rgbToHsl(r, g, b)
        // No clamp here: a factor above 1 gives negative saturation, which flips c's sign in
        // hslToRgb.
        val saturation = (hsl[1] * (1 - factor)) // Reduce saturation
        // Like the other helpers this carries the input alpha over to the result.
        return hslToRgb(hsl[0], saturation, hsl[2]) or ((rgb shr 24 and 0xFF) shl 24) // Convert back to RGB, preserve alpha
    }

    // ------------ Color Utilities ---------------------------

    // Get the red component from the integer.
    fun red(backgroundColor: Int): Int {
        // Extract the red component. The red channel occupies bits 16-23 of the ARGB (Alpha Red Green Blue) value
        return (backgroundColor and 0x00FF0000) shr 16
    }

    // Get the green component from the integer.
    fun green(backgroundColor: Int): Int {
        // Extract the green component. The green channel occupies bits 8-15 of the ARGB (Alpha Red Green Blue) value
        return (backgroundColor and 0x0000FF00) shr 8
    }

    // Get the blue component from the integer.
    fun blue(backgroundColor: Int): Int {
        // Extract the blue component. The blue channel occupies bits 0-7 of the ARGB (Alpha Red Green Blue) value
        return backgroundColor and 0x000000FF
    }

    // Get the RGB value from the given r, g, b components.
    fun rgb(r: Int, g: Int, b: Int): Int {
        var rgb = 0
        // Inputs are not masked, so a value above 255 spills into the neighbouring channel and a
        // negative one sets the high bits.
        rgb = rgb or (r shl 16)
        rgb = rgb or (g shl 8)
        rgb = rgb or b
        return rgb
    }



    // Function to check if a color is close to a target color using Euclidean distance
    fun isColorCloseToTarget(argbColor: Int, targetArgb: Int, threshold: Double = 30.0): Boolean {
        // Alpha is ignored, so colors differing only in opacity count as equal.
        val deltaRed = (targetArgb shr 16 and 0xFF) - (argbColor shr 16 and 0xFF)
        val deltaGreen = (targetArgb shr 8 and 0xFF) - (argbColor shr 8 and 0xFF)
        val deltaBlue = (targetArgb and 0xFF) - (argbColor and 0xFF)

        // Compute the Euclidean distance between the two colors
        val distance = sqrt((deltaRed * deltaRed + deltaGreen * deltaGreen + deltaBlue * deltaBlue).toDouble())

        // Return true if the distance is less than the threshold
        return distance < threshold
    }

    // Function to darken a color by a given factor (0.0 - 1.0)
    fun darkenColor(argbColor: Int, factor: Float): Int {
        val color = Color(argbColor)
        // A factor above 1 makes this negative; the clamps then give black.
        val darkenFactor = 1 - factor
        // Scale each channel by (1 - factor) to darken the color
        return Color(
            red = (color.red * darkenFactor).coerceIn(0f, 1f),
            green = (color.green * darkenFactor).coerceIn(0f, 1f),
            blue = (color.blue * darkenFactor).coerceIn(0f, 1f),
            alpha = color.alpha
        ).toArgb()
    }


    // Function to lighten a color by a given factor (0.0 - 1.0)
    fun lightenColor(argbColor: Int, factor: Float): Int {
        // Extract the red, green, blue components
        val r = (argbColor shr 16 and 0xFF)
        val g = (argbColor shr 8 and 0xFF)
        val b = (argbColor and 0xFF)

        // Lighten each component by interpolating towards 255 (white)
        val newRed = (r + ((255 - r) * factor)).toInt().coerceIn(0, 255)
        val newGreen = (g + ((255 - g) * factor)).toInt().coerceIn(0, 255)
        val newBlue = (b + ((255 - b) * factor)).toInt().coerceIn(0, 255)

        // Recombine to create the lightened color
        return ((argbColor shr 24 and 0xFF) shl 24) or (newRed shl 16) or (newGreen shl 8) or newBlue
    }
}
