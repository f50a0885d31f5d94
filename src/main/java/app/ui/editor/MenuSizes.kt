package app.ui.editor

import androidx.compose.ui.geometry.Size
import com.dalneren.utils.view.defaultUITheme

// The sizes (px) the board's menus keep within.

/** The window's size, unbounded while it is not measured (negative). */
private val windowSize: Size
    get() = defaultUITheme.windowSize.let {
        // A negative side means the window is not measured yet; infinity then lets the menus take
        // any size.
        if (it.width < 0 || it.height < 0) Size(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY) else it
    }

/** The window's size; the card menu is never taller than it. */
val screenSize: Size get() = windowSize

/** The most the blank-board menu may take: the window's size. */
val menuMaxSize: Size get() = windowSize
