package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.unit.Dp
import com.dalneren.utils.view.defaultUITheme

/**
 * The icon size scaled by a factor: the size an SvgIcon is given (shortcuts' and pager's scroll-top
 * icons) and the palette swatches' width and height (CardColorsStyle).
 */
class q_2 {
    companion object {
        /**
         * Example: an icon size of 24.dp and a factor of 1.5 give 36.dp.
         */
        fun a(factor: Float): Dp = defaultUITheme.iconSize * factor
    }
}
