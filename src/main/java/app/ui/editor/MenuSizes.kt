package app.ui.editor

import androidx.compose.ui.geometry.Size
import com.dalneren.utils.view.defaultUITheme

// The sizes (px) the board's menus keep within.

/** The window's size; the card menu is never taller than it. */
val screenSize: Size get() = defaultUITheme.windowSize

/** The most the blank-board menu may take: the window's size. */
val menuMaxSize: Size get() = defaultUITheme.windowSize
