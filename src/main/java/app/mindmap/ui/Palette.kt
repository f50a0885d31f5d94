package app.mindmap.ui

import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.view.defaultUITheme

/** The colours the board's tools mark things in: [selectColor] draws the lasso of a selection. */
class Palette(val selectColor: Int) {
    /**
     * current() reads the theme at each call, so a palette taken after a theme change uses the new
     * primary colour.
     */
    companion object {
        /** The palette of the running theme: the selection is drawn in its primary colour. */
        fun current(): Palette = Palette(defaultUITheme.primaryColor.toArgb())
    }
}
