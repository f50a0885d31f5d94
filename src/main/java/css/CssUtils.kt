/*
 * Turns Compose colours, style maps, pixel sizes and text units into CSS value strings.
 */
package css

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

object CssUtils {
    // "#RRGGBB"; the alpha byte of the ARGB value is dropped
    fun colorToHex(color: Color): String
        = if (color == Color.Unspecified) "" else "#" + color.toArgb().toUInt().toString(16).padStart(8, '0').substring(2, 8)

    /**
     * Each entry becomes "key: value;" and entries are joined by a space, so {color=red, margin=0}
     * gives "color: red; margin: 0;"; an empty map gives "".
     */
    fun styleMapToString(cssStyleMap: Map<String, String>): String
        = cssStyleMap.map {
            "${it.key}: ${it.value};"
        }.joinToString(" ")

    fun pixelsToString(px: Float): String {
        return "${px}px"
    }

    fun textUnitToString(unit: TextUnit?) : String? = when {
        unit == null -> null
        unit.isUnspecified -> null
        // Sp values are written as px, so 14.sp gives "14.0px".
        unit.isSp -> "${unit.value}px"
        unit.isEm -> "${unit.value}em"
        else -> null
    }
}
